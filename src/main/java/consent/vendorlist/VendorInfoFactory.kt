/*
 * Builds and migrates VendorListState consent snapshots, which are bitsets indexed by purpose id
 * and vendor id. createBitSet is the single building block. createState and stateFromConsent call
 * createVendorInfo with all flags off or all on, and createPartialState builds its own mix.
 * updateState carries an existing state onto a newer list: it keeps old purpose choices unless the
 * outcome is ACCEPTED, clears every vendor when it is REJECTED, and only sets a vendor bit that
 * was already set in the old state. createPartialState with an old state runs updateState first
 * and then overrides its purposes and vendors.
 */
package consent.vendorlist

import bitset.EasyBitSet
import bitset.ReadOnlyBitSet
import consent.VendorInfo
import logging.ConsentLog
import java.util.logging.Level

/**
 * Holds no state of its own; every bitset it derives from a list is created with the highest
 * purpose id or vendor id of that list.
 */
object VendorInfoFactory : VendorListStateUpdater {

    /**
     * Create bit set with responds of users choice.
     * @param maxId  - max value in range
     * @param isSelectAll - if false - nothing is selected; if true - select the ids, or all values when ids is null
     * @param ids - list for selected values
     */
    fun createBitSet(maxId: Int, isSelectAll: Boolean, ids: Set<Number?>?): EasyBitSet {
        // Bit positions are ids starting at 1; when isSelectAll is false the ids argument is not
        // read at all and the result is empty.
        return if (isSelectAll) {
            EasyBitSet(maxId).apply {
                if (ids == null) {
                    // Example: maxId 3 with ids null sets bits 1, 2 and 3; maxId 0 gives an empty
                    // range and sets no bits.
                    for (i in 1..maxId) {
                        set(i, true)
                    }
                } else {
                    for (id in ids) {
                        // A null element in ids throws NullPointerException through the !!
                        // operator.
                        val value = id!!.toInt()
                        // An id above maxId is only reported here; it still reaches set below, so
                        // the outcome then depends on how EasyBitSet treats an index past its
                        // size.
                        if (value > maxId) {
                            val log = ConsentLog.logger
                            val level = Level.WARNING
                            if (log.isEnabled) {
                                log.logger.log(level, "Can't create EasyBitSet with id=$value selected, maxId=$maxId")
                            }
                        }
                        set(value, true)
                    }
                }
            }
        } else {
            EasyBitSet(maxId)
        }
    }

    /**
     * Builds a state from one vendor list, with each flag choosing between a full selection and an
     * empty or narrower one for one bitset.
     */
    fun createVendorInfo(
        vendorListData: VendorListData,
        isPurposesCompletely: Boolean,
        isLegalAllowance: Boolean,
        isVendorsCompletely: Boolean,
        isServiceProviders: Boolean
    ): VendorListState {
        val purposeMaxIndex = VendorListHelper.maxPurposeId(vendorListData.purposes)
        val vendors: List<VendorEntry> = vendorListData.vendors
        val vendorMaxId = VendorListHelper.maxVendorId(vendors)

        // Selected purposes come from VendorListHelper's fixed purposeIds and legIntPurposeIds,
        // not from vendorListData.purposes, which only decides the bitset size.
        val purposes = createBitSet(
            purposeMaxIndex,
            isPurposesCompletely,
            VendorListHelper.purposeIds
        )
        val legIntPurposes = createBitSet(
            purposeMaxIndex,
            isLegalAllowance,
            VendorListHelper.legIntPurposeIds
        )

        // Vendor consent is always filled in: the flag only picks between consentVendorIds and
        // vendorIds, and createBitSet is then called with selection on.
        val vendorIds = if (isVendorsCompletely) {
            VendorListHelper.consentVendorIds(vendors)
        } else {
            VendorListHelper.vendorIds(vendors)
        }
        val consentVendors = createBitSet(
            vendorMaxId,
            true,
            vendorIds
        )
        // Disclosed vendors are every vendor in the list, whatever the flags are.
        val disclosedVendors = EasyBitSet(vendorMaxId).apply {
            vendors.forEach { set(it.id, true) }
        }

        val legIntVendors = createBitSet(
            vendorMaxId,
            isServiceProviders,
            VendorListHelper.legIntVendorIds(vendors)
        )

        // Spec version and version come straight from the list, so the state records which list it
        // was built against.
        return VendorListState(
            vendorListData.specVersion,
            vendorListData.version,
            purposes,
            legIntPurposes,
            consentVendors,
            disclosedVendors,
            legIntVendors
        )
    }

    /**
     * Without an old state, builds a partial answer: legitimate-interest purposes and vendors
     * selected, purpose consent empty, and vendor consent set to vendorIds.
     */
    override fun createPartialState(
        vendorListData: VendorListData,
        oldInfo: VendorListState?
    ): VendorListState {
        val purposeMaxId = VendorListHelper.maxPurposeId(vendorListData.purposes)
        val vendors: List<VendorEntry> = vendorListData.vendors
        val vendorMaxId = VendorListHelper.maxVendorId(vendors)
        // updateState runs with PARTIAL so legitimate-interest bits follow the migration rules,
        // and copy then replaces only purposes and vendors.
        if (oldInfo != null) {
            // migrated state without purpose consent, vendors reset to the listed ones
            return updateState(VendorInfo.PARTIAL, oldInfo, vendorListData).copy(
                purposes = createBitSet(purposeMaxId, false, null),
                vendors = createBitSet(vendorMaxId, true, VendorListHelper.vendorIds(vendors))
            )
        }
        val legIntPurposes = createBitSet(purposeMaxId, true, VendorListHelper.legIntPurposeIds)
        val legIntVendors = createBitSet(vendorMaxId, true, VendorListHelper.legIntVendorIds(vendors))
        val purposes = createBitSet(purposeMaxId, false, null)
        val consentVendors = createBitSet(vendorMaxId, true, VendorListHelper.vendorIds(vendors))
        val disclosedVendors = EasyBitSet(vendorMaxId).apply {
            vendors.forEach { set(it.id, true) }
        }
        return VendorListState(
            vendorListData.specVersion,
            vendorListData.version,
            purposes,
            legIntPurposes,
            consentVendors,
            disclosedVendors,
            legIntVendors
        )
    }

    /**
     * Default state: no purpose or legitimate-interest bits, vendor consent equal to vendorIds,
     * and every vendor disclosed.
     */
    override fun createState(vendorListData: VendorListData): VendorListState =
        createVendorInfo(
            vendorListData = vendorListData,
            isPurposesCompletely = false,
            isLegalAllowance = false,
            isVendorsCompletely = false,
            isServiceProviders = false
        )

    /**
     * Migrates oldInfo onto newVendorListData along one of two paths chosen by the old spec
     * version. In both, vendor bits are recomputed from empty sets and disclosedVendors goes
     * through copyDisclosedVendors.
     */
    override fun updateState(
        state: VendorInfo,
        oldInfo: VendorListState,
        newVendorListData: VendorListData
    ): VendorListState {
        val oldLegIntVendors = oldInfo.legIntVendors
        val oldLegIntPurposes = oldInfo.legIntPurposes
        val oldPurposes = oldInfo.purposes
        val oldDisclosedVendors = oldInfo.disclosedVendors
        val oldVendors = oldInfo.vendors

        // Only a specVersion of exactly 3 takes this path; the returned copy keeps the old
        // specVersion, purposes and legIntPurposes, and updates only version and the vendor sets.
        return if (oldInfo.specVersion == 3) {
            val newServiceProviders2 = newVendorListData.vendors

            // spec version 3: only the vendor data is migrated
            val consentVendorIds = VendorListHelper.consentVendorIds(newServiceProviders2)
            val legIntVendorIds = VendorListHelper.legIntVendorIds(newServiceProviders2)

            val vendorMaxId = VendorListHelper.maxVendorId(newServiceProviders2)
            val newVendors: EasyBitSet =
                createBitSet(
                    vendorMaxId,
                    false,
                    null
                )
            val newLegIntVendors: EasyBitSet =
                createBitSet(
                    vendorMaxId,
                    false,
                    null
                )
            // For REJECTED the loop is skipped, so every consent and legitimate-interest vendor
            // bit stays false.
            if (state != VendorInfo.REJECTED) {
                for (vendor in newServiceProviders2) {
                    val vendorId: Int = vendor.id
                    // Ids beyond the old vendor bitset's length stay false, so vendors new to the
                    // list are never consented by migration.
                    if (vendorId <= oldVendors.length) {
                        // Example: vendor 4 is in consentVendorIds and old bit 4 is set; if one of
                        // its purposes is set in oldPurposes the result is true, and otherwise it
                        // stays true only when vendorIds contains 4.
                        val vendorState: Boolean =
                            consentVendorIds.contains(vendorId) && oldVendors[vendorId] &&
                                    (vendor.purposes.any { oldPurposes[it.id] } || VendorListHelper.vendorIds(
                                        newServiceProviders2
                                    ).contains(vendorId))
                        newVendors[vendorId] = vendorState
                        // Legitimate interest needs membership in legIntVendorIds, the old bit,
                        // and at least one of the vendor's legIntPurposes set in the old state; an
                        // empty legIntPurposes gives false.
                        val legIntState: Boolean =
                            legIntVendorIds.contains(vendorId) && oldLegIntVendors.get(vendorId) &&
                                    vendor.legIntPurposes.any { oldLegIntPurposes.get(it.id) }
                        newLegIntVendors[vendorId] = legIntState
                    }
                }
            }

            val log = ConsentLog.logger
            val level = Level.CONFIG
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] vendorList ${oldInfo.version} -> ${newVendorListData.version}")
            }
            // A null old disclosedVendors stays null in the new state.
            val newDisclosedVendors = copyDisclosedVendors(
                disclosedVendors = oldDisclosedVendors,
                vendors = newServiceProviders2,
                maxId = vendorMaxId
            )
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] disclosedVendors $oldDisclosedVendors -> $newDisclosedVendors")
            }
            oldInfo.copy(
                version = newVendorListData.version,
                vendors = newVendors,
                disclosedVendors = newDisclosedVendors,
                legIntVendors = newLegIntVendors
            )

        } else {
            // Other spec versions: purposes are rebuilt first, and the vendor rule below reads the
            // rebuilt sets instead of the old ones.
            val newServiceProviders = newVendorListData.vendors

            val consentVendorIds = VendorListHelper.consentVendorIds(newServiceProviders)
            val legIntVendorIds = VendorListHelper.legIntVendorIds(newServiceProviders)
            val vendorMaxId = VendorListHelper.maxVendorId(newServiceProviders)

            val newVendors: EasyBitSet =
                createBitSet(
                    vendorMaxId,
                    false,
                    null
                )
            val newLegIntVendors: EasyBitSet =
                createBitSet(
                    vendorMaxId,
                    false,
                    null
                )

            val purposeMaxId: Int = VendorListHelper.maxPurposeId(newVendorListData.purposes)

            //migrate purposes
            val newPurposes: EasyBitSet =
                createBitSet(
                    purposeMaxId,
                    false,
                    null
                )
            val newLegIntPurposes: EasyBitSet =
                createBitSet(
                    purposeMaxId,
                    false,
                    null
                )

            // showConsentScreen is true only for ACCEPTED; because only ids in purposeIds and
            // legIntPurposeIds are visited, any other old purpose bit is dropped.
            val showConsentScreen: Boolean = state == VendorInfo.ACCEPTED
            for (purposeId in VendorListHelper.purposeIds) {
                // accepted selects every purpose, otherwise the old choice is kept
                var value = true
                if (!showConsentScreen) {
                    value = oldPurposes.get(purposeId)
                }
                newPurposes.set(purposeId, value)
            }
            for (legIntId in VendorListHelper.legIntPurposeIds) {
                // accepted selects every purpose, otherwise the old choice is kept
                var value = true
                if (!showConsentScreen) {
                    value = oldLegIntPurposes.get(legIntId)
                }
                newLegIntPurposes.set(legIntId, value)
            }

            if (state != VendorInfo.REJECTED) {
                for (vendor in newServiceProviders) {
                    val vendorId: Int = vendor.id
                    if (vendorId <= oldVendors.length) {
                        // Same rule as on the spec 3 path, but purposes are tested against
                        // newPurposes, so after ACCEPTED any vendor purpose listed in purposeIds
                        // qualifies.
                        val vendorState: Boolean =
                            consentVendorIds.contains(vendorId) && oldVendors[vendorId] &&
                                    (vendor.purposes.any { newPurposes[it.id] } || VendorListHelper.vendorIds(newServiceProviders).contains(vendorId))
                        newVendors[vendorId] = vendorState
                        val legIntState: Boolean =
                            legIntVendorIds.contains(vendorId) && oldLegIntVendors.get(vendorId) &&
                                    vendor.legIntPurposes.any { newLegIntPurposes.get(it.id) }
                        newLegIntVendors[vendorId] = legIntState
                    }
                }
            }

            val log = ConsentLog.logger
            val level = Level.CONFIG
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] specification ${oldInfo.specVersion} -> ${newVendorListData.specVersion}")
            }
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] purposes $oldPurposes -> $newPurposes")
            }
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] legInt $oldLegIntPurposes -> $newLegIntPurposes")
            }

            val newDisclosedVendors = copyDisclosedVendors(
                disclosedVendors = oldDisclosedVendors,
                vendors = newServiceProviders,
                maxId = vendorMaxId
            )
            if (log.isEnabled) {
                log.logger.log(level, "[Migrate] disclosedVendors $oldDisclosedVendors -> $newDisclosedVendors")
            }
            // Unlike the spec 3 path, the state takes the new list's specVersion, so a later
            // update goes down the spec 3 path when that value is 3.
            VendorListState.create(
                newVendorListData.specVersion,
                newVendorListData.version,
                newPurposes,
                newLegIntPurposes,
                newVendors,
                newDisclosedVendors,
                newLegIntVendors
            )
        }
    }

    /**
     * Full-consent state: every helper-listed purpose and legitimate-interest purpose, consent for
     * consentVendorIds, every vendor disclosed, and legitimate interest for legIntVendorIds.
     */
    override fun stateFromConsent(vendorListData: VendorListData): VendorListState =
        createVendorInfo(
            vendorListData = vendorListData,
            isPurposesCompletely = true,
            isLegalAllowance = true,
            isVendorsCompletely = true,
            isServiceProviders = true
        )

    /**
     * Carries disclosure bits over to the new vendor list: vendors still listed keep their old
     * bit, vendors no longer listed drop out, and ids beyond the old set's length start
     * undisclosed.
     */
    fun copyDisclosedVendors(
        disclosedVendors: ReadOnlyBitSet?,
        vendors: List<VendorEntry>,
        maxId: Int
    ): EasyBitSet? {
        // Returns null when there is no old disclosure set, instead of building an empty one.
        return disclosedVendors?.let {
            createBitSet(maxId, false, null).apply {
                for (vendor in vendors) {
                    val vendorId = vendor.id
                    if (vendorId <= disclosedVendors.length) {
                        set(vendorId, disclosedVendors[vendorId])
                    }
                }
            }
        }
    }
}

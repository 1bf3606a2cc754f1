package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.y2_2
import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import io.bidmachine.e_2
import option.Present
import reactive.CallableSingle
import reactive.MappedSingle
import scheduling.SchedulerProvider
import consent.sync.ConsentApplyCall
import consent.sync.ConsentSyncManager

  /**
   * caseIndex 0 forwards to Recomposer.b. Otherwise first is the ConsentSyncManager, second the
   * Present payload, and p0 a Triple of three strings.
   */
  class SyncPipeline(val caseIndex: Int, val first: Any, val second: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
      when (caseIndex) {
        0 -> {
          return Recomposer.b(first as ControlledComposition, second as MutableScatterSet<Any>, p0)
        }
        else -> {
          val syncData = p0 as Triple<String, String, String>
          val consent = (first as ConsentSyncManager)
          val syncEvent = second as Present<*>
          val syncApi = consent.syncApi
          val dto = syncEvent.content as ConsentSyncDto
          // The GPP SID and session number are read when this function runs, not later when the
          // call executes.
          val gppSid = consent.gppRepository.getGppSid()
          val sessionNumber = consent.sessionTracker.getSession().number
          // The Triple parts are passed in order, followed by the session number, the payload and
          // the GPP SID.
          val call = ConsentApplyCall(syncApi, syncData.first, syncData.second, syncData.third, sessionNumber, dto, gppSid)
          // Runs the call in the background and maps its response
          return MappedSingle(CallableSingle(call), e_2(y2_2(syncApi, 2), 2)).runOn(SchedulerProvider.io)
        }
      }
    }

  }

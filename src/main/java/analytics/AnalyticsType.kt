package analytics

/**
 * The analytics services whose consent the partner consent reports: one per analytics partner under ePrivacy
 * consent, and FairFax, the program's own event store, which is always allowed.
 */
enum class AnalyticsType { ADJUST, FIREBASE, FAIRFAX }

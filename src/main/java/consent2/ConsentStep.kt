package consent2

/** What the consent flow does next: the engine's step stream. */
enum class ConsentStep { SHOW_EASY_CONSENT, SHOW_ADS_CONSENT, BLOCKED_BY_AGATE, FINISH }

package consentflow

/** What a consent activity shows first: the whole flow, or one screen of it. */
enum class ConsentMode { ALL, EASY, DEFAULT, NEW_EASY, EASY_TOS, EASY_PP, ADS }

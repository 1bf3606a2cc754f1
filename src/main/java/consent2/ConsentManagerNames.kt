package consent2

/** The engine's other name, as some callers write it. */
typealias ConsentManager3 = ConsentManagerImpl

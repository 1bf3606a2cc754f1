package storage

/** Event storage of the consent engine (consent events, analytics events). */
interface DataStorage

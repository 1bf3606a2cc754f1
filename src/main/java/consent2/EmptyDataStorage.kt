package consent2

import storage.DataStorage

/** Event storage that keeps nothing. */
class EmptyDataStorage : DataStorage

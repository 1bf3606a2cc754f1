package datastorage

import storage.DataStorage

/** The consent engine's default event storage. */
class DefaultDataStorage : DataStorage

package blocking

import agate.AgateStateRepository

/** The app's block state, as the Agate answer sets it. */
class AppBlockManager(val blockSettings: AgateStateRepository)

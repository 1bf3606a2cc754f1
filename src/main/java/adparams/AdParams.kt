package adparams

import android.os.Bundle

/** The network extras that go with each AdMob request ("npa", "IABUSPrivacy_String"). */
object AdMobParams {
    val bundle = Bundle()
}

/** The network extras that go with each Google Ad Manager request. */
object GoogleAdManagerParams {
    val bundle = Bundle()
}

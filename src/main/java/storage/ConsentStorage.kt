package storage

import android.content.Context

/** The consent preference file of the regulation backend. */
class ConsentStorage(context: Context) {
    val store = PreferenceStore(context, "consent")
}

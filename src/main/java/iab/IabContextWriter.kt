package iab

import android.content.Context
import storage.PreferenceStore

/** Writes the IAB context of the GDPR consent. */
class IabContextWriter(val context: Context, val source: PreferenceStore)

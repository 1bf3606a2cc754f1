/*
 * Wraps one SharedPreferences file. Every Preference it hands out stores its value as a string and
 * converts it through read and write lambdas. All of them share one change subject, so a set or
 * delete through any Preference of this store reaches the observers of that key. Edits made to the
 * file by other means are not emitted.
 */
package storage

import android.content.Context
import io.reactivex.subjects.PublishSubject
import prefs.Preference

/**
 * A named SharedPreferences file of the consent modules. Preferences taken from one store share
 * its change stream.
 */
class PreferenceStore(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val changes = PublishSubject.create<String>().toSerialized()

    /**
     * Any stored text other than "true", in any letter case, reads as false.
     */
    fun getBoolean(key: String, default: Boolean = false): Preference<Boolean> =
        Preference(prefs, key, default, changes, { it.toBoolean() }, { it.toString() })

    /**
     * Setting null stores an empty string, which then reads back as "" rather than null.
     */
    fun getString(key: String): Preference<String?> =
        Preference(prefs, key, null, changes, { it }, { it.orEmpty() })

    /**
     * Stored text that is not a number makes get throw.
     */
    fun getLong(key: String, default: Long = 0L): Preference<Long> =
        Preference(prefs, key, default, changes, { it.toLong() }, { it.toString() })

    /**
     * A stored name that matches no constant makes get throw.
     */
    fun <E : Enum<E>> getEnum(key: String, default: E): Preference<E> =
        Preference(prefs, key, default, changes, { name -> default.declaringJavaClass.enumConstants!!.first { it.name == name } }, { it.name })

    /**
     * "1,2,3" reads as {1, 2, 3}; an empty string reads as an empty set because empty pieces are
     * dropped.
     */
    fun getIntSet(key: String): Preference<Set<Int>> =
        Preference(prefs, key, emptySet(), changes,
            { s -> s.split(',').filter { it.isNotEmpty() }.map { it.toInt() }.toSet() }, { it.joinToString(",") })

    /** A map of enum keys to flags, stored as NAME=true,NAME=false. */
    fun <E : Enum<E>> getFlagMap(key: String, type: Class<E>): Preference<Map<E, Boolean>> =
        Preference(prefs, key, emptyMap(), changes,
            { s ->
                s.split(',').filter { it.contains('=') }.mapNotNull { entry ->
                    val (name, value) = entry.split('=')
                    // "A=true,B=false" gives A to true and B to false; pieces without '=' or with
                    // unknown names are skipped.
                    type.enumConstants!!.firstOrNull { it.name == name }?.let { it to value.toBoolean() }
                }.toMap()
            },
            { map -> map.entries.joinToString(",") { "${it.key.name}=${it.value}" } })
}

package prefs

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * One stored value: read with get (the default while unset), written with set, removed with
 * delete. asObservable gives the current value, then each change made through this key's store.
 */
class Preference<T>(
    private val prefs: SharedPreferences,
    val key: String,
    private val default: T,
    private val changes: Subject<String>,
    private val read: (String) -> T,
    private val write: (T) -> String,
) {
    fun get(): T = prefs.getString(key, null)?.let(read) ?: default

    fun set(value: T) {
        prefs.edit().putString(key, write(value)).apply()
        changes.onNext(key)
    }

    fun delete() {
        prefs.edit().remove(key).apply()
        changes.onNext(key)
    }

    fun isSet(): Boolean = prefs.contains(key)

    fun asObservable(): Observable<T> =
        changes.filter { it == key }.map { get() }.startWith(Observable.fromCallable { get() })
}

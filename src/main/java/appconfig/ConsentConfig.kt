package appconfig

import com.google.gson.GsonBuilder
import com.lorrafen.consent2.config.ConsentConfigAdapter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The app config's consent section: the current value, then each update. */
class ConsentConfig {
    private val gson = GsonBuilder()
        .registerTypeAdapter(eg.ConsentConfig::class.java, ConsentConfigAdapter())
        .create()
    private val subject = BehaviorSubject.createDefault(eg.ConsentConfig(30))

    val changes: Observable<eg.ConsentConfig> = subject.hide()

    val value: eg.ConsentConfig get() = subject.value!!

    /** Takes a new app config (JSON). */
    fun update(json: String) {
        subject.onNext(gson.fromJson(json, eg.ConsentConfig::class.java))
    }
}

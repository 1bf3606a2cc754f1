package tracking

import com.lorrafen.analytics.event.AnalyticsEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.logging.Level
import logging.ConsentLog

/** Sends the consent screens' events: logged, and handed to whoever follows [events]. */
class Tracker {
    private val subject = PublishSubject.create<AnalyticsEvent>()

    val events: Observable<AnalyticsEvent> = subject.hide()

    fun track(event: AnalyticsEvent) {
        val log = ConsentLog.logger
        if (log.isEnabled) log.logger.log(Level.FINE, "[Tracker] $event")
        subject.onNext(event)
    }
}

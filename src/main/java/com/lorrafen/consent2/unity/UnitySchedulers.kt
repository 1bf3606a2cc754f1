package com.lorrafen.consent2.unity

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The RxJava schedulers of the calls that go to Unity.
 */
object UnitySchedulers {

    private val single: Scheduler by lazy {
        Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "UnityCalls").apply { isDaemon = true } })
    }

    /** One thread, so that calls reach Unity one at a time and in order. */
    @JvmStatic
    fun single(): Scheduler = single
}

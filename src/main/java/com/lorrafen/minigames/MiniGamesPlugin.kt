/*
 * Unity entry points for mini games. MiniGameShow starts MiniGameActivity from Unity's current
 * activity, and MiniGamesInit forwards MiniGameState events to Unity. The activity publishes into
 * the shared events subject, which does not replay. Events published before MiniGamesInit
 * subscribes are therefore lost. Each MiniGamesInit call adds one more subscription.
 */
package com.lorrafen.minigames

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.lorrafen.consent2.unity.UnitySchedulers
import com.unity3d.player.UnityPlayer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import app.minigames.MiniGameState

/**
 * A class to allow Unity to call methods on the Mini Games library
 */
object MiniGamesPlugin {

    /**
     * Written by MiniGameActivity and read only through the subscription made in MiniGamesInit.
     */
    internal val events: PublishSubject<MiniGameState> = PublishSubject.create()

    @JvmStatic
    fun MiniGameShow(url: String?, alertTitle: String, alertMessage: String, alertAction: String) {

        val urlReal: String = url ?: ""

        // Any Error or Exception from reading currentActivity counts as no activity, and the
        // method then returns without launching anything.
        val activity: Context? = try {
            UnityPlayer.currentActivity
        } catch (ignored: Error) {
            null
        } catch (ignored: Exception) {
            null
        }

        if (activity == null) {
            return
        }

        // These keys are the ones MiniGameActivity.onCreate reads.
        val bundle = Bundle().apply {
            putString("URL", urlReal)
            putString("alertTitle", alertTitle)
            putString("alertMessage", alertMessage)
            putString("alertAction", alertAction)
        }

        val intent = Intent(activity, MiniGameActivity::class.java).apply {
            putExtras(bundle)
        }

        activity.startActivity(intent, null)
    }

    @SuppressLint("CheckResult", "LogNotTimber")
    @JvmStatic
    fun MiniGamesInit() {
        // Events are delivered on UnitySchedulers.single() and passed as the event field to the
        // ReceiveEventMessage method of the SDKInstance Unity object.
        events
            .observeOn(UnitySchedulers.single())
            .hide()
            .subscribeBy(
                onError = {
                    Log.e("Unity", "Something has gone wrong...", it)
                },
                onNext = {
                    UnityPlayer.UnitySendMessage("SDKInstance", "ReceiveEventMessage", it.event)
                }
            )
    }
}

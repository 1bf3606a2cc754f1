package com.lorrafen.number.puzzle.game

import android.content.Intent
import com.lorrafen.consent2.ui.splash.SplashConsentActivity
import com.unity3d.player.UnityPlayerActivity

/** The game's launcher: the consent splash, then the game. */
class LauncherActivity : SplashConsentActivity() {
    override fun startMainActivity() {
        startActivity(Intent(this, UnityPlayerActivity::class.java))
    }
}

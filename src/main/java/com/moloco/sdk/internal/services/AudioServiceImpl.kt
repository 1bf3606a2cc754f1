/*
 * Reports whether the music stream is muted, using an AudioManager looked up once from the
 * application context; if that lookup throws or returns null, the stream is treated as muted.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.moloco.sdk.internal.MolocoLogger

internal class AudioServiceImpl(context: Context): AudioService {
    val audioManager = try {
        ContextCompat.getSystemService<AudioManager>(context.applicationContext, AudioManager::class.java)
    } catch (e: Exception) {
        MolocoLogger.error("AudioServiceImpl", "couldn't get android.media.AudioManager service", e) 
        null
    }

    override fun isMediaVolumeOnMute(): Boolean {
        return audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: true
    }
}

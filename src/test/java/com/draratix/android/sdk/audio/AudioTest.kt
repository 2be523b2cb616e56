/*
 * Robolectric tests of the audio bridge between Android's AudioManager and scripts run in
 * JsInterpreter. Scripts see the music stream's level as a fraction of its maximum. Script calls
 * to setActive register and remove a content observer on the system settings. A settings change
 * reaches the script's onVolumeChange, and script audio start and end calls become events on a
 * flow.
 */
package com.draratix.android.sdk.audio

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import com.draratix.android.sdk.core.js.JsInterpreter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val audioManager = context.getSystemService(AudioManager::class.java)!!
    private val js = JsInterpreter()

    /**
     * Flags 0 sets the level without showing UI or playing a sound.
     */
    private fun setMusicVolume(level: Int) = audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0)

    /**
     * Counts the observers registered on the system settings URI through Robolectric's content
     * resolver shadow; the tests use this count to tell whether the volume observer is registered.
     */
    private fun observerCount() = shadowOf(context.contentResolver).getContentObservers(Settings.System.CONTENT_URI).size

    @Test
    fun scriptsReadTheVolumeAndSwitchTheObserver() {
        val controller = AudioManagerImpl(context, VolumeChangeForwarder(js), js)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        setMusicVolume(5)

        // Worked example: if the maximum is 15, level 5 reads as 5/15 ≈ 0.333. The tolerance
        // absorbs floating-point rounding.
        assertEquals(5.0 / max, js.getValue("HYPRNativeAudioListener.volume") as Double, 1e-9)
        js.loadScript("HYPRNativeAudioListener.setActive(true, 0)")
        assertEquals(1, observerCount())
        js.loadScript("HYPRNativeAudioListener.setActive(false, 0)")
        assertEquals(0, observerCount())
        // Turns the observer off directly on the controller as well as through the script.
        controller.setVolumeObserverEnabled(false)
    }

    @Test
    fun volumeChangesReachTheScriptStatusManager() {
        // The stub keeps the last value it is given in this.last, which the final assertion reads.
        js.loadScript("var HYPRAudioStatusManager = { onVolumeChange: function (v) { this.last = v; } };")
        val controller = AudioManagerImpl(context, VolumeChangeForwarder(js), js)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        controller.setVolumeObserverEnabled(true)
        setMusicVolume(3)

        // The test raises the settings change itself, then idles the main looper so that any
        // callback posted there runs before the check.
        context.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3.0 / max, (js.getValue("HYPRAudioStatusManager.last") as Number).toDouble(), 1e-6)
    }

    @Test
    fun scriptAudioEventsArePublishedOnTheScope() {
        // Dispatchers.Unconfined runs the collector in the launching thread up to its first
        // suspension, so events the script emits are collected before the assertion runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val publisher = AudioEventPublisher(js, scope)
        val events = ArrayList<AudioEventPublisher.AudioEvent>()
        val collecting = scope.launch { publisher.audioEvents.collect { events += it } }

        js.loadScript("HYPRAudioEventPublisherNative.onAudioStart(); HYPRAudioEventPublisherNative.onAudioEnd();")

        assertEquals(listOf(AudioEventPublisher.AudioEvent.START, AudioEventPublisher.AudioEvent.END), events)
        // Cancels the collector launched above so it does not outlive the test.
        collecting.cancel()
    }
}

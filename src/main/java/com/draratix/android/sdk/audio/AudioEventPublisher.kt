/*
 * Relays audio start and end notifications from scripts into a shared flow for native collectors.
 * The constructor registers the instance with the JS bridge, and each callback launches a
 * coroutine in the supplied scope because emit suspends. With no replay or buffer, an event that
 * reaches no active collector is lost.
 */
package com.draratix.android.sdk.audio

import com.draratix.android.sdk.core.js.JsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class AudioEventPublisher(
    jsEngine: JsBridge,
    scope: CoroutineScope
) : AudioEventListener, CoroutineScope by scope {

    init {
        jsEngine.putValue("HYPRAudioEventPublisherNative", this)
    }

    override fun onAudioEnd() {
        launch { audioEnd() }
    }

    override fun onAudioStart() {
        launch { audioStart() }
    }

    /** The start and end events that scripts report, published for native code to collect. */
    val audioEvents = MutableSharedFlow<AudioEvent>()

    private suspend fun audioStart() = audioEvents.emit(AudioEvent.START)

    private suspend fun audioEnd() = audioEvents.emit(AudioEvent.END)

    enum class AudioEvent { START, END }
}

package com.draratix.android.sdk.audio

import com.draratix.android.sdk.core.js.JsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AudioEventPublisher(
    jsEngine: JsBridge,
    scope: CoroutineScope
) : AudioEventListener, CoroutineScope by scope {

    init {
        // Scripts reach this object under this name.
        jsEngine.putValue("HYPRAudioEventPublisherNative", this)
    }

    override fun onAudioEnd() {
        // Work is launched on the injected scope, so both callbacks return before the handler
        // runs.
        launch { audioEnd() }
    }

    override fun onAudioStart() {
        launch { audioStart() }
    }
}

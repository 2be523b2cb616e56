/*
 * Extends the Unity player activity so callers can run its inherited pause and resume steps on
 * demand.
 */
package com.dralanix.uniwebview

import android.os.Bundle
import com.unity3d.player.UnityPlayerActivity

class UnityPlayerActivityExtended : UnityPlayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun stopUnity()
    {
        super.onPause()
    }

    fun resumeUnity()
    {
        super.onResume()
    }
}

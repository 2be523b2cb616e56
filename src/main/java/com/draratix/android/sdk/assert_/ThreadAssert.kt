package com.draratix.android.sdk.assert_

import android.os.Looper

/** Checks that a call runs on the thread it must run on. */
class ThreadAssert {
    /** Throws IllegalStateException when called off the main thread. */
    fun runningOnMainThread() {
        // A thread without a Looper gets null here and fails the check.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}

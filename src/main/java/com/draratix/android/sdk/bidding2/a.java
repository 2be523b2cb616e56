/*
 * Every method has a default body that returns Unit.INSTANCE at once, so an implementer can
 * override only the calls it needs and leave the rest as no-ops. Each method takes a Kotlin
 * Continuation as its last argument, which is how a Kotlin suspend function looks from Java.
 * Returning Unit directly means the call completes without suspending and does not use the
 * continuation.
 */
package com.draratix.android.sdk.bidding2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface a {

    /**
     * This default ignores the time argument; it only has meaning in an override.
     */
    public default Object a(long time, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object b(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object c(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object d(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object e(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object f(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object g(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object h(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object i(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object j(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object k(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object l(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object m(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object n(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public default Object a(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

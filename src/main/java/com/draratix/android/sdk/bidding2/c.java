/*
 * Adds two calls with no default, so every implementer must supply both.
 */
package com.draratix.android.sdk.bidding2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface c extends a {

    public Object a(long current, long total, Continuation<? super Unit> continuation);

    public Object a(a events, Continuation<? super Unit> continuation);
}

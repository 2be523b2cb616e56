package com.draratix.android.sdk.network

/** The outcome of a request. */
sealed class NetworkResult {
    /** A 2xx answer and its body. */
    class NetworkSuccess(val code: Int, val data: Any) : NetworkResult()

    /** Any other answer (its code), or no answer (code 0), with the reason. */
    class NetworkFailure(val code: Int, val message: String?) : NetworkResult()
}

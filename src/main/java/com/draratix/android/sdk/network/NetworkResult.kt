package com.draratix.android.sdk.network

/** The outcome of a request. */
sealed class NetworkResult {
    /** A 2xx answer and its body. */
    class NetworkSuccess(val data: Any) : NetworkResult()

    /** Any other answer, or no answer. */
    object NetworkFailure : NetworkResult()
}

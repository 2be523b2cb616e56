package com.draratix.android.sdk.utility

/** The outcome of a parse: a value, or a message with an error code and the cause. */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Result<Nothing> lets one Failure stand for a Result of any type.
     */
    data class Failure(val message: String, val errorCode: Int, val exception: Exception?) : Result<Nothing>()
}

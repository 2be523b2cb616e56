package com.draratix.android.sdk.network

/** How a request is sent: a GET with these timeouts. */
class NetworkRequest(val connectTimeoutMillis: Int = 10_000, val readTimeoutMillis: Int = 10_000)

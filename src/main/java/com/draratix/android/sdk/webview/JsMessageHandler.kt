package com.draratix.android.sdk.webview

/** The handler that `jsinterface.JsBridge` hands a web page's calls to, as a [WebViewMessenger]. */
interface JsMessageHandler : WebViewMessenger

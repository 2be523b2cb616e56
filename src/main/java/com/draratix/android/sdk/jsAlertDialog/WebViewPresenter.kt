package com.draratix.android.sdk.jsAlertDialog

/** The ad's web view, as far as the dialog uses it: it evaluates a script. */
interface WebViewPresenter {
    /**
     * Returns nothing, so the script's result never reaches the caller.
     */
    fun evaluate(script: String)
}

package com.draratix.android.sdk.jsAlertDialog

/** Answers a JS alert dialog's buttons and shows or closes the ad dialog. */
interface JsAlertDialogPresenter {
    /**
     * Identifies the pressed button only by its name string.
     */
    fun dispatchAlert(name: String)
    fun closeAdDialog()
    fun showAdDialog()
}

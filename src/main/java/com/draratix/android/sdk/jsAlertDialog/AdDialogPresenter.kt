package com.draratix.android.sdk.jsAlertDialog

/** The dialog that holds the ad. */
interface AdDialogPresenter {
    /**
     * No return value, so callers get no sign whether the dialog was open.
     */
    fun close()
    fun show()
}

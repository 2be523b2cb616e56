package com.draratix.android.sdk.jsAlertDialog

/**
 * The JS alert dialog's view: [c] under a readable name. It is handed its presenter with
 * setPresenter, shows a dialog with a title, message and buttons, and dismisses it with a().
 */
interface JsAlertDialogView : c

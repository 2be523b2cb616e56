package com.draratix.android.sdk.jsAlertDialog;

/**
 * The presenter type of the dialog view c; JsAlertDialogPresenter is one, under readable names.
 */
public interface b {
}

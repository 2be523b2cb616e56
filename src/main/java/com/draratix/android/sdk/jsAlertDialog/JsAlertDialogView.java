package com.draratix.android.sdk.jsAlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * The JS alert dialog's view contract, whose presenter type is JsAlertDialogPresenter; shows a
 * dialog with a title, message and button list.
 */
public interface JsAlertDialogView extends com.draratix.android.sdk.mvp.BaseView<JsAlertDialogPresenter> {

    public void a();

    /**
     * buttons is a raw List, so its element type is not checked at compile time.
     */
    public void showAlertDialog(AppCompatActivity activity, String title, String message, List buttons);
}

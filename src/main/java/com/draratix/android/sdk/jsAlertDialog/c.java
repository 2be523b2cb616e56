package com.draratix.android.sdk.jsAlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * View contract whose presenter type is b; shows a dialog with a title, message and button list.
 */
public interface c extends com.draratix.android.sdk.mvp.a<b> {

    public void a();

    public void a(AppCompatActivity activity, String title, String message, List buttons);
}

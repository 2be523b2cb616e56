package com.draratix.android.sdk.jsAlertDialog

import androidx.appcompat.app.AppCompatActivity

class JsAlertDialogController(
    private val jsAlertDialogView: JsAlertDialogView,
    private val webViewPresenter: WebViewPresenter,
    private val adDialogPresenter: AdDialogPresenter
) : JsAlertDialogPresenter {

    private val alertMessages = LinkedHashMap<String, String>()

    init {
        // The view is handed this controller as soon as the controller is built, before any alert
        // is dispatched.
        jsAlertDialogView.setPresenter(this)
    }

    /**
     * Shows a dialog with the buttons (name to script, in display order), which replace any earlier
     * ones; dispatchAlert of a button's name runs its script.
     */
    fun showAlertDialog(activity: AppCompatActivity, title: String, message: String, buttons: Map<String, String>) {
        alertMessages.clear()
        alertMessages.putAll(buttons)
        jsAlertDialogView.showAlertDialog(activity, title, message, buttons.keys.toList())
    }

    override fun dispatchAlert(name: String) {
        val alertMessage = alertMessages[name]
        // Nothing is evaluated when no message is stored under the name or the stored message is
        // empty.
        if (alertMessage?.isNotEmpty() == true) {
            webViewPresenter.evaluate(alertMessage)
        }
    }

    override fun closeAdDialog() {
        adDialogPresenter.close()
    }

    override fun showAdDialog() {
        adDialogPresenter.show()
    }
}

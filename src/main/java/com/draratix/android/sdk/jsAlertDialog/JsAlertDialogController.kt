package com.draratix.android.sdk.jsAlertDialog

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

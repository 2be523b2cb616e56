/*
 * Tests JsAlertDialogController against recording fakes of its view, WebView and ad dialog. Each
 * fake appends a line to calls, so one list shows the order of all outputs. The controller
 * registers itself as the view's presenter when built, forwards showAdDialog and closeAdDialog,
 * and runs a button's script through the WebView when that button of the current dialog is
 * dispatched.
 */
package com.draratix.android.sdk.jsAlertDialog

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsAlertDialogControllerTest {
    private val calls = ArrayList<String>()
    private var presenter: JsAlertDialogPresenter? = null

    private val view = object : JsAlertDialogView {
        override fun setPresenter(presenter: JsAlertDialogPresenter) { this@JsAlertDialogControllerTest.presenter = presenter }
        override fun a() {}
        override fun showAlertDialog(activity: AppCompatActivity?, title: String?, message: String?, buttons: MutableList<Any?>?) {
            calls += "shown $title: $message $buttons"
        }
    }
    private val webView = object : WebViewPresenter {
        override fun evaluate(script: String) { calls += "evaluate $script" }
    }
    private val adDialog = object : AdDialogPresenter {
        override fun close() { calls += "close" }
        override fun show() { calls += "show" }
    }

    @Test
    fun forwardsToTheAdDialog() {
        val controller = JsAlertDialogController(view, webView, adDialog)
        assertSame(controller, presenter)

        controller.showAdDialog()
        controller.closeAdDialog()

        assertEquals(listOf("show", "close"), calls)
    }

    /** A dialog's buttons run their scripts; a button of an earlier dialog or an unknown name runs nothing. */
    @Test
    fun showsADialogWhoseButtonsRunTheirScripts() {
        val controller = JsAlertDialogController(view, webView, adDialog)
        controller.showAlertDialog(AppCompatActivity(), "Title", "Leave?", mapOf("Stay" to "stay()"))
        // linkedMapOf keeps insertion order, so the buttons show as [OK, Cancel]. The order of the
        // evaluate lines below follows dispatch order, not button order.
        controller.showAlertDialog(AppCompatActivity(), "Title", "Leave?", linkedMapOf("OK" to "ok()", "Cancel" to "cancel()"))

        for (name in listOf("Cancel", "OK", "Stay", "unknown")) controller.dispatchAlert(name)

        assertEquals(listOf("shown Title: Leave? [Stay]", "shown Title: Leave? [OK, Cancel]",
            "evaluate cancel()", "evaluate ok()"), calls)
    }
}

package com.draratix.android.sdk.jsAlertDialog

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class JsAlertDialogControllerTest {
    private val calls = ArrayList<String>()
    private var presenter: b? = null

    private val view = object : JsAlertDialogView {
        override fun setPresenter(presenter: b) { this@JsAlertDialogControllerTest.presenter = presenter }
        override fun a() {}
        override fun a(activity: AppCompatActivity?, title: String?, message: String?, buttons: MutableList<Any?>?) {}
    }
    private val webView = object : WebViewPresenter {
        override fun evaluate(script: String) { calls += "evaluate $script" }
    }
    private val adDialog = object : AdDialogPresenter {
        override fun close() { calls += "close" }
        override fun show() { calls += "show" }
    }

    @Test
    fun forwardsToTheAdDialogAndDispatchesNothingUnknown() {
        val controller = JsAlertDialogController(view, webView, adDialog)
        assertSame(controller, presenter)

        controller.showAdDialog()
        controller.dispatchAlert("unknown")
        controller.closeAdDialog()

        assertEquals(listOf("show", "close"), calls)
    }
}

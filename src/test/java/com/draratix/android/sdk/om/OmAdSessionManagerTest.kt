/*
 * Exercises the measurement session manager under Robolectric against a local script server,
 * watching sessions through the library's shared session registry. Before each test the library is
 * activated and a manager is built that has already fetched the script; afterwards that manager's
 * session is ended and the server stopped. HTML ads start through injectScript on a recording
 * page, whose captured scripts show what the session sent. Native video ads start through
 * startVideoTracking, and the events from their tracker are read from the session's own web view.
 */
package com.draratix.android.sdk.om

import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.VideoView
import com.draratix.android.sdk.model.vast.VastAd
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.AdSessionImpl
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.b.AdSessionRegistry
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OmAdSessionManagerTest {
    private lateinit var server: ScriptServer
    private lateinit var manager: OmAdSessionManager
    /**
     * The registry is a single shared instance, so it sees the sessions of every manager a test
     * builds, not only those of manager.
     */
    private val registry = AdSessionRegistry.INSTANCE

    @Before
    fun setUp() {
        // Activation comes before the manager is built; startsNoSessionBeforeActivation shows that
        // without it no session starts.
        activateLibrary()
        server = ScriptServer()
        manager = newManager(server.url("/omsdk.js"))
    }

    @After
    fun tearDown() {
        // Ending here clears the session held by manager; endsTheSession shows that this empties
        // both registry lists.
        manager.endSession()
        server.close()
    }

    /**
     * single() fails the test unless exactly one session is active, so a test that calls it must
     * have just one running at that moment.
     */
    private fun session(): AdSessionImpl = registry.activeAdSessions.single()

    /** Measure an HTML ad; the session's events reach the ad's page as script calls. */
    @Test
    fun measuresAnHtmlAd() {
        val page = RecordingWebView(context)
        // forVideo false asks for an HTML session, and customData is carried into the startSession
        // script as customReferenceData.
        manager.injectScript(page, """{"forVideo": false, "customData": "ref-1"}""")

        assertEquals(page, session().publisher.webView)
        val start = page.scripts.single { "omSessionBridge.startSession(" in it }
        // The whole script is the failure message, so a failed check shows the call that was sent.
        assertTrue(start, "\"customReferenceData\":\"ref-1\"" in start && "\"adSessionType\":\"HTML\"" in start)
    }

    /** Session data that is not JSON, or custom data over 256 characters, starts no session. */
    @Test
    fun badSessionDataStartsNoSession() {
        val notJson = RecordingWebView(context)
        manager.injectScript(notJson, "not json")
        val tooLong = RecordingWebView(context)
        // 257 characters is one past the 256-character limit for customData; this input goes to a
        // second, fresh manager.
        newManager(server.url("/omsdk.js")).injectScript(tooLong, """{"forVideo": true, "customData": "${"x".repeat(257)}"}""")

        // Neither bad input may register a session or run any script on its page.
        assertTrue(registry.adSessions.isEmpty())
        assertTrue(notJson.scripts.isEmpty() && tooLong.scripts.isEmpty())
    }

    /** Before the library is activated, neither an HTML nor a native video ad starts a session. */
    @Test
    fun startsNoSessionBeforeActivation() {
        // Clearing the flag after setUp's activation puts the library back into the not-activated
        // state for both attempts below.
        Omid.activationState.activated = false
        manager.injectScript(RecordingWebView(context), """{"forVideo": false}""")
        val ad = VastAd.VastAdParser.parse(JSONObject("""{"Ad": {"Linear": {"Duration": 30000}}}"""))
        // The native path takes a VideoView, the parsed ad and a reference string, and with the
        // library inactive it must register nothing either.
        newManager(server.url("/omsdk.js")).startVideoTracking(VideoView(context), ad, "ref")
        assertTrue(registry.adSessions.isEmpty() && registry.activeAdSessions.isEmpty())
    }

    /** Measure a native video ad; its tracker passes the playback events on to the session. */
    @Test
    fun measuresANativeVideoAd() {
        // The ad has a 30000 ms duration, a 5000 ms skip offset and one omid verification with
        // parameters.
        val ad = VastAd.VastAdParser.parse(JSONObject("""{"Ad": {"Linear": {"Duration": 30000, "skipoffset": 5000},
            "AdVerifications": [{"vendor": "v", "JavaScriptResources": [{"value": "https://v.test/om.js",
            "apiFramework": "omid", "browserOptional": true}], "VerificationParameters": {"value": "p=1"}}]}}"""))
        assertTrue(manager.startVideoTracking(VideoView(context), ad, "ref-2"))

        // For native video the session's page is a web view made for it; shadowOf reads what was
        // loaded into that page and the last script run there.
        val page = shadowOf(session().publisher.webView)
        // The page must be loaded with the script the manager fetched from the server.
        assertTrue(page.lastLoadDataWithBaseURL.data.contains(server.script))
        // Starting video tracking already publishes the impression, before any playback event.
        assertTrue(page.lastEvaluatedJavascript.contains("publishImpressionEvent()"))
        // 0.5 is the player volume given to the tracker; the start event reports it as
        // videoPlayerVolume.
        val tracker = manager.getVideoTracker(0.5f)
        runBlocking { tracker.onStart() }
        assertTrue(page.lastEvaluatedJavascript.contains("publishMediaEvent(\"start\",{"))
        assertTrue(page.lastEvaluatedJavascript.contains("\"videoPlayerVolume\":0.5"))
        // Each tracker callback is paired with the media event name it must send; note that onSkip
        // sends skipped and onMidPoint sends midpoint in lower case.
        val events = listOf<Pair<suspend () -> Unit, String>>(
            tracker::onFirstQuartile to "firstQuartile", tracker::onMidPoint to "midpoint",
            tracker::onThirdQuartile to "thirdQuartile", tracker::onPause to "pause", tracker::onResume to "resume",
            tracker::onSkip to "skipped", tracker::onComplete to "complete")
        for ((send, name) in events) {
            runBlocking { send() }
            // These events carry no data, so the script must end right after the quoted name,
            // unlike start, which carries an object.
            assertTrue(name, page.lastEvaluatedJavascript.endsWith("publishMediaEvent(\"$name\") }"))
        }
    }

    /** Add, remove one and remove all friendly obstructions on the held session. */
    @Test
    fun keepsFriendlyObstructions() {
        manager.injectScript(RecordingWebView(context), """{"forVideo": false}""")
        val close = View(context)
        val controls = View(context)
        manager.registerFriendlyObstruction(close, FriendlyObstructionPurpose.CLOSE_AD, null)
        manager.registerFriendlyObstruction(controls, FriendlyObstructionPurpose.VIDEO_CONTROLS, null)
        // Registering the same view a second time adds no entry, so two distinct views give two
        // obstructions.
        manager.registerFriendlyObstruction(close, FriendlyObstructionPurpose.CLOSE_AD, null)
        assertEquals(2, session().friendlyObstructions.size)

        manager.removeFriendlyObstruction(close)
        // Each obstruction holds its view through viewRef, so comparing the get() results checks
        // which views remain.
        assertEquals(listOf(controls), session().friendlyObstructions.map { it.viewRef.get() })
        manager.removeAllFriendlyObstructions()
        assertTrue(session().friendlyObstructions.isEmpty())
    }

    /** End the session; it is finished, its page is told, and the slot is free again. */
    @Test
    fun endsTheSession() {
        val page = RecordingWebView(context)
        manager.injectScript(page, """{"forVideo": false}""")
        val ended = session()

        manager.endSession()
        assertTrue(ended.finished)
        assertNull(ended.publisher)
        assertTrue(page.scripts.last().contains("omSessionBridge.finishSession()"))
        assertTrue(registry.adSessions.isEmpty() && registry.activeAdSessions.isEmpty())
        // The device volume is watched through the system settings URI; after ending, no content
        // observer may remain registered there.
        assertTrue(shadowOf(context.contentResolver).getContentObservers(Settings.System.CONTENT_URI).isEmpty())

        manager.injectScript(RecordingWebView(context), """{"forVideo": false}""")
        // A new injection after ending must make a new session instead of reusing the finished
        // one.
        assertFalse(session() === ended)
    }

    /**
     * A session starts with the music volume the device has, and a change of it reaches every
     * active session's page once, as a fraction.
     */
    @Test
    fun reportsDeviceVolume() {
        val first = RecordingWebView(context)
        val second = RecordingWebView(context)
        val audio = context.getSystemService(AudioManager::class.java)!!
        // The volume is set in steps; the page receives it divided by the stream's maximum, so 9
        // out of the shadow's maximum gives the expected fraction.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        manager.injectScript(first, """{"forVideo": false}""")
        // A second manager gives a second active session, to show that one volume change reaches
        // both pages.
        val other = newManager(server.url("/omsdk.js"))
        other.injectScript(second, """{"forVideo": false}""")
        val initial = 9f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        for (page in listOf(first, second)) {
            assertEquals(1, page.scripts.count { it.contains("setDeviceVolume($initial)") })
        }

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // The change is notified twice and the main looper drained after each; each page must
        // still get the new level only once, so a repeated notice at the same volume sends nothing
        // new.
        repeat(2) {
            context.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val level = 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        for (page in listOf(first, second)) {
            assertEquals(1, page.scripts.count { it.contains("setDeviceVolume($level)") })
        }
        // tearDown ends only manager, so the second manager's session is ended here.
        other.endSession()
    }
}

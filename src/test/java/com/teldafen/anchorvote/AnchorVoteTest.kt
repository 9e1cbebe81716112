/*
 * Drives the plug-in under Robolectric the way the host does. It starts the entry point that the
 * generated indexer names, then sends the Flutter page's calls through the binders that start
 * returns. It taps the plug-in through the flavor factory. Each answer is recorded in answers, so
 * tests check both the shared vote state and the exact sequence of answers. Popup assertions
 * follow idle, because showing and dismissing take effect only when the main looper runs.
 */
package com.teldafen.anchorvote

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.KeyEvent
import com.duowan.mobile.flutterannotation.FlutterMethodResult
import com.idlefish.flutterboost.containers.FlutterFragment
import com.teldafen.anchorvote.plugincenter.VotePluginStateManager
import com.teldafen.anchorvote.plugincenter.VoteState
import com.teldafen.anchorvote.ui.FlutterVotePopupComponent
import com.teldafen.mobile.spdt.factory.Anchorvote2071792898SpdtFactory
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AnchorVoteTest {
    /**
     * One entry per callback, in call order: "success", or "error " followed by the message.
     */
    private val answers = mutableListOf<String>()
    private val result = object : FlutterMethodResult {
        override fun success(result: Any?) { answers += "success" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += "error $errorMessage" }
    }

    /** The plug-in started as the host starts it, from the class that the indexer names. */
    private val binders by lazy {
        // Its LibEntryPointIndexer annotation names the entry point class, which is created by
        // reflection and started once per test instance, so every binder is already injected.
        val indexer = Class.forName("com.teldafen.mobile.entrypoint.compiler.com\$teldafen\$anchorvote\$PluginEntryPoint\$\$Indexer")
        (Class.forName(indexer.getAnnotation(LibEntryPointIndexer::class.java)!!.className).newInstance() as PluginEntryPoint).start()
    }

    /** A call from the Flutter page, given as the host's channel gives it. */
    private fun call(method: String, param: Any? = null) = binders.first { it.contains(method) }.invoke(method, param, result)

    /**
     * Runs the main looper's queued tasks, such as the fragment transactions that showing and
     * dismissing the popup commit.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap on the vote plug-in, as the plug-in center hands it on. */
    private fun openPopup(): FlutterVotePopupComponent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Under the default flavor the factory must return an intercept, and the intercept must
        // report the tap as taken.
        assertTrue(Anchorvote2071792898SpdtFactory().create()!!.intercept(activity))
        idle()
        assertEquals(VoteState.VotePageShow, VotePluginStateManager.getVoteState())
        return activity.supportFragmentManager.findFragmentByTag("FlutterVotePopupComponent") as FlutterVotePopupComponent
    }

    /**
     * VotePluginStateManager is one shared object, so each test starts from NoVote whatever ran
     * before.
     */
    @Before
    fun noVote() = VotePluginStateManager.updateVoteState(VoteState.NoVote)

    @Test
    fun startHandsTheHostABinderForEachMethod() {
        // Order follows the list in start: the data binder first, then ui.
        assertEquals(listOf("data", "ui"), binders.map { it.getModuleName() })
        assertTrue(binders[0].contains("ntfyVoteState") && binders[1].contains("ntfyVotePluginDismiss"))
    }

    @Test
    fun voteStateFromFlutterSetsTheState() {
        // A handled call returns null from invoke; the answer goes only through the result
        // callback.
        assertNull(call("ntfyVoteState", "Voting"))
        assertEquals(VoteState.Voting, VotePluginStateManager.getVoteState())
        assertEquals(listOf("success"), answers)
    }

    @Test
    fun voteStateRefusesWhatNamesNoStateAndBindersRefuseOtherMethods() {
        // Names match case-sensitively, so "voting" fits no state: an error answer, state
        // unchanged.
        call("ntfyVoteState", "voting")
        assertEquals(VoteState.NoVote, VotePluginStateManager.getVoteState())
        assertEquals(listOf("error no vote state: voting"), answers)
        // A binder given a method it doesn't contain returns this string instead of running it.
        assertEquals("error:not match the method", binders[0].invoke("ntfyVotePluginDismiss", null, result))
        assertEquals("error:not match the method", binders[1].invoke("ntfyVoteState", "Voting", result))
        // A null method on the data binder returns null and changes no state.
        assertNull(binders[0].invoke(null, "Voting", result))
        assertEquals(VoteState.NoVote, VotePluginStateManager.getVoteState())
    }

    @Test
    fun dismissFromFlutterClosesThePopupAndKeepsARunningVote() {
        // Dismissed from VotePageShow, the state ends at NoVote; dismissed after Voting is sent,
        // it stays Voting.
        val popup = openPopup()
        call("ntfyVotePluginDismiss")
        idle()
        assertFalse(popup.isAdded)
        assertEquals(VoteState.NoVote, VotePluginStateManager.getVoteState())

        val votingPopup = openPopup()
        call("ntfyVoteState", "Voting")
        call("ntfyVotePluginDismiss")
        idle()
        assertFalse(votingPopup.isAdded)
        assertEquals(VoteState.Voting, VotePluginStateManager.getVoteState())
        assertEquals(listOf("success", "success", "success"), answers)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun popupShowsTheVotePageAt390dpAndSwallowsBack() {
        val dialog = openPopup().also { popup ->
            val page = popup.childFragmentManager.findFragmentById(R.id.flutter_fragment) as FlutterFragment
            assertEquals("voteSelectPage", page.arguments!!.getString("url"))
        }.dialog!!
        // xxhdpi is 3 pixels per dp, so 390dp gives 390 × 3 = 1170 pixels.
        assertEquals(1170, dialog.window!!.attributes.height)
        // Back is consumed on key down and key up, and after idle the dialog still shows.
        assertTrue(dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun otherFlavorsGetNoIntercept() {
        // Spdt builds the flavor from this class name, so the flavor is a plain Object and the
        // factory yields null.
        System.setProperty("spdt.flavor", "java.lang.Object")
        try {
            assertNull(Anchorvote2071792898SpdtFactory().create())
        } finally {
            // Cleared in finally so later tests get the default ANCHORVIVO flavor again.
            System.clearProperty("spdt.flavor")
        }
    }
}

/*
 * Plays the host app's side once, printing what each step returns. It starts the entry point,
 * lists the binders' modules, takes the flavor factory's intercept, taps it, and shows the popup
 * with its page. It then sends two Flutter calls and prints the popup and state they leave.
 * Nothing is asserted; a missing popup ends the run early.
 */
package com.teldafen.anchorvote

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.mobile.flutterannotation.FlutterMethodResult
import com.teldafen.anchorvote.plugincenter.VotePluginStateManager
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.factory.Anchorvote2071792898SpdtFactory
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The example host: plays the host app's part under Robolectric and prints what comes back at each
 * step. Run it with `mvn -q test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val indexer = Class.forName("com.teldafen.mobile.entrypoint.compiler.com\$teldafen\$anchorvote\$PluginEntryPoint\$\$Indexer")
        val entry = indexer.getAnnotation(LibEntryPointIndexer::class.java)!!
        val binders = (Class.forName(entry.className).newInstance() as PluginEntryPoint).start()
        // Priority is only printed; modules are listed in the order start returns them.
        println("1. indexer names ${entry.className} (priority ${entry.priority}); started, it hands over modules ${binders.map { it.getModuleName() }}")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intercept = Anchorvote2071792898SpdtFactory().create()
        // With no intercept from the factory, both its name and the tap print as null.
        println("2. flavor ${Spdt.currentFlavor().javaClass.simpleName} gives ${intercept?.javaClass?.simpleName}; the tap is taken: ${intercept?.intercept(activity)}")
        shadowOf(Looper.getMainLooper()).idle()
        // Stops here when no fragment with the popup's tag was added.
        val popup = activity.supportFragmentManager.findFragmentByTag("FlutterVotePopupComponent") as? DialogFragment ?: return
        // The stub FlutterFragment makes the page a TextView holding its url; any other view gives
        // null.
        val page = popup.view?.findViewById<ViewGroup>(R.id.flutter_fragment)?.getChildAt(0) as? TextView
        println("   popup showing: ${popup.dialog?.isShowing == true}, page in flutter_fragment: ${page?.text}, state ${VotePluginStateManager.getVoteState()}")

        val result = object : FlutterMethodResult {
            override fun success(result: Any?) = println("   answer: success")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("   answer: error $errorMessage")
        }
        // Voting is sent before the dismiss, the order under which the test expects the state to
        // stay Voting.
        for ((method, param) in listOf("ntfyVoteState" to "Voting", "ntfyVotePluginDismiss" to null)) {
            val binder = binders.first { it.contains(method) }
            println("3. $method($param) to module ${binder.getModuleName()} returns ${binder.invoke(method, param, result)}")
            // Lets the dismissal's fragment work run before the next call and the final print.
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("   popup showing: ${popup.dialog?.isShowing == true}, state ${VotePluginStateManager.getVoteState()}")
    }
}

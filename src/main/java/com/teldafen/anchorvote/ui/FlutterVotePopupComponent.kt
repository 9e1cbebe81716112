/*
 * Shows the vote selection page ("voteSelectPage") as a Flutter fragment inside a bottom-anchored,
 * transparent dialog. onCreateDialog sets up the window and keeps the dialog. onViewCreated then
 * queues the fragment swap and passes the container and dialog to hasSoftKeyBoard. The popup
 * closes on an outside tap or on a FlutterVotePageDismissEvent delivered through the event binder.
 * On dismissal, a VotePageShow vote state is reset to NoVote.
 */
package com.teldafen.anchorvote.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import com.idlefish.flutterboost.containers.FlutterFragment
import com.teldafen.anchorvote.R
import com.teldafen.anchorvote.event.FlutterVotePageDismissEvent
import com.teldafen.anchorvote.plugincenter.VotePluginStateManager
import com.teldafen.anchorvote.plugincenter.VoteState
import com.teldafen.mobile.flutter.ui.FlutterBasePopupComponent
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.util.log.MLog

open class FlutterVotePopupComponent : FlutterBasePopupComponent() {

    private var mRootView : View? = null
    private var mDialog : Dialog? = null

    private val TAG = "FlutterVotePopupComponent"

    protected var flutterFragment: FlutterFragment? = null
    private var mFlutterVotePopupComponentSniperEventBinder : EventBinder<FlutterVotePopupComponent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with a no-title theme; the window look is then overridden in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the window cancels and dismisses the popup, which leads to onDismiss.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setWindowAnimations(R.style.slide_dialog_animation)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Without the dim flag, the content behind the popup stays fully visible.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, and the
        // keyboard starts hidden.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val heightDp = 390
        // The 390 dp height is converted with the system display density, so density 3.0 gives
        // 1170 px; the width fills the screen.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (heightDp * Resources.getSystem().displayMetrics.density).toInt()
        )
        // Swallow the back key so it does not close the popup
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first key event of a press is consumed; auto-repeat events return
                // false.
                if (event.repeatCount == 0) {
                    return@setOnKeyListener true
                }
            }
            false
        }
        // Stored so onViewCreated can pass the dialog to hasSoftKeyBoard; the check there skips
        // that call while this is null.
        mDialog = dialog
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mRootView = inflater.inflate(R.layout.fragment_flutter_vote, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting runs the fragment transaction on a later main-thread pass, after view creation
        // has returned.
        mRootView?.post{ showFlutterFragment() }

        if (mRootView != null && mDialog != null){
            val relativeLayout = view.findViewById<RelativeLayout>(R.id.flutter_fragment)
            hasSoftKeyBoard(relativeLayout,mDialog!!)
        }
    }

    fun showFlutterFragment() {
        // Each call builds a fragment with a new engine; replace drops any fragment already in the
        // container.
        flutterFragment = FlutterFragment.NewEngineFragmentBuilder().url("voteSelectPage").build<FlutterFragment>()
        flutterFragment?.let {
            // commitAllowingStateLoss avoids an exception if state was already saved, at the risk
            // of losing this transaction.
            childFragmentManager.beginTransaction()
                .replace(R.id.flutter_fragment, it, "FlutterVotePopupComponent")
                .commitAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Only VotePageShow is reset; any other state is left as it is.
        if (VotePluginStateManager.getVoteState() == VoteState.VotePageShow){
            VotePluginStateManager.updateVoteState(VoteState.NoVote)
        }
        super.onDismiss(dialog)
    }

    @BusEvent(sync = true)
    fun onFlutterVotePageDismiss(busEventArgs: FlutterVotePageDismissEvent) {
        // Reached through the binder when a FlutterVotePageDismissEvent is posted.
        MLog.info(TAG, "onFlutterVotePageDismiss")
        dismiss()
    }

    override fun onDestroy() {
        // The child Flutter fragment's onDestroy is invoked directly before the popup's own
        // teardown.
        flutterFragment?.onDestroy()
        super.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused on later bind cycles.
        if(mFlutterVotePopupComponentSniperEventBinder == null){
            mFlutterVotePopupComponentSniperEventBinder = `FlutterVotePopupComponent$$EventBinder`()
        }
        mFlutterVotePopupComponentSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // Safe call: this is a no-op if onEventBind never created a binder.
        mFlutterVotePopupComponentSniperEventBinder?.unBindEvent()
    }

}

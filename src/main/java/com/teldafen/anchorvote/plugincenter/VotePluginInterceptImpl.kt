package com.teldafen.anchorvote.plugincenter

import android.support.v4.app.FragmentActivity
import com.teldafen.anchorvote.ui.FlutterVotePopupComponent
import com.yy.mobile.ui.plugincenter.intercept.VotePluginIntercept

/**
 * A tap on the vote plug-in opens the vote popup on the activity.
 */
class VotePluginInterceptImpl : VotePluginIntercept {
    override fun intercept(activity: FragmentActivity): Boolean {
        FlutterVotePopupComponent().show(activity.supportFragmentManager, "FlutterVotePopupComponent")
        VotePluginStateManager.updateVoteState(VoteState.VotePageShow)
        return true
    }
}

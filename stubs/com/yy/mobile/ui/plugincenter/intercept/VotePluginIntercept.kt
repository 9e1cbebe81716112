// Stand-in for the host's hook for a tap on the vote plug-in in the plug-in center.
package com.yy.mobile.ui.plugincenter.intercept

import android.support.v4.app.FragmentActivity

interface VotePluginIntercept {
    /** True when the plug-in took the tap. */
    fun intercept(activity: FragmentActivity): Boolean
}

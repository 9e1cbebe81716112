/*
 * Supplies the VotePluginIntercept implementation that matches the current build flavor.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.anchorvote.plugincenter.VotePluginInterceptImpl
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.plugincenter.intercept.VotePluginIntercept

@SpdtIndex(clsName = "com.yy.mobile.ui.plugincenter.intercept.VotePluginIntercept")
class Anchorvote2071792898SpdtFactory : SpdtExpectToActualFactory<VotePluginIntercept> {

    override fun create(): VotePluginIntercept? {
        // Matches the flavor's runtime class: ANCHORVIVO gets a new VotePluginInterceptImpl on
        // each call, and every other flavor gets null, which callers must handle.
        when (Spdt.currentFlavor()::class) {
            ANCHORVIVO::class -> return VotePluginInterceptImpl()
            else -> return null
        }
    }
}

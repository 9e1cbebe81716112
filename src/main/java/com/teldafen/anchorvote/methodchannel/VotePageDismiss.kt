package com.teldafen.anchorvote.methodchannel

import com.duowan.mobile.flutterannotation.FlutterMethodResult
import com.teldafen.anchorvote.event.FlutterVotePageDismissEvent
import com.yy.mobile.RxBus

/**
 * The Flutter page's "ntfyVotePluginDismiss": the popup that hosts the page closes.
 */
class VotePageDismiss {
    fun ntfyVotePluginDismiss(result: FlutterMethodResult?) {
        RxBus.getDefault().post(FlutterVotePageDismissEvent())
        result?.success(null)
    }
}

package com.teldafen.anchorvote.methodchannel

import com.duowan.mobile.flutterannotation.FlutterMethodResult
import com.teldafen.anchorvote.plugincenter.VotePluginStateManager
import com.teldafen.anchorvote.plugincenter.VoteState

/**
 * The Flutter page's "ntfyVoteState": param names the VoteState the vote is in now.
 */
class FlutterVoteState {
    fun ntfyVoteState(result: FlutterMethodResult?, param: Any?) {
        val state = VoteState.values().firstOrNull { it.name == param }
        if (state == null) {
            result?.error("ntfyVoteState", "no vote state: $param", null)
            return
        }
        VotePluginStateManager.updateVoteState(state)
        result?.success(null)
    }
}

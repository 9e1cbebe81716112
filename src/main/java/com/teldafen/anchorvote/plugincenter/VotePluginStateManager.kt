package com.teldafen.anchorvote.plugincenter

/**
 * The vote plug-in's one current state.
 */
object VotePluginStateManager {
    private var voteState = VoteState.NoVote

    fun getVoteState() = voteState

    fun updateVoteState(state: VoteState) {
        voteState = state
    }
}

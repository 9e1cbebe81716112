/*
 * States the plug-in holds; ntfyVoteState matches them by exact, case-sensitive name.
 */
package com.teldafen.anchorvote.plugincenter

enum class VoteState {
    NoVote,
    VotePageShow,
    Voting
}

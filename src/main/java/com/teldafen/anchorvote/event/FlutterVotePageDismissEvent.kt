package com.teldafen.anchorvote.event

/**
 * Posted when the Flutter vote page asks for its popup to close.
 */
class FlutterVotePageDismissEvent

// Stand-in for the event-binding library's marker of a bus event handler.
package com.yy.android.sniper.annotation.inject

annotation class BusEvent(val sync: Boolean = false)

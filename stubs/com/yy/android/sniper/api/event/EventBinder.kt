// Stand-in for the event-binding library's binder of a target's bus event handlers.
package com.yy.android.sniper.api.event

interface EventBinder<T> {
    fun bindEvent(target: T)
    fun unBindEvent()
}

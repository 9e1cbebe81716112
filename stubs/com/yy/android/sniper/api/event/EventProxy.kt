// Stand-in for the event-binding library's base of generated binders.
package com.yy.android.sniper.api.event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

abstract class EventProxy<T> : EventBinder<T> {
    /** True while bound. */
    val invoke = AtomicBoolean(false)
    var target: T? = null
    val mSniperDisposableList = ArrayList<Disposable>()

    /** Hands each event to the subclass's projectEventConsume, which it declares without override. */
    val mProjectConsumer = Consumer<Any> { event ->
        javaClass.getMethod("projectEventConsume", Any::class.java).invoke(this, event)
    }

    override fun unBindEvent() {
        mSniperDisposableList.forEach { it.dispose() }
        mSniperDisposableList.clear()
        target = null
        invoke.set(false)
    }
}

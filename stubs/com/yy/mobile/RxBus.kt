// Stand-in for the host's event bus, handing on to RxJava 2: events reach their subscribers on the posting thread.
package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    private val events = PublishSubject.create<Any>().toSerialized()

    /** The events of [type] posted from now on; the host's [options] change nothing here. */
    fun <T> register(type: Class<T>, vararg options: Boolean): Observable<T> = events.ofType(type)

    fun post(event: Any) = events.onNext(event)

    companion object {
        private val bus = RxBus()

        @JvmStatic
        fun getDefault() = bus
    }
}

/*
 * Subscribes to FlutterVotePageDismissEvent on the default RxBus and forwards matching events to
 * the bound popup's onFlutterVotePageDismiss.
 */
package com.teldafen.anchorvote.ui

import com.teldafen.anchorvote.event.FlutterVotePageDismissEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * Routes FlutterVotePageDismissEvent from the bus to FlutterVotePopupComponent.
 */
class `FlutterVotePopupComponent$$EventBinder` : EventProxy<FlutterVotePopupComponent>() {
    fun projectEventConsume(event: Any?) {
        // Events arriving while unbound, or of any other type, are ignored.
        if (invoke.get() && event is FlutterVotePageDismissEvent) {
            target!!.onFlutterVotePageDismiss(event)
        }
    }

    override fun bindEvent(target: FlutterVotePopupComponent) {
        // compareAndSet makes a repeated bindEvent a no-op until the binder is unbound.
        if (invoke.compareAndSet(false, true)) {
            this.target = target

            mSniperDisposableList.add(RxBus.getDefault().register(FlutterVotePageDismissEvent::class.java,true,true)
                 .subscribe(mProjectConsumer))
        }
    }
}

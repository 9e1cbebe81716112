// Stand-in for the host's popup base: binds events while the popup lives.
package com.teldafen.mobile.flutter.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.View

open class FlutterBasePopupComponent : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEventBind()
    }

    override fun onDestroy() {
        onEventUnBind()
        super.onDestroy()
    }

    open fun onEventBind() {}

    open fun onEventUnBind() {}

    /** Keeps [view] above the soft keyboard while the keyboard covers the bottom of [dialog]'s window. */
    fun hasSoftKeyBoard(view: View?, dialog: Dialog) {
        view ?: return
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val decor = dialog.window?.decorView ?: return@addOnGlobalLayoutListener
            val visible = Rect()
            decor.getWindowVisibleDisplayFrame(visible)
            val covered = decor.rootView.height - visible.bottom
            view.translationY = if (covered > decor.rootView.height / 4) -covered.toFloat() else 0f
        }
    }
}

// Stand-in for the host's Flutter channel binder: one module's method calls from the Flutter page.
package com.yy.mobile

import com.duowan.mobile.flutterannotation.FlutterMethodResult

interface FlutterBinder {
    fun inject()
    fun invoke(method: String?, param: Any?, resultCallback: FlutterMethodResult?): String?
    fun release()
    fun contains(method: String?): Boolean
    fun getModuleName(): String
}

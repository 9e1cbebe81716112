// Stand-in for the host's Flutter channel answer to one method call.
package com.duowan.mobile.flutterannotation

interface FlutterMethodResult {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
}

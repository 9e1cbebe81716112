// Stand-in for the host's Flutter channel type whose objects are released with their binder.
package com.yy.mobile

interface FlutterLifecycleProvider {
    fun release()
}

// Stand-in for the flavor framework's factory of a flavor's implementation.
package com.teldafen.mobile.spdt

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}

// Stand-in for the flavor framework's marker of the type a factory implements.
package com.teldafen.mobile.spdt.annotation

annotation class SpdtIndex(val clsName: String)

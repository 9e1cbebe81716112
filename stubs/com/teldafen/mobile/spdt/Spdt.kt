// Stand-in for the flavor framework: the flavor is the class named by the setting spdt.flavor.
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO

object Spdt {
    fun currentFlavor(): Any = Class.forName(System.getProperty("spdt.flavor", ANCHORVIVO::class.java.name)).newInstance()
}

// Stand-in for the flavor framework's ANCHORVIVO flavor, the one this build names.
package com.teldafen.mobile.spdt.annotation

class ANCHORVIVO

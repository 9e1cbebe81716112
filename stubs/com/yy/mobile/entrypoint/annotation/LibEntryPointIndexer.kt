// Stand-in for the host's marker that names a plug-in's entry point class, read at run time.
package com.yy.mobile.entrypoint.annotation

annotation class LibEntryPointIndexer(val className: String, val priority: Int)

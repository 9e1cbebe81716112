/*
 * Registers PluginEntryPoint for entry-point indexing through its annotation, at priority 7.
 */
package com.teldafen.mobile.entrypoint.compiler;

import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

@LibEntryPointIndexer(className = "com.teldafen.anchorvote.PluginEntryPoint", priority = 7)
public final class com$teldafen$anchorvote$PluginEntryPoint$$Indexer {
}

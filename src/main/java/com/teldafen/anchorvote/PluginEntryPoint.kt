package com.teldafen.anchorvote

import com.yy.mobile.FlutterBinder

/**
 * Created by the host from the class name in its indexer. Starting it hands the host the plug-in's
 * Flutter binders, ready for the calls whose method each contains.
 */
class PluginEntryPoint {
    fun start(): List<FlutterBinder> = listOf(`data$$FlutterBinder`(), `ui$$FlutterBinder`()).onEach { it.inject() }
}

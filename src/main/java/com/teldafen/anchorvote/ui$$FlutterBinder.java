/*
 * Routes the call name "ntfyVotePluginDismiss" to a single VotePageDismiss, created on first use
 * and cached in a concurrent map under its class name. inject resets the cache and the name list.
 * It must come before invoke, which reads the map without a null check. release passes on to
 * cached handlers that implement FlutterLifecycleProvider.
 */
package com.teldafen.anchorvote;

import com.duowan.mobile.flutterannotation.FlutterMethodResult;
import com.teldafen.anchorvote.methodchannel.VotePageDismiss;
import com.yy.mobile.FlutterBinder;
import com.yy.mobile.FlutterLifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ui$$FlutterBinder implements FlutterBinder {
	private Map<String,Object> objects;
	private List<String> methods;

	@Override
	public void inject() {
		if (objects==null) {
			objects = new ConcurrentHashMap<String,Object>();
		}
		// Clearing here means a re-injection discards the earlier VotePageDismiss instance.
		objects.clear();
		if (methods==null) {
			methods = new CopyOnWriteArrayList<String>();
		}
		methods.clear();
		methods.add("ntfyVotePluginDismiss");
	}

	@Override
	public String invoke(String method, Object param, FlutterMethodResult resultCallback) {
		if (method == null) {
			return null;
		}
		// Only resultCallback is forwarded and param is ignored; unmatched names return "error:not
		// match the method".
		if ("ntfyVotePluginDismiss".equals(method)) {
			if (objects.get("com.teldafen.anchorvote.methodchannel.VotePageDismiss")==null) {
				objects.put("com.teldafen.anchorvote.methodchannel.VotePageDismiss", new VotePageDismiss());
			}
			((VotePageDismiss)objects.get("com.teldafen.anchorvote.methodchannel.VotePageDismiss")).ntfyVotePluginDismiss(resultCallback);
			return null;
		}
		return "error:not match the method";
	}

	@Override
	public void release() {
		if (objects!=null && objects.values()!=null) {
			for(Object object:objects.values()) {
				if (object != null && object instanceof FlutterLifecycleProvider) {
				   ((FlutterLifecycleProvider) object).release();
				}
			}
		}
	}
	
	@Override
	public boolean contains(String method) {
		if (methods!=null) {
			// Before inject has run, this returns false for any name.
			return methods.contains(method);
		}
		return false;
	}
	
	@Override
	public String getModuleName() {
		return "ui";
	}
}

/*
 * Routes the call name "ntfyVoteState" to a single FlutterVoteState, created on first use and
 * cached in a concurrent map under its class name. inject resets that cache and the list of
 * supported names. It has to run before invoke, because invoke reads the map without a null check.
 * release passes on to each cached handler that is a FlutterLifecycleProvider.
 */
package com.teldafen.anchorvote;

import com.duowan.mobile.flutterannotation.FlutterMethodResult;
import com.teldafen.anchorvote.methodchannel.FlutterVoteState;
import com.yy.mobile.FlutterBinder;
import com.yy.mobile.FlutterLifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class data$$FlutterBinder implements FlutterBinder {
	private Map<String,Object> objects;
	private List<String> methods;

	@Override
	public void inject() {
		if (objects==null) {
			objects = new ConcurrentHashMap<String,Object>();
		}
		// Clearing drops any handler made before a re-injection, so the next matching invoke
		// builds a new one.
		objects.clear();
		if (methods==null) {
			methods = new CopyOnWriteArrayList<String>();
		}
		methods.clear();
		methods.add("ntfyVoteState");
	}

	@Override
	public String invoke(String method, Object param, FlutterMethodResult resultCallback) {
		if (method == null) {
			return null;
		}
		// A handled call returns null, and a null name also returns null; any other name, such as
		// "foo", gets "error:not match the method".
		if ("ntfyVoteState".equals(method)) {
			if (objects.get("com.teldafen.anchorvote.methodchannel.FlutterVoteState")==null) {
				objects.put("com.teldafen.anchorvote.methodchannel.FlutterVoteState", new FlutterVoteState());
			}
			((FlutterVoteState)objects.get("com.teldafen.anchorvote.methodchannel.FlutterVoteState")).ntfyVoteState(resultCallback,param);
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
			// Before inject has run, this returns false for every name.
			return methods.contains(method);
		}
		return false;
	}
	
	@Override
	public String getModuleName() {
		return "data";
	}
}

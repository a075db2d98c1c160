/*
 * Event type JsBridge.postEvent posts: a message name with JSON data.
 */
package com.evrivik.module_h5.event;

import com.evrivik.lib_common_base.event.BaseEvent;

import org.json.JSONObject;

public class H5MessageEvent extends BaseEvent<String, JSONObject> {
}

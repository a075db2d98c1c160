/*
 * Event type that sets BaseEvent's type arguments to String and an Android View.
 */
package com.evrivik.module_word.testdetail.events;

import android.view.View;

import com.evrivik.lib_common_base.event.BaseEvent;

public class ShowPageAdEvent extends BaseEvent<String, View> {
}

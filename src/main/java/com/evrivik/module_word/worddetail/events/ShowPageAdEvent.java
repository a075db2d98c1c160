/*
 * Event type binding BaseEvent to a String and an Android View.
 */
package com.evrivik.module_word.worddetail.events;

import android.view.View;

import com.evrivik.lib_common_base.event.BaseEvent;

public class ShowPageAdEvent extends BaseEvent<String, View> {
}

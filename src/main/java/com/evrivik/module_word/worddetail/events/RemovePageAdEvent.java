/*
 * Event type binding BaseEvent to String for both of its type arguments.
 */
package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class RemovePageAdEvent extends BaseEvent<String, String> {
}

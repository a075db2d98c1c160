/*
 * Event type that sets both BaseEvent type arguments to String.
 */
package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class RemovePageAdEvent extends BaseEvent<String, String> {
}

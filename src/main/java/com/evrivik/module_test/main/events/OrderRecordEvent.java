/*
 * Event for the order-record flow: what 1 on start, 4 when finished.
 */
package com.evrivik.module_test.main.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class OrderRecordEvent extends BaseEvent<String, String> {
}

/*
 * BaseEvent subclass typed with Boolean and String for sign events.
 */
package com.evrivik.lib_common_business.module.sign.cache;

import com.evrivik.lib_common_base.event.BaseEvent;

public class SignCache extends BaseEvent<Boolean, String> {
}

/*
 * Fixes BaseEvent's type arguments to Boolean and String and adds no members.
 */
package com.evrivik.lib_common_business.module.ads.switches;

import com.evrivik.lib_common_base.event.BaseEvent;

public class AdSwitchStore extends BaseEvent<Boolean,String> {

}

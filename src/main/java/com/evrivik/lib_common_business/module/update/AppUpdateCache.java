/*
 * BaseEvent type that AppUpdateManager posts on EventBus, typed AppUpdateEntity/String.
 */
package com.evrivik.lib_common_business.module.update;

import com.evrivik.lib_common_base.event.BaseEvent;

public class AppUpdateCache extends BaseEvent<AppUpdateEntity, String> {
}

/*
 * A typed BaseEvent over SessionEntity and String that adds no members of its own.
 */
package com.evrivik.lib_common_business.module.user.session.cache;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_business.module.user.bean.SessionEntity;

public class SessionCache extends BaseEvent<SessionEntity, String> {
}

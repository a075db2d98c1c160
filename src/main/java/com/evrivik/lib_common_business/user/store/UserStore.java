/*
 * Subclass of BaseEvent<Object, String> that adds only a no-argument constructor.
 */
package com.evrivik.lib_common_business.user.store;

import com.evrivik.lib_common_base.event.BaseEvent;

public class UserStore extends BaseEvent<Object, String> {
    public UserStore() {
        super();
    }

}

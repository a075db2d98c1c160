/*
 * Event posted through EventBus that carries the fetched entity list in arg3 or a failure message
 * in arg4.
 */
package com.evrivik.module_discovery.main.event;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;

import java.util.List;

public class DiscoveryMainListEvent extends BaseEvent<List<DiscoveryMainEntity>, String> {
}

/*
 * An event carrying an AppAdConfigEntity result, with String as BaseEvent's second type.
 */
package com.evrivik.module_ad.provider.model;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_ad.main.datas.AppAdConfigEntity;

public class AppAdConfigResult extends BaseEvent<AppAdConfigEntity, String> {
}

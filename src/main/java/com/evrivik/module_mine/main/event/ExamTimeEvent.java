/*
 * EventBus message for exam-time requests, carrying the entity as arg3 and the error text as arg4.
 */
package com.evrivik.module_mine.main.event;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_mine.main.datas.ExamTimeEntity;

public class ExamTimeEvent extends BaseEvent<ExamTimeEntity, String> {
}

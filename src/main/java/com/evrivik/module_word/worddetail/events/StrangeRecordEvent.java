/*
 * Posted by saveStrangeRecord with what 1, then what 4 carrying the inserted record and the word.
 */
package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;

public class StrangeRecordEvent extends BaseEvent<StrangeRecordEntity, String> {
}

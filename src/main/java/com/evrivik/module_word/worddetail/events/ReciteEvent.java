/*
 * Posted by saveReciteRecord with what 1, then what 4 carrying the saved record.
 */
package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;

public class ReciteEvent extends BaseEvent<ReciteRecordEntity, String> {
}

package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;

/**
 * 高频词背诵记录事件
 */
public class HighFrequencyReciteEvent extends BaseEvent<HighFrequencyReciteRecordEntity, String> {

}

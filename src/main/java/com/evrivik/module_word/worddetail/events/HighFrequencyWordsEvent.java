package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;

import java.util.List;

/**
 * Event for a word detail list, posted by WordDetailModel.loadHighFrequencyWordDetails.
 */
public class HighFrequencyWordsEvent extends BaseEvent<List<WordDetailEntity>, String> {
}

/*
 * Posted by WordDetailLoader.loadWordDetail with the word as tag: what 1 first, then what 4 with
 * the assembled detail.
 */
package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;

public class WordDetailEvent extends BaseEvent<WordDetailEntity, Boolean> {
}

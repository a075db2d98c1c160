package com.evrivik.module_word.wordindex.event;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * Carries the letter whose recite or high-frequency recite records a delete applies to, with state 1
 * before the work and state 4 after it.
 */
public class WordIndexStringEvent extends BaseEvent<String, Object> {
}

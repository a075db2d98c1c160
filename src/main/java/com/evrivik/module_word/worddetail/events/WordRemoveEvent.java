/*
 * Posted by removeStrangeRecord with what 1 and then what 4, each carrying the word.
 */
package com.evrivik.module_word.worddetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class WordRemoveEvent extends BaseEvent<String, String> {
}

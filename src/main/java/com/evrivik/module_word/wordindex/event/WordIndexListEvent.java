/*
 * Event type carrying a list of WordIndexEntity. The repository posts it with state 1 before a
 * load and with state 4 and the list afterwards.
 */
package com.evrivik.module_word.wordindex.event;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;

import java.util.List;

public class WordIndexListEvent extends BaseEvent<List<WordIndexEntity>, String> {
}

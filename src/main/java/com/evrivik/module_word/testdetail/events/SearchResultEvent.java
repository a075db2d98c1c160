/*
 * Posted by loadSearchTest: what 1 before the query, then what 4 with the wrapped word list.
 */
package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;

import java.util.List;

public class SearchResultEvent extends BaseEvent<List<TestDetailEntity>, String> {
}

/*
 * Posted by loadTestQuestion: what 1 with the word, then what 4 with the assembled question.
 */
package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;

public class TestQuestionEvent extends BaseEvent<TestDetailEntity, String> {
  // key - word
}

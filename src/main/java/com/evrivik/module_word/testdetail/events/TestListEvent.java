package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;

import java.util.List;

/**
 * 错题列表
 */
public class TestListEvent extends BaseEvent<List<TestDetailEntity>, String> {
}

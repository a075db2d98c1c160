package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class WordKeyEvent extends BaseEvent<String, String> {
}

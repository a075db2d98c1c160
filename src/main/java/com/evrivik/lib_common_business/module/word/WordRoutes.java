/*
 * ARouter path strings for the word provider and for its index, detail and test-detail routes.
 */
package com.evrivik.lib_common_business.module.word;

public interface WordRoutes {
    String WORD_PROVIDER_PATH = "/word/wordProvider";
    String WORD_INDEX_PATH = "/word/wordindex";
    String WORD_DETAIL_PATH = "/word/worddetail";
    String TEST_DETAIL_PATH = "/word/testdetail";
}

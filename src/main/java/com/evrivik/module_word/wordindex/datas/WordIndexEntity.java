/*
 * One letter's index row: Room fills only letter and count, and the @Ignore range, recite and
 * progress fields are set elsewhere.
 */
package com.evrivik.module_word.wordindex.datas;

import androidx.room.Ignore;

import lombok.Data;

@Data
public class WordIndexEntity {
    private String letter;
    private int count;
    @Ignore
    private int startIndex;
    @Ignore
    private int endIndex;
    @Ignore
    private int reciteCount;
    @Ignore
    private int progress;
}

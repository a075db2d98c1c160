/*
 * Serializable holder that pairs a word with an answer option; the correct flag carries @Ignore so
 * Room leaves it out of column mapping.
 */
package com.evrivik.module_word.db.word.entities;

import androidx.room.Ignore;

import java.io.Serializable;

import lombok.Data;

@Data
public class WordQuestionEntity implements Serializable {
    private String word;
    private String option;
    @Ignore
    private boolean correct;
}

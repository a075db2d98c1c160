/*
 * Room entity for the word_explain table, holding one explanation per row, with rows looked up
 * through the word index.
 */
package com.evrivik.module_word.db.word.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.Data;

@Data
@Entity(tableName="word_explain", indices = {@Index(value="word")})
public class WordExplainEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String word;
    private String explain;
}

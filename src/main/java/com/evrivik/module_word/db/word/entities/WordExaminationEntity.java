/*
 * Room entity for the word_examination table, holding a phrase and its explanation per word,
 * indexed on word for lookups.
 */
package com.evrivik.module_word.db.word.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.Data;

@Data
@Entity(tableName="word_examination", indices = {@Index(value="word")})
public class WordExaminationEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String word;
    private String phrase;
    private String explain;
}

/*
 * Room entity for the word_info table, holding a word's pronunciation, an index value and
 * frequency figures; it is Serializable so instances can be passed whole between components.
 */
package com.evrivik.module_word.db.word.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

@Data
@Entity(tableName = "word_info", indices = {@Index(value = "word"), @Index(value = "index")})
public class WordInfoEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String word;
    private String pronunciation;
    private String index;
    @ColumnInfo(name = "high_frequency")
    private int highFrequency;
    @ColumnInfo(name = "baidu_frequency")
    private int baiduFrequency;
    @ColumnInfo(name = "baidu_rate")
    private int baiduRate;

    // Only a stored value of exactly 1 counts as high frequency, so 0, 2 or -1 all read as false.
    public boolean isHighFrequency() {
        return highFrequency == 1;
    }
}

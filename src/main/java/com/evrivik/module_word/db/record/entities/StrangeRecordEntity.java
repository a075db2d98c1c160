/*
 * Room row marking one word as unfamiliar, stored at most once per word; Lombok generates the
 * accessors that Room maps.
 */
package com.evrivik.module_word.db.record.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * 陌生单词记录实体
 */
@Data
@Entity(tableName = "strange_record", indices = {@Index(value = "word", unique = true)})
public class StrangeRecordEntity implements Serializable {
    // Left at 0 so Room generates it on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // 单词名
    private String word;
    // 记录时间
    private String time;
}

/*
 * Room row marking one word as error-prone, stored at most once per word; Lombok's @Data supplies
 * the getters and setters that Room needs.
 */
package com.evrivik.module_word.db.record.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * 易错单词记录实体
 */
@Data
@Entity(tableName = "incorrect_record", indices = { @Index(value = "word", unique = true) })
public class IncorrectRecordEntity implements Serializable {

    // Left at 0 so Room assigns it on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // 单词名
    private String word;
    // 记录时间
    private String time;
}

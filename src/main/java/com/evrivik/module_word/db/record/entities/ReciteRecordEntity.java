/*
 * Room row for one recited word, unique per word and indexed on its first letter so the per-letter
 * count and delete queries in RecordDao stay indexed.
 */
package com.evrivik.module_word.db.record.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

/**
 * 背单词记录实体
 */
@Data
@Entity(tableName = "recite_record", indices = { @Index(value = "word", unique = true), @Index(value = "index") })
public class ReciteRecordEntity implements Serializable {
    // Room replaces 0 with a generated key on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // 单词名
    private String word;
    // 单词首字母（方便查询）
    private String index;
    // 记录时间
    private String time;
}

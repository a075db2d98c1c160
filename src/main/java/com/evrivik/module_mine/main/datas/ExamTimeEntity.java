/*
 * Configuration entry mapped by Gson; value holds the exam date string that DateUtils parses.
 */
package com.evrivik.module_mine.main.datas;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExamTimeEntity implements Serializable {

    private int id;
    private int appid;
    private String code;
    private String value;
}

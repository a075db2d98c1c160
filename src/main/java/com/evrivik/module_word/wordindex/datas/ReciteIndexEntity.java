/*
 * Letter and count pair; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.evrivik.module_word.wordindex.datas;

import lombok.Data;

@Data
public class ReciteIndexEntity {
    private String letter;
    private int count;
}

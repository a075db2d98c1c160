/*
 * Serializable holder for one option's text, with Lombok-generated accessors.
 */
package com.evrivik.module_word.testdetail.datas;

import java.io.Serializable;

import lombok.Data;

@Data
public class TestOptionEntity implements Serializable {

  private String content;
}

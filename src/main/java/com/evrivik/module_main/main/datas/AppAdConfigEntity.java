/*
 * Serializable holder for one app ad configuration; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.evrivik.module_main.main.datas;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppAdConfigEntity implements Serializable {
        private long id;
        private int appid;
        private String platform;
        private String channels;
        private String deviceIds;
        private String content;
}

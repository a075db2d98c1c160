/*
 * Holds one discovery list item as a serializable bean, with Lombok's @Data generating its
 * getters, setters, equals, hashCode and toString.
 */
package com.evrivik.module_discovery.main.datas;

import java.io.Serializable;

import lombok.Data;

@Data
public class DiscoveryMainEntity implements Serializable {

    private long id;
    private int appid;
    private String img;
    private String title;
    private String description;
    private String action;
    private int position;
}

/*
 * Serializable update record holding version name and code, notes, download URL, force flag and
 * targeting fields. Lombok generates accessors, toString, equals and hashCode, so the boolean
 * getter is isIsforce.
 */
package com.evrivik.lib_common_business.module.update;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class AppUpdateEntity implements Serializable {
    private long id;

    private long appid;

    private String platform;

    private String channels;

    private String versionname;

    private int versioncode;

    private String description;

    private String url;

    private String deviceIds;

    private boolean isforce;
}

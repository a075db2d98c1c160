/*
 * Serializable response body of the ad config request; Lombok @Data generates accessors, and
 * equality skips the superclass. fetchConfig reads only contentEntity.
 */
package com.evrivik.module_ad.main.datas;

import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class AppAdConfigEntity implements Serializable {

    private long id;
    private int appid;
    private String platform;
    private String channels;
    private int minVersionCode;
    private int maxVersionCode;
    private String content;
    private AppAdConfigContentEntity contentEntity;
    private int enable;
    private String createtime;
    private String updatetime;
}

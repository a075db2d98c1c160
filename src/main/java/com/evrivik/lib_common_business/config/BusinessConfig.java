/*
 * Process-wide holder for the debug flag and the channel name, created lazily with double-checked
 * locking. Lombok's @Data generates the getters and setters, and toString is written by hand.
 */
package com.evrivik.lib_common_business.config;

import lombok.Data;

@Data
public class BusinessConfig {

    /**
     * Read by AppBaseActivity to decide whether to show the debug panel; it is false until set.
     */
    private boolean debug;

    private String channelName;

    private static BusinessConfig instance;

    private BusinessConfig() {

    }

    public static BusinessConfig getInstance() {
        if (instance == null) {
            synchronized (BusinessConfig.class) {
                if (instance == null) {
                    instance = new BusinessConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        return "GlobalConfig(debug=" + isDebug() + ", channelName=" + getChannelName() + ")";
    }
}

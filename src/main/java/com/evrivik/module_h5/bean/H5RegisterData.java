package com.evrivik.module_h5.bean;

/**
 * A page's registration for an H5 message: when a message named what arrives, the page's JS
 * function action is called.
 */
public class H5RegisterData {
    private String what;
    private String action;

    public String getWhat() {
        return what;
    }

    public String getAction() {
        return action;
    }
}

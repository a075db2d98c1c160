package com.evrivik.lib_common_base.event;

/**
 * Message posted on the EventBus: an int code, an int argument, two payloads and a String tag.
 */
public class BaseEvent<A, B> {

    private int what;
    private int arg1;
    private A arg3;
    private B arg4;
    private String tag;

    public BaseEvent() {
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public A getArg3() {
        return arg3;
    }

    public void setArg3(A arg3) {
        this.arg3 = arg3;
    }

    public B getArg4() {
        return arg4;
    }

    public void setArg4(B arg4) {
        this.arg4 = arg4;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.evrivik.lib_common_business.network;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's reply envelope: code 1 is success (see NetworkFlags), msg explains a failure.
 */
@Getter
@Setter
public class BaseBean<T> {
    private int code;

    private String msg;

    private T data;
}

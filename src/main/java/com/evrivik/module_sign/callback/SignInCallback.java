/*
 * Empty interface; it declares no methods, so implementing it requires nothing.
 */
package com.evrivik.module_sign.callback;

public interface SignInCallback {

}

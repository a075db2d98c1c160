/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.evrivik.module_main.splash.api;

public interface SplashMarker {
}

/*
 * Declares no methods, so implementing it adds only the type and no obligations.
 */
package com.evrivik.module_test.main.contracts;

public interface TestMainCallback {
}

/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.evrivik.module_recite.main.contract;

public interface ReciteContract {
}

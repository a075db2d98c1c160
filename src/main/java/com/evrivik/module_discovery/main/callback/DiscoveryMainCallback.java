/*
 * Declares an empty interface with no members.
 */
package com.evrivik.module_discovery.main.callback;

public interface DiscoveryMainCallback {
}

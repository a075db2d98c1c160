/*
 * Route path of the discovery main screen, usable with ArouterNavigator.navigateToPath.
 */
package com.evrivik.lib_common_business.router.discovery;

public interface DiscoveryRoutes {
    String discoveryMainPath = "/discovery/discovery_main";
}

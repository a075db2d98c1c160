/*
 * Holds the router path "/ads/adProvider" that the ad provider service is reached by.
 */
package com.evrivik.lib_common_business.module.ads;

public interface AdPathConstants
{

    String ADS_PROVIDER_PATH = "/ads/" + "adProvider";

}

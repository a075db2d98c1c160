/*
 * Maps exact script request URLs to gzip-compressed asset paths served by LocalWebResourceLoader;
 * a request matches only if its URL string is identical, version and scheme included.
 */
package com.evrivik.module_h5.resource;

import java.util.HashMap;

public interface ILocalWebResourceConsts {
    HashMap<String, String> resourceMap = new HashMap<String, String>() {{
        put("https://cdn.bootcss.com/vue/2.5.16/vue.min.js", "js/vue.jsgz");
        put("https://cdn.bootcss.com/vue-router/3.0.1/vue-router.js", "js/vue-router.jsgz");
        put("https://cdn.bootcss.com/echarts/4.2.1/echarts.min.js", "js/echarts.jsgz");
        put("https://cdn.bootcss.com/zrender/4.0.7/zrender.min.js", "js/zrender.jsgz");
        put("https://cdn.bootcss.com/vuex/3.0.1/vuex.min.js", "js/vuex.jsgz");
    }};
}

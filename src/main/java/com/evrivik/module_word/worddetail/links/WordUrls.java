/*
 * Builds dictionary lookup URLs for a word on three public sites by appending the word, as given,
 * to each site's fixed prefix.
 */
package com.evrivik.module_word.worddetail.links;

public class WordUrls {

    public static String bingSearchUrl(String word) {
        return "https://cn.bing.com/dict/search?q=" + word;
    }

    // http://www.iciba.com/word?w=this
    public static String icibaUrl(String word) {
        return "http://www.iciba.com/word?w=" + word;
    }

    public static String youdaoUrl(String word) {
        return "http://www.youdao.com/w/eng/" + word;
    }

}

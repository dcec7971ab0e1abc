/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the cache modes a
 * request can name. The app names only NO_CACHE, and it is also the default, so nothing is cached.
 */
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** Every request goes to the server; no answer is stored or served from a cache. */
    NO_CACHE
}

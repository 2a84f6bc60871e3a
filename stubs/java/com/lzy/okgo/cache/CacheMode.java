/* Stand-in for the OkGo library (not served here): cache modes. Only NO_CACHE is used, and nothing is cached. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

// Stand-in for EasyFloat (not served here): float callbacks assembled through a builder.
package com.lzf.easyfloat.interfaces;

public class FloatCallbacks {
    public final OnFloatCallbacks createdResult;

    FloatCallbacks(OnFloatCallbacks createdResult) {
        this.createdResult = createdResult;
    }

    public static class Builder {
        public OnFloatCallbacks createdResult;

        public FloatCallbacks build() {
            return new FloatCallbacks(createdResult);
        }
    }
}

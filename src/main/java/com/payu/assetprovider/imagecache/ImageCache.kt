package com.payu.assetprovider.imagecache

import android.util.LruCache
import com.payu.assetprovider.model.ImageDetails

object ImageCache {
    /**
     * maxMemory is a Long, capped at Int range so a heap limit over 2 GB does not wrap negative.
     */
    val maxMemory = (Runtime.getRuntime().maxMemory()).coerceAtMost(Int.MAX_VALUE.toLong()).toInt() // in Bytes
    /**
     * With a 256 MB heap limit this allows about 32 MB of cached bitmaps.
     */
    val cacheSize = maxMemory / 8  // use 1/8th of the available memory for this memory cache.

    val cache = object : LruCache<String, ImageDetails?>(cacheSize) {
        // used to determine the size of the item
        // by default, it is 1
        // the size and maxSize is measured in the same unit
        override fun sizeOf(key: String, `val`: ImageDetails?): Int {
            // The cache size will be measured in bytes rather than number of items.
            return (`val`?.bitmap?.allocationByteCount) ?: super.sizeOf(key, `val`)
        }
    }


}

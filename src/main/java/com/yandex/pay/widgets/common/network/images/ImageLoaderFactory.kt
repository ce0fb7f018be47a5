/*
 * Builds a Coil ImageLoader with crossfade on, a memory cache with a byte cap, and a disk cache
 * with a byte cap kept in a subdirectory of the app cache directory.
 */
package com.yandex.pay.widgets.common.network.images

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

internal object ImageLoaderFactory {

    /**
     * relative is resolved against context.cacheDir, so loaders built with different values get
     * separate disk cache directories; each call builds a new loader.
     */
    fun newImageLoader(context: Context, relative: String): ImageLoader =
        ImageLoader.Builder(context)
            .diskCache {
                createDiskCache(context, relative)
            }
            .memoryCache {
                createMemoryCache(context)
            }
            .crossfade(true)
            .build()

    private fun createDiskCache(context: Context, relative: String): DiskCache =
        DiskCache.Builder()
            .directory(context.cacheDir.resolve(relative))
            .maxSizeBytes(DISK_CACHE_MAX_SIZE)
            .build()

    /**
     * The cap is a fixed byte count, 1,048,576 bytes, not a share of available memory.
     */
    private fun createMemoryCache(context: Context): MemoryCache =
        MemoryCache.Builder(context).maxSizeBytes(MEMORY_CACHE_MAX_SIZE).build()

    private const val MEMORY_CACHE_MAX_SIZE = 1024 * 1024 // 1 MBs
    private const val DISK_CACHE_MAX_SIZE = 10L * 1024 * 1024 // 10 MBs in bytes
}

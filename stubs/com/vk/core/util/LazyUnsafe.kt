// Stand-in for lazyUnsafe of the VK core utils (com.vk.core.util), which no registry serves: a lazy
// value without synchronization.
package com.vk.core.util

fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

// Stand-in for the String extensions of the VK core libraries (com.vk.core.extensions), which no
// registry serves. Only the members the carried code calls.
package com.vk.core.extensions

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

// Stand-in for VK core's plural string extension (com.vk.core.extensions.getPluralString), which no
// registry serves: the count's plural form with the count put in.
package com.vk.core.extensions

import android.content.Context
import androidx.annotation.PluralsRes

fun Context.getPluralString(@PluralsRes id: Int, count: Int): String = resources.getQuantityString(id, count, count)

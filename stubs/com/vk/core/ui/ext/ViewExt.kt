// Stand-in for com.vk.core.ui.ext's view helpers of VK core UI, which no registry serves: a child view looked up by id; only the member the carried code calls.
package com.vk.core.ui.ext

import android.view.View

fun View.findChildView(id: Int): View = requireNotNull(findViewById(id))

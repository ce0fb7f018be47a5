// Stand-in for VK core's OkHttp request extension (com.vk.core.extensions), which no registry
// serves: the tag an API call's request carries (none here, where no API call is sent).
package com.vk.core.extensions

import okhttp3.Request

fun Request.requestTag(): Any? = tag()

package com.vk.superapp.bridges.dto

import android.net.Uri

// представление запроса на проксирование
// url - адрес запроса
// method - тип метода POST,GET или другой.
// headers - заголовки
data class WebProxyRequest(
    val url: Uri,
    val method: String,
    val headers: Map<String, String>,
    val proxy: WebProxyInfo? = null
)

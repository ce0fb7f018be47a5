// Stand-in for the Yandex auth SDK's YandexAuthToken (com.yandex.authsdk 3.x): the OAuth token a login gives.
package com.yandex.authsdk

data class YandexAuthToken(val value: String, val expiresIn: Long)

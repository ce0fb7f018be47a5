// Stand-in for the Yandex auth SDK's YandexAuthResult (com.yandex.authsdk 3.x): how a login ended.
package com.yandex.authsdk

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: Exception) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}

// Stand-in for the Yandex auth SDK's YandexAuthLoginOptions (com.yandex.authsdk 3.x): the options of one login; the app uses the defaults.
package com.yandex.authsdk

class YandexAuthLoginOptions

// Stand-in for the Yandex auth SDK's YandexAuthOptions (com.yandex.authsdk 3.x), which no registry serves: the context the SDK works in.
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context)

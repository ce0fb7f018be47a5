// Stand-in for the Yandex auth SDK's YandexAuthSdk (com.yandex.authsdk 3.x): there is no Yandex account on this device, so every login ends Cancelled (not signed in) unless a test sets the result.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {

    /** Answers at once, without opening any screen, with [resultForTests]. */
    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
                Intent()

            override fun getSynchronousResult(
                context: Context,
                input: YandexAuthLoginOptions,
            ): SynchronousResult<YandexAuthResult> = SynchronousResult(resultForTests)

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult =
                resultForTests
        }

    companion object {
        /** The result every login gives; only tests change it. */
        @JvmStatic
        var resultForTests: YandexAuthResult = YandexAuthResult.Cancelled

        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}

package ru.telbevia.app.library.coreimpl.network.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the server asks for a captcha, hands its address to [CaptchaManager], waits for the
 * user's answer and repeats the request with the token.
 */
class CaptchaInterceptor(
    private val captchaManager: CaptchaManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val captchaUrl = response.header(CAPTCHA_HEADER)
        if (captchaUrl.isNullOrEmpty()) return response

        response.close()
        val token = runBlocking { captchaManager.requireCaptcha(header = captchaUrl) }
        return chain.proceed(
            request.newBuilder()
                .header(CAPTCHA_TOKEN_HEADER, token)
                .build()
        )
    }

    private companion object {
        const val CAPTCHA_HEADER = "X-Captcha-Url"
        const val CAPTCHA_TOKEN_HEADER = "X-Captcha-Token"
    }
}

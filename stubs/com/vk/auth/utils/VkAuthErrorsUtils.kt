// Stand-in for com.vk.auth.utils.VkAuthErrorsUtils of VK SuperApp Kit's auth UI, which no registry
// serves: an auth error as the screens show it. No VK server is reached here, so every error is a
// network error, shown with the plain text below.
package com.vk.auth.utils

import android.content.Context
import java.io.IOException

object VkAuthErrorsUtils {

    class VkError(
        private val message: String,
        private val isSilent: Boolean = false,
        private val isForceShowAsError: Boolean = false
    ) {
        val text: String get() = message

        fun getMessage(): String = message

        fun isSilent(): Boolean = isSilent

        fun isForceShowAsError(): Boolean = isForceShowAsError
    }

    fun isNetworkError(throwable: Throwable): Boolean = throwable is IOException

    fun getError(context: Context, throwable: Throwable): VkError = VkError("Нет соединения с сервером")

    fun forError(context: Context, throwable: Throwable): VkError = getError(context, throwable)
}

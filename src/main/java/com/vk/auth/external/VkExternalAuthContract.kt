/*
 * Defines the view callbacks an external-auth delegate uses for progress and error display.
 */
package com.vk.auth.external

import io.reactivex.rxjava3.core.Single

interface VkExternalAuthContract {

    interface View {

        fun <T : Any> wrapProgress(single: Single<T>): Single<T>

        fun showError(error: String)

    }

}

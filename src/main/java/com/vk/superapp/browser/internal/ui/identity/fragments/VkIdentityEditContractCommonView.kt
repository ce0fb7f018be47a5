/*
 * Lists the callbacks a presenter uses to report to its screen: labels, saved or deleted cards,
 * API errors, progress and reset. It also provides a nullable context for toasts and progress.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.content.Context

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityLabel

internal interface VkIdentityEditContractCommonView {
    fun getContext(): Context?

    fun showLabels(labels: List<WebIdentityLabel>)

    fun showApiError(error: VKApiException)

    fun showCardSaved(identityCard: WebIdentityCard)

    fun showCardDeleted(identityCard: WebIdentityCard)

    fun reset()

    fun showProgress()
}

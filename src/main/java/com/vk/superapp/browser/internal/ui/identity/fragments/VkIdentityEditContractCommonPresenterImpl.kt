/*
 * Implements the editing presenter by calling the identity API through apiBridge and reporting
 * results to a VkIdentityEditContractCommonView. The save methods choose add or edit by id and
 * share one subscribe helper, which shows progress and hands the returned card to showCardSaved.
 * loadLabels caches the label list after its first success. deleteCard maps the card type to a
 * delete call. Every subscription goes into one CompositeDisposable, which clearDisposables
 * empties.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.content.Context
import android.widget.Toast

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.browser.R
import com.vk.superapp.core.extensions.withProgress

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal open class VkIdentityEditContractCommonPresenterImpl(
    private val view: VkIdentityEditContractCommonView,
) : VkIdentityEditContractCommonPresenter {

    private val disposables = CompositeDisposable()
    /**
     * Server labels followed by the custom labels. It stays empty until the first successful load,
     * and after that loadLabels answers from it without a request.
     */
    private var labels = listOf<WebIdentityLabel>()

    override fun saveAddress(
        label: WebIdentityLabel,
        specifiedAddress: String,
        countyId: Int,
        cityId: Int,
        postalCode: String,
        id: Int
    ) {
        // An id of 0 means the card does not exist yet, so it is created; any other id edits that
        // card.
        if (id == 0) {
            val request = apiBridge
                .getIdentityApi()
                .addAddress(label, specifiedAddress, countyId, cityId, postalCode)
            subscribe(request)
        } else {
            val request = apiBridge
                .getIdentityApi()
                .editAddress(
                    WebIdentityAddress(label, specifiedAddress, postalCode, specifiedAddress, id, cityId, countyId)
                )
            subscribe(request)
        }
    }

    override fun loadLabels(type: String, customLabels: ArrayList<WebIdentityLabel>) {
        // The cache ignores type and customLabels, so a later call with different arguments still
        // gets the first result.
        if (labels.isNotEmpty()) {
            view.showLabels(labels)
            return
        }

        view.showProgress()
        val d = apiBridge
            .getIdentityApi()
            .getLabels(type)
            .subscribe({ vkLabels ->
                labels = vkLabels.toList() + customLabels.toList()
                view.showLabels(labels)
            }, {
                // A VKApiException is passed on to the view; any other error shows a toast and a reset.
                if (it is VKApiException) {
                    view.showApiError(it)
                } else {
                    Toast.makeText(view.getContext(), it.message, Toast.LENGTH_SHORT).show()
                    view.reset()
                }
            })
        disposables.add(d)
    }

    override fun saveEmail(label: WebIdentityLabel, email: String, id: Int) {
        if (id == 0) {
            val request = apiBridge.getIdentityApi().addEmail(label, email)
            subscribe(request)
        } else {
            val request = apiBridge.getIdentityApi().editEmail(WebIdentityEmail(label, email, id))
            subscribe(request)
        }
    }

    override fun deleteCard(identityCard: WebIdentityCard?) {
        if (identityCard == null) {
            return
        }

        view.showProgress()
        val id = identityCard.id
        val cardType = identityCard.type

        // Any card type other than address, email or phone returns before a request is made.
        val res = when (cardType) {
            "address" -> apiBridge.getIdentityApi().deleteAddress(id)
            "email" -> apiBridge.getIdentityApi().deleteEmail(id)
            "phone" -> apiBridge.getIdentityApi().deletePhone(id)
            else -> return
        }
        val d = res.subscribe({ deleted ->
            if (!deleted) {
                Toast.makeText(view.getContext(), R.string.identity_delete_error, Toast.LENGTH_SHORT).show()
                view.reset()
            } else {
                view.showCardDeleted(identityCard)
            }

        }, {
            Toast.makeText(view.getContext(), it.message, Toast.LENGTH_SHORT).show()
            view.reset()
        })

        disposables.add(d)
    }

    override fun savePhone(label: WebIdentityLabel, phone: String, id: Int) {
        if (id == 0) {
            val request = apiBridge.getIdentityApi().addPhone(label, phone)
            subscribe(request)
        } else {
            val request = apiBridge.getIdentityApi().editPhone(WebIdentityPhone(label, phone, id))
            subscribe(request)
        }
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * The view's context is cast to non-null Context for withProgress, so a null context throws
     * here. Each result is cast to WebIdentityCard, so every Single passed in must emit a card.
     * Errors other than VKApiException show nothing.
     */
    private fun subscribe(single: Single<*>) {
        disposables.add(single.withProgress(view.getContext() as Context)
            .subscribe(
                { view.showCardSaved(it as WebIdentityCard) },
                { if (it is VKApiException) Toast.makeText(view.getContext(), it.localizedMessage, Toast.LENGTH_SHORT).show() }
            ))
    }
}

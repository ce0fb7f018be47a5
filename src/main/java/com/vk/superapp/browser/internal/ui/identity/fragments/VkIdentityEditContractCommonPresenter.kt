/*
 * Declares what an identity-card editing presenter offers: loading labels for a card type, saving
 * an email, phone or address card, and deleting a card.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityLabel

internal interface VkIdentityEditContractCommonPresenter {

    fun loadLabels(type: String, customLabels: ArrayList<WebIdentityLabel>)

    fun saveEmail(label: WebIdentityLabel, email: String, id: Int)

    fun deleteCard(identityCard: WebIdentityCard?)

    fun savePhone(label: WebIdentityLabel, phone: String, id: Int)

    fun saveAddress(
        label: WebIdentityLabel, specifiedAddress: String, countyId: Int, cityId: Int, postalCode: String, id: Int
    )

}

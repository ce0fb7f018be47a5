/*
 * Converts identity API responses into the app's Web identity models: a whole card (phones,
 * emails, addresses, countries, cities and limits), a label list, or a single phone. Each card
 * list is built on its own from the matching nullable response list, and a missing list becomes an
 * empty mutable list. Entries that need an id fail fast when it is absent. The mapper holds no
 * state, so its methods can be called in any order.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityLimit
import com.vk.superapp.api.dto.identity.WebIdentityPhone

class IdentityMapper {
    /**
     * Phones, emails and addresses throw IllegalArgumentException from requireNotNull when an
     * entry has no id, which aborts the whole card. A null label id becomes 0.
     */
    fun mapCardData(response: IdentityGetCardResponseDto): WebIdentityCardData =
        WebIdentityCardData(
            phones = response.f()?.map { phone ->
                val id = requireNotNull(phone.a())
                WebIdentityPhone(
                    WebIdentityLabel(phone.b().a() ?: 0, phone.b().b()),
                    phone.c(),
                    id
                )
            }.orEmpty().toMutableList(),
            emails = response.d()?.map { email ->
                val id = requireNotNull(email.b())
                WebIdentityEmail(
                    WebIdentityLabel(email.c().a() ?: 0, email.c().b()),
                    email.a(),
                    id
                )
            }.orEmpty().toMutableList(),
            addresses = response.a()?.map { address ->
                val id = requireNotNull(address.d())
                WebIdentityAddress(
                    WebIdentityLabel(address.e().a() ?: 0, address.e().b()),
                    address.c(),
                    address.f(),
                    address.g(),
                    id,
                    address.a(),
                    address.b()
                )
            }.orEmpty().toMutableList(),
            countries = response.c()?.map { country ->
                WebCountry().apply {
                    id = country.a()
                    title = country.b()
                }
            }.orEmpty().toMutableList(),
            cities = response.b()?.map { city ->
                WebCity().apply {
                    id = city.a()
                    title = city.b()
                    // Only the id and title come from the response; the other city fields get
                    // fixed defaults.
                    region = ""
                    area = ""
                    important = false
                }
            }.orEmpty().toMutableList(),
            limits = response.e()?.map { limit ->
                WebIdentityLimit(
                    id = limit.b(),
                    value = limit.a()
                )
            }.orEmpty().toMutableList()
        )

    /**
     * Maps labels one to one and keeps their order; a null label id becomes 0, as it does in the
     * card.
     */
    fun mapLabels(response: List<IdentityLabelDto>) = response.map { label ->
        WebIdentityLabel(id = label.a() ?: 0, name = label.b())
    }

    /**
     * The caller supplies the label, and only the phone's two other values are read from the
     * response.
     */
    fun mapPhone(response: IdentityPhoneResponseDto, label: WebIdentityLabel) = WebIdentityPhone(
        label,
        response.b(),
        response.a()
    )
}

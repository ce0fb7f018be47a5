/*
 * Converts the profile BFF response into the ProfileBff domain model. toProfileBff builds the
 * result block and the data block, and hands personal information, contacts, addresses and
 * subscriptions to the per-type extension functions below. Null lists become empty lists. Only the
 * subscription path can reject input, and a rejected subscription is dropped from the list while
 * the rest of the profile is still built.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.ProfileBffResponse
import ru.telbevia.domain.models.domain.ProfileBff

// ── Address ────────────────────────────────────────────────────────────────── //
fun ProfileBffResponse.Address.toAddress() = ProfileBff.Address(
    addressId = addressId,
    addressValue = addressValue,
)

// ── Contact ────────────────────────────────────────────────────────────────── //
fun ProfileBffResponse.Contact.toContact() = ProfileBff.Contact(
    contactId = contactId,
    contactType = contactType,
    contactValue = contactValue,
    isConfirmed = isConfirmed,
)

// ── Subscription ───────────────────────────────────────────────────────────── //
fun ProfileBffResponse.Subscription.DeliveryTypeResponse.toDeliveryType():
        ProfileBff.DeliveryType? = try {
    // valueOf needs an exact, case-sensitive match between the response constant's name and a
    // ProfileBff.DeliveryType constant, and it throws IllegalArgumentException when there is none.
    ProfileBff.DeliveryType.valueOf(name)
} catch (e: IllegalArgumentException) {
    // A null here makes toSubscription discard the whole subscription instead of failing the
    // profile mapping.
    null
}

/**
 * Returns null when the id, a non-empty description, a known delivery type or the active flag is
 * missing; for example, a description of "" is rejected by takeIf.
 */
fun ProfileBffResponse.Subscription.toSubscription():
        ProfileBff.Subscription? {
    val id = subscriptionId ?: return null
    // The name is copied as it is, without the checks applied to the neighbouring fields.
    val name = subscriptionName
    val description = subscriptionDescription?.takeIf { it.isNotEmpty() } ?: return null
    val delivery = deliveryType?.toDeliveryType() ?: return null
    val active = isActive ?: return null

    // A missing subscriptionPoint or channel falls back to "PROFILE_UPDATE" or "WEB_APP" instead
    // of rejecting the subscription.
    return ProfileBff.Subscription(
        subscriptionId = id,
        subscriptionName = name,
        subscriptionDescription = description,
        deliveryType = delivery,
        isActive = active,
        subscriptionPoint = subscriptionPoint ?: "PROFILE_UPDATE",
        channel = channel ?: "WEB_APP",
        locationId = locationId,
    )
}

// ── PersonalInformation ────────────────────────────────────────────────────── //
fun ProfileBffResponse.PersonalInformation.toPersonalInformation() =
    ProfileBff.PersonalInformation(
        firstName = firstName,
        lastName = lastName,
        sex = sex,
    )

// ── Profile ────────────────────────────────────────────────────────────────── //
fun ProfileBffResponse.toProfileBff(): ProfileBff {
    val resultDomain = ProfileBff.Result(
        code = result.code,
        message = result.message,
        status = result.status,
        timestamp = result.timestamp,
    )

    // mapNotNull removes the subscriptions that toSubscription rejected, so three subscriptions
    // where one lacks isActive become two.
    val dataDomain = ProfileBff.Data(
        customerId = data.customerId,
        personalInformation = data.personalInformation?.toPersonalInformation(),
        contacts = data.contacts?.map { it.toContact() } ?: emptyList(),
        addresses = data.addresses?.map { it.toAddress() } ?: emptyList(),
        subscriptions = data.subscriptions
            ?.mapNotNull { it.toSubscription() }
            ?: emptyList(),
    )

    return ProfileBff(result = resultDomain, data = dataDomain)
}

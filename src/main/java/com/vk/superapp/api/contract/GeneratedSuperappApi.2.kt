package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.IdentityMapper
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.group.WebGroupMessageStatus
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.generated.apps.appsService
import com.vk.superapp.api.generated.identity.identityService
import com.vk.superapp.api.generated.messages.messagesService
import com.vk.superapp.api.generated.settings.settingsService
import com.vk.superapp.api.internal.extensions.toWebApiRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Groups the API areas; each nested class wraps one generated service and turns its responses into
 * Rx streams of web-layer types.
 */
@Suppress("UNUSED_PARAMETER", "unused")
internal class GeneratedSuperappApi {
    internal open class Messages : SuperappApi.Messages {
        /**
         * The factory object is itself the initializer, so the mapper is built on first use;
         * Kotlin's default lazy is synchronized, so concurrent first calls build it only once.
         */
        private val mapper = lazy(MessagesMapperFactory)

        override fun sendAppIntents(
            appId: Long,
            groupId: Long,
            intents: List<AppIntent>,
            key: String?,
        ): Observable<Boolean> {
            // appId and the notification app ids go through toInt(), which keeps only the low 32
            // bits, so they must fit in an Int: 4294967301 (2^32 + 5) would be sent as 5.
            return messagesService()
                .allowMessagesFromGroup(
                    groupId = UserId(value = groupId),
                    groupsId = null,
                    key = key,
                    uid = appId.toInt(),
                    interactions = AppIntent.toInteractions(intents),
                    eventIds = AppIntent.toEventIds(intents),
                )
                .toWebApiRequest()
                .toObservable()
                .map { response -> response == BaseOkResponseDto.OK }
        }

        override fun getGroupMessageStatus(
            groupId: Long,
            userId: UserId,
            intents: List<AppIntent>,
        ): Observable<WebGroupMessageStatus> {
            return messagesService()
                .isMessagesFromGroupAllowed(
                    groupId = UserId(value = groupId),
                    userId = userId,
                    interactions = AppIntent.toInteractions(intents),
                    eventIds = AppIntent.toEventIds(intents),
                )
                .toWebApiRequest()
                .toObservable()
                .map(mapper.value::toWeb)

        }
    }

    internal class Identity : SuperappApi.Identity {
        private val mapper = lazy { IdentityMapper() }

        override fun getIdentityCardData(): Single<WebIdentityCardData> {
            return identityService()
                .getCard()
                .toWebApiRequest()
                .toSingle()
                .map(mapper.value::toWeb)
        }

        override fun getIdentityLabels(type: String): Single<List<WebIdentityLabel>> {
            // Matches the raw string exactly against each constant's value; unknown or differently
            // cased input gives null instead of throwing as valueOf would.
            val typeDto = IdentityGetLabelsTypeDto.values().firstOrNull { it.value == type }
            return identityService()
                .getLabels(typeDto)
                .toWebApiRequest()
                .toSingle()
                .map(mapper.value::toWebLabels)
        }

        override fun addIdentityPhone(label: WebIdentityLabel, phoneNumber: String): Single<WebIdentityPhone> {
            // Only ids 1 to 3 have phone constants; any other id maps to null.
            val labelId = when (label.id) {
                1 -> IdentityAddPhoneLabelIdDto.ONE_
                2 -> IdentityAddPhoneLabelIdDto.TWO_
                3 -> IdentityAddPhoneLabelIdDto.THREE_
                else -> null
            }
            // Custom labels are sent by name, predefined ones by id
            return identityService()
                .addPhone(
                    phone = phoneNumber,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { response ->
                    WebIdentityPhone(label, response.phone, response.id)
                }
        }

        override fun editIdentityPhone(phone: WebIdentityPhone): Single<WebIdentityPhone> {
            val label = phone.label
            // Same id-to-constant rule as addIdentityPhone, using the edit enum.
            val labelId = when (phone.label.id) {
                1 -> IdentityEditPhoneLabelIdDto.ONE_
                2 -> IdentityEditPhoneLabelIdDto.TWO_
                3 -> IdentityEditPhoneLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .editPhone(
                    phoneId = phone.id,
                    phone = phone.formattedNumber,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> mapper.value.mapperPhone(dto, label) }
        }

        override fun deleteIdentityPhone(id: Int): Single<Boolean> {
            return identityService()
                .deletePhone(phoneId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }


        override fun addIdentityEmail(label: WebIdentityLabel, email: String): Single<WebIdentityEmail> {
            // Email constants exist only for ids 1 and 3, so id 2 maps to null here, unlike
            // phones.
            val labelId = when (label.id) {
                1 -> IdentityAddEmailLabelIdDto.ONE_
                3 -> IdentityAddEmailLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .addEmail(
                    email = email,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> WebIdentityEmail(label, email, dto.id) }

        }

        override fun editIdentityEmail(email: WebIdentityEmail): Single<WebIdentityEmail> {
            val label = email.label
            val labelId = when (label.id) {
                1 -> IdentityEditEmailLabelIdDto.ONE_
                3 -> IdentityEditEmailLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .editEmail(
                    emailId = email.id,
                    email = email.email,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { email }
        }

        override fun deleteIdentityEmail(id: Int): Single<Boolean> {
            return identityService()
                .deleteEmail(emailId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }


        override fun deleteIdentityAddress(id: Int): Single<Boolean> {
            return identityService()
                .deleteAddress(addressId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }

        override fun addIdentityAddress(
            label: WebIdentityLabel,
            specifiedAddress: String,
            countryId: Int,
            cityId: Int,
            postalCode: String
        ): Single<WebIdentityAddress> {
            // Address constants exist only for ids 1 and 2; id 3 maps to null.
            val labelId = when (label.id) {
                1 -> IdentityAddAddressLabelIdDto.ONE_
                2 -> IdentityAddAddressLabelIdDto.TWO_
                else -> null
            }
            return identityService()
                .addAddress(
                    countryId = countryId,
                    cityId = cityId,
                    address = specifiedAddress,
                    postalCode = postalCode,
                    labelId = if (!label.isCustom) labelId else null,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto ->
                    WebIdentityAddress(
                        label,
                        dto.fullAddress,
                        postalCode,
                        specifiedAddress,
                        dto.id,
                        cityId,
                        countryId,
                    )
                }
        }

        override fun editIdentityAddress(address: WebIdentityAddress): Single<WebIdentityAddress> {
            val label = address.label
            val labelId = when (label.id) {
                1 -> IdentityEditAddressLabelIdDto.ONE_
                2 -> IdentityEditAddressLabelIdDto.TWO_
                else -> null
            }
            return identityService()
                .editAddress(
                    addressId = address.id,
                    countryId = address.countryId,
                    cityId = address.cityId,
                    address = address.specifiedAddress,
                    postalCode = address.postalCode,
                    labelId = if (!label.isCustom) labelId else null,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> address.copy(fullAddress = dto.fullAddress) }

        }
    }

    internal class Settings : SuperappApi.Settings {
        private val mapper = lazy(SettingsMapperFactory)

        override fun deactivateService(
            service: String,
            authLabel: String?,
            isDeactivateAllAuthLabels: Boolean?,
        ): Observable<Boolean> {
            return settingsService()
                .deactivateService(
                    serviceName = service,
                    login = authLabel,
                    deactivateAllServices = isDeactivateAllAuthLabels
                )
                .toWebApiRequest()
                .toObservable()
                .map { result -> result == com.vk.api.generated.base.dto.BaseOkResponseDto.OK }
        }

        override fun authorizeExternalService(
            externalCode: String,
            vkExternalClient: String,
            redirectUri: String,
            service: String,
            codeVerifier: String?,
        ): Observable<Boolean> {
            // Arguments are positional, so their order must follow the service signature; the
            // fifth is always passed as null.
            return settingsService()
                .authorizeExternalService(
                    externalCode,
                    vkExternalClient,
                    redirectUri,
                    service,
                    null,
                    codeVerifier,
                )
                .toWebApiRequest()
                .toObservable()
                .map { result -> result == com.vk.api.generated.base.dto.BaseOkResponseDto.OK }
        }
    }

    internal class Notification : SuperappApi.Notification {
        override fun enableNotifications(appId: Long): Observable<Boolean> {
            return appsService()
                .allowNotifications(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it == BaseOkResponseDto.OK }
        }

        override fun disableNotifications(appId: Long): Observable<Boolean> {
            return appsService()
                .denyNotifications(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it == BaseOkResponseDto.OK }
        }

        override fun getNotificationSettings(appId: Long): Observable<Boolean> {
            return appsService()
                .isNotificationsAllowed(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it.isAllowed }
        }
    }
}

/*
 * Wraps the bonus card network calls: phone checks and SMS confirmation, card registration,
 * balance, FAQ, loyalty change, card history and validation by phone or card number. Nearly every
 * method runs its call on dispatchers.io, turns null string arguments into empty strings and maps
 * the network response to a domain model. The class keeps no mutable state, so callers may invoke
 * its methods in any order.
 */
package ru.telbevia.app.data.screens.bonuscard

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.ProfileGlobalFetcher
import ru.telbevia.app.data.global.mappers.BaseModelPhoneMapper
import ru.telbevia.app.data.global.mappers.toBonusBalance
import ru.telbevia.app.data.global.mappers.toChangeOrderModel
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.data.global.network.model.bonusfaq.FAQItemModel
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.BaseModelPhone
import ru.telbevia.domain.models.domain.BonusBalance
import ru.telbevia.domain.models.domain.CardRegistrationResponse
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.presentation.Gender

/**
 * Holds only injected collaborators; bonusCardPolicyChecks is read on each updateLoyalty call
 * rather than cached.
 */
class BonusCardRepository(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val baseModelPhoneMapper: BaseModelPhoneMapper,
    private val profileGlobalFetcher: ProfileGlobalFetcher
) {
    /**
     * A null phone is sent as an empty string, so the server, not this method, rejects it.
     */
    suspend fun checkPhone(phone: String?): BaseModelPhone = withContext(dispatchers.io) {
        baseModelPhoneMapper.toBaseModelPhone(api.checkPhone(phone = phone.orEmpty()))
    }

    suspend fun confirmPhone(phone: String?, code: String?): BaseModelPhone = withContext(dispatchers.io) {
        val response = api.confirmPhone(phone = phone.orEmpty(), smsCode = code.orEmpty())
        baseModelPhoneMapper.toBaseModelPhone(response)
    }

    suspend fun registerCard(
        phone: String?,
        name: String?,
        surname: String?,
        birthDate: String?,
        email: String?,
        gender: Gender?
    ): CardRegistrationResponse = withContext(dispatchers.io) {
        // Gender is passed as its value and stays null when absent, unlike the string fields,
        // which become empty strings.
        api.registerCard(
            phone = phone.orEmpty(),
            name = name.orEmpty(),
            surname = surname.orEmpty(),
            birthDate = birthDate.orEmpty(),
            email = email.orEmpty(),
            gender = gender?.value
        )
    }

    /**
     * Not suspending and not moved to another dispatcher; it returns whatever observeProfile
     * produces.
     */
    fun getProfileUpdates() = profileGlobalFetcher.observeProfile()

    suspend fun getBonusBalance(phone: String?): BonusBalance = withContext(dispatchers.io) {
        api.getBonusBalance(phone = phone.orEmpty()).toBonusBalance()
    }

    /**
     * Unlike getBonusBalance, this does not switch to dispatchers.io and runs in the caller's
     * coroutine context.
     */
    suspend fun getBonusBalanceSuspend(phone: String?): BonusBalance =
        api.getBonusBalanceSuspend(phone = phone.orEmpty()).toBonusBalance()

    suspend fun getBonusQuestions(): List<FAQItemModel> = withContext(dispatchers.io) {
        api.getBonusQuestions()
    }

    suspend fun updateLoyalty(phone: String?, loyaltyId: Int): ChangeOrderModel = withContext(dispatchers.io) {
        // The flag is 1 when getBonusCardChecked is true and 0 otherwise.
        api.updateLoyalty(phone.orEmpty(), loyaltyId, if (bonusCardPolicyChecks.getBonusCardChecked) 1 else 0).toChangeOrderModel()
    }

    /**
     * Returns the raw network model without mapping; page is forwarded unchanged.
     */
    suspend fun getCardHistory(cardNumber: String?, phone: String?, page: Int): CardHistoryModelNet =
        withContext(dispatchers.io) {
            api.getCardHistory(cardNumber.orEmpty(), phone.orEmpty(), page)
        }

    suspend fun setPhoneValidate(phone: String?): BaseModelPhone = withContext(dispatchers.io) {
        baseModelPhoneMapper.toBaseModelPhone(
            api.setPhoneValidate(
                phone = phone.orEmpty()
            )
        )
    }

    /**
     * Card validation is also mapped to BaseModelPhone.
     */
    suspend fun setCardValidate(cardNumber: String?): BaseModelPhone = withContext(dispatchers.io) {
        baseModelPhoneMapper.toBaseModelPhone(
            api.setCardNumberValidate(
                cardNumber = cardNumber.orEmpty()
            )
        )
    }

    suspend fun setSmsPhone(phone: String?, code: String?): BonusBalance = withContext(dispatchers.io) {
        api.setSmsPhone(phone = phone.orEmpty(), smsCode = code.orEmpty()).toBonusBalance()
    }

    /**
     * Both arguments are non-null and go to the API as given.
     */
    suspend fun setSmsCard(cardNumber: String, code: String): BonusBalance = withContext(dispatchers.io) {
        api.setSmsCardNumber(smsCode = code, cardNumber = cardNumber).toBonusBalance()
    }
}

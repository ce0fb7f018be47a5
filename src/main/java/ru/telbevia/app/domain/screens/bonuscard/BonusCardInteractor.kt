/*
 * Passes bonus-card requests through to BonusCardRepository and hands back the repository's result
 * unchanged. Each suspend method wraps its single repository call in
 * withContext(dispatchers.main), so the call runs on whatever dispatcher the provider returns as
 * main, and the caller resumes in its own context afterwards. The class stores only its two
 * constructor dependencies. getEventsFlow is the one non-suspend path: it returns the repository's
 * flow directly, with no context switch.
 */
package ru.telbevia.app.domain.screens.bonuscard

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.data.global.network.model.bonusfaq.FAQItemModel
import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.BaseModelPhone
import ru.telbevia.domain.models.domain.BonusBalance
import ru.telbevia.domain.models.domain.CardRegistrationResponse
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.presentation.Gender

class BonusCardInteractor(
    private val repository: BonusCardRepository,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * The card number goes to the repository as given; any check on its format happens beyond this
     * method.
     */
    suspend fun getBonusBalance(cardNumber: String): BonusBalance {
        return withContext(dispatchers.main) {
            repository.getBonusBalance(cardNumber)
        }
    }

    /**
     * dateFrom and page are forwarded unchanged, so the repository alone decides how pages are
     * numbered and how the date string is parsed.
     */
    suspend fun getCardHistory(cardNumber: String, dateFrom: String, page: Int): CardHistoryModelNet {
        return withContext(dispatchers.main){
            repository.getCardHistory(cardNumber, dateFrom, page)
        }
    }

    suspend fun getBonusQuestions(): List<FAQItemModel> {
        return withContext(dispatchers.main) {
            repository.getBonusQuestions()
        }
    }

    suspend fun confirmPhone(phone: String, code: String): BaseModelPhone {
        return withContext(dispatchers.main) {
            repository.confirmPhone(phone, code)
        }
    }

    suspend fun updateLoyalty(cardNumber: String, loyaltyValue: Int): ChangeOrderModel {
        return withContext(dispatchers.main) {
            repository.updateLoyalty(cardNumber, loyaltyValue)
        }
    }

    suspend fun setSmsPhone(phone: String, code: String): BonusBalance {
        return withContext(dispatchers.main) {
            repository.setSmsPhone(phone, code)
        }
    }

    suspend fun setSmsCard(cardNumber: String, code: String): BonusBalance {
        return withContext(dispatchers.main) {
            repository.setSmsCard(cardNumber, code)
        }
    }

    suspend fun checkPhone(phone: String): BaseModelPhone {
        return withContext(dispatchers.main) {
            repository.checkPhone(phone)
        }
    }

    suspend fun setCardValidate(cardNumber: String): BaseModelPhone {
        return withContext(dispatchers.main) {
            repository.setCardValidate(cardNumber)
        }
    }

    suspend fun setPhoneValidate(phone: String): BaseModelPhone {
        return withContext(dispatchers.main) {
            repository.setPhoneValidate(phone)
        }
    }

    /**
     * The arguments are passed by position, so this order has to match the repository's parameter
     * order. A null gender is forwarded as null.
     */
    suspend fun registerCard(
        phone: String,
        name: String,
        surname: String,
        birthDate: String,
        email: String,
        gender: Gender?
    ): CardRegistrationResponse {
        return withContext(dispatchers.main) {
            repository.registerCard(
                phone,
                name,
                surname,
                birthDate,
                email,
                gender
            )
        }
    }
    /**
     * The star-projected SharedFlow lets collectors read each element only as Any?, so they need
     * to check its type themselves.
     */
    fun getEventsFlow(): SharedFlow<*> {
        return repository.getProfileUpdates()
    }

}

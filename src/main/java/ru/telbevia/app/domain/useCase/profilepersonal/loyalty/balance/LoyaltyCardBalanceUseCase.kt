/*
 * Fetches the loyalty card balance from its repository on the IO dispatcher and maps the response
 * into the domain LoyaltyCardBalance model.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance.LoyaltyCardBalanceRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.profile.loyalty.balance.LoyaltyCardBalanceResponse
import ru.telbevia.domain.models.domain.profile.loyalty.balance.LoyaltyCardBalance

class LoyaltyCardBalanceUseCase(
    private val loyaltyCardBalanceRepository: LoyaltyCardBalanceRepository,
    private val dispatchers: DispatcherProvider
) {


    /**
     * withContext runs both the repository call and the mapping on the IO dispatcher; an exception
     * from the repository is rethrown to the caller.
     */
    suspend operator fun invoke(): LoyaltyCardBalance = withContext(dispatchers.io) {
        loyaltyCardBalanceRepository.getLoyaltyCardBalance().toDomain()
    }

    /**
     * Alias for invoke, so callers may use either form.
     */
    suspend fun getLoyaltyCardBalance(): LoyaltyCardBalance = invoke()

    /**
     * Copies five fields one to one; as a member extension it is usable only within this class's
     * scope.
     */
    fun LoyaltyCardBalanceResponse.toDomain() = LoyaltyCardBalance(
        balance = balance,
        cardNumber = cardNumber,
        phone = phone,
        cardStatus = cardStatus,
        possibilityWriteOff = possibilityWriteOff
    )
}

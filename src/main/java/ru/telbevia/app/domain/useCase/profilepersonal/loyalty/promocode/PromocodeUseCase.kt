/*
 * Loads promocodes by handing the call straight to the repository, so its result and any thrown
 * error pass through unchanged.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.promocode

import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.promocode.PromocodeRepository

public class PromocodeUseCase(
    private val promocodeRepository: PromocodeRepository,
) {
    public suspend fun loadPromocode() = promocodeRepository.getPromocodes()
}

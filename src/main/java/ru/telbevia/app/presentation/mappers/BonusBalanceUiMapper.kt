/*
 * Turns a domain BonusBalance into the BonusBalanceUi shown to the user, and works in one
 * direction only. The login profile and each card are rebuilt as the UI model's nested Login and
 * Cards types, while warning passes through as is.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.BonusBalance
import ru.telbevia.domain.models.presentation.BonusBalanceUi

class BonusBalanceUiMapper {

    fun toBonusBalanceUi(model: BonusBalance): BonusBalanceUi {
        return BonusBalanceUi(
            login = model.login?.let {
                // Runs only for a present login; otherwise login is null in the result.
                BonusBalanceUi.Login(
                    id = it.id,
                    email = it.email,
                    emailConfirm = it.emailConfirm,
                    name = it.name,
                    lastName = it.lastName,
                    secondName = it.secondName,
                    gender = it.gender,
                    phone = it.phone,
                    picture = it.picture,
                    card = it.card,
                    birthday = it.birthday,
                    address = it.address,
                    token = it.token
                )
            },
            cards = model.cards?.map {
                // A null cards list stays null and an empty one maps to an empty list. Card order
                // is kept, because map builds its result in source order: two source cards give
                // two Cards in the same positions.
                BonusBalanceUi.Cards(
                    number = it.number,
                    status = it.status,
                    message = it.message,
                    activeBalance = it.activeBalance,
                    activeBalanceHuman = it.activeBalanceHuman,
                    activeWithdrawalDate = it.activeWithdrawalDate,
                    activeWithdrawal = it.activeWithdrawal,
                    activeWithdrawalHuman = it.activeWithdrawalHuman,
                    inactiveBalance = it.inactiveBalance,
                    inactiveBalanceHuman = it.inactiveBalanceHuman,
                )
            },
            warning = model.warning
        )
    }
}

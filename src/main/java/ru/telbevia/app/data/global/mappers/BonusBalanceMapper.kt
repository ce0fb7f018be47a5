/*
 * Converts a bonus-balance network response into the domain BonusBalance, and that domain model
 * into BonusBalanceUi. Each step copies the login block, the card list and the warning unchanged.
 * Data goes response to domain to UI. Each step has a plain function plus an extension wrapper
 * that only calls it.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.responses.BonusBalanceResponse
import ru.telbevia.domain.models.domain.BonusBalance
import ru.telbevia.domain.models.presentation.BonusBalanceUi

/**
 * A null login or card list stays null instead of becoming an empty object or list. Cards are
 * mapped one for one, keeping their order.
 */
fun toBonusBalance(response: BonusBalanceResponse): BonusBalance =
    BonusBalance(
        login = response.login?.let {
            // Every login field, token included, is copied as is. Nothing is validated or masked
            // at this step.
            BonusBalance.Login(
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
        cards = response.cards?.map {
            // Raw amounts and their Human counterparts are carried side by side. No value is
            // formatted or recomputed here.
            BonusBalance.Cards(
                number = it.number,
                status = it.status,
                message = it.message,
                activeBalance = it.activeBalance,
                activeBalanceHuman = it.activeBalanceHuman,
                activeWithdrawalDate = it.activeWithdrawalDate,
                activeWithdrawal = it.activeWithdrawal,
                activeWithdrawalHuman = it.activeWithdrawalHuman,
                inactiveBalance = it.inactiveBalance,
                inactiveBalanceHuman = it.inactiveBalanceHuman
            )
        },
        warning = response.warning
    )

/**
 * Mirrors toBonusBalance one level up, with the same fields and the same null handling. A field
 * added to one step but not the other is silently dropped on the way to the UI.
 */
fun toBonusBalanceUi(model: BonusBalance): BonusBalanceUi =
    BonusBalanceUi(
        login = model.login?.let { login ->
            BonusBalanceUi.Login(
                id = login.id,
                email = login.email,
                emailConfirm = login.emailConfirm,
                name = login.name,
                lastName = login.lastName,
                secondName = login.secondName,
                gender = login.gender,
                phone = login.phone,
                picture = login.picture,
                card = login.card,
                birthday = login.birthday,
                address = login.address,
                token = login.token
            )
        },
        cards = model.cards?.map { card ->
            BonusBalanceUi.Cards(
                number = card.number,
                status = card.status,
                message = card.message,
                activeBalance = card.activeBalance,
                activeBalanceHuman = card.activeBalanceHuman,
                activeWithdrawalDate = card.activeWithdrawalDate,
                activeWithdrawal = card.activeWithdrawal,
                activeWithdrawalHuman = card.activeWithdrawalHuman,
                inactiveBalance = card.inactiveBalance,
                inactiveBalanceHuman = card.inactiveBalanceHuman
            )
        },
        warning = model.warning
    )

/**
 * Needed because the plain function and this extension both compile to a static method taking a
 * BonusBalanceResponse in the same file class.
 */
@JvmName("toBonusBalanceExtension")
fun BonusBalanceResponse.toBonusBalance(): BonusBalance = toBonusBalance(this)

/**
 * Same reason as the other extension: it avoids a JVM signature clash with
 * toBonusBalanceUi(BonusBalance).
 */
@JvmName("toBonusBalanceUiExtension")
fun BonusBalance.toBonusBalanceUi(): BonusBalanceUi = toBonusBalanceUi(this)

class BonusBalanceMapper

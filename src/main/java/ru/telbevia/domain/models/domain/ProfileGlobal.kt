/*
 * Holds the signed-in user's profile as one mutable object: identity fields, confirmation flags,
 * the auth token, newsletter subscriptions and bonus cards with their balances. map copies a
 * Profile into it field by field and turns nested subscriptions and card entries into the nested
 * types declared here. clear resets every field to the same defaults the constructor gives.
 * Because the fields are overwritten in place, anyone holding this instance sees the new values
 * after either call.
 */
package ru.telbevia.domain.models.domain

import ru.telbevia.core_ui.intOrZero

data class ProfileGlobal(// Пользователь
                                     var id: String = "",// Id
                                     var email: String = "", // Электронный адрес
                                     var authMessage: String? = null,
                                     var emailConfirm: Boolean = false,
                                     var phoneConfirm: Boolean = false,
                                     var passwordConfirm: Boolean = false,
                                     var name: String = "", // Имя
                                     var lastName: String = "", // Фамилия
                                     var secondName: String = "", // Отчество
                                     var gender: String = "", // Пол
                                     var phone: String = "", // Телефон
                                     var picture: String = "", // Аватарка
                                     var birthday: String = "", // Дата рождения
                                     var token: String? = "", //токен авторизации
                                     var subscribes: List<Subscribe>? = ArrayList(), // подписки на рассылки
                                     var cardNumber: ArrayList<String>? = ArrayList(), // номера карт
                                     var cardData: ArrayList<BonusCard>? = ArrayList(),// массив карта / бонус
                                     ) {
    data class Subscribe(var id: String = "", var title: String = "", var description: String? = "", var active: Byte = 0)

    /**
     * status has no default, so every BonusCard must be given one explicitly, while isRegistered
     * starts as ON_REGISTER.
     */
    data class BonusCard(var fullNumber: String = "", var number: String = "", var balance: Int? = 0,
                         var balanceActive: Int? = 0, var isRegistered: CardStatus = CardStatus.ON_REGISTER, var status: String?,
                         var withdrawalCount: Int? = 0, var withdrawalUnixtime: Long? = 0, var withdrawalTime: String? = "",
                         var soonAvailableBonuses: List<SoonAvailableBonuses> = emptyList()) {
        data class SoonAvailableBonuses(val date: String, val amount: Double)
    }
    data class UserConfirmation(var phoneConfirm: Boolean, var emailConfirm: Boolean, var passwordConfirm: Boolean)

    /**
     * Only 0 and 1 are recognised, and any other code, such as 2 or -1, falls to ON_REGISTER;
     * since map passes 0 for a null isRegistered, a missing value reads as BLOCKED.
     */
    private fun mapCardStatus(status: Int) =
        when (status) {
            0 -> CardStatus.BLOCKED
            1 -> CardStatus.ACTIVE
            else -> CardStatus.ON_REGISTER
        }


    fun clear() {
        id = ""
        email = ""
        authMessage = null
        emailConfirm = false
        phoneConfirm = false
        passwordConfirm = false
        name = ""
        lastName = ""
        secondName = ""
        gender = ""
        phone = ""
        picture = ""
        birthday = ""
        token = ""
        subscribes = ArrayList()
        cardNumber = ArrayList()
        cardData = ArrayList()
    }

    fun map(profile: Profile) {
        this.id = profile.id
        this.email = profile.email
        this.name = profile.name
        this.lastName = profile.lastName
        this.secondName = profile.secondName
        this.gender = profile.gender
        this.phone = profile.phone
        this.picture = profile.picture
        this.birthday = profile.birthday
        this.token = profile.token
        // A null subscribes in the Profile leaves this field null rather than an empty list,
        // unlike clear.
        this.subscribes = profile.subscribes?.map {
            Subscribe(it.id, it.title, it.description, it.active)
        }

        this.cardNumber = profile.cards
        authMessage = profile.authMessage
        // A missing userConfirmation leaves all three flags false.
        phoneConfirm = profile.userConfirmation?.phoneConfirm ?: false
        emailConfirm = profile.userConfirmation?.emailConfirm ?: false
        passwordConfirm = profile.userConfirmation?.passwordConfirm ?: false

        // The existing cardData list is emptied and refilled rather than replaced; if cardData had
        // been set to null, both safe calls are skipped and no cards are loaded.
        cardData?.clear()
        // Each cardData entry is destructured into its key, stored as fullNumber, and its data,
        // whose own number becomes the short number; a null cardData in the Profile adds nothing.
        cardData?.addAll(profile.cardData?.map { (number, data) ->
            BonusCard(
                fullNumber = number,
                number = data.number ?: "",
                balance = data.balance?.toInt().intOrZero(),
                balanceActive = data.balanceActive?.toInt().intOrZero(),
                isRegistered = mapCardStatus(data.isRegistered ?: 0),
                status = data.status,
                withdrawalCount = data.withdrawalCount?.toInt().intOrZero(),
                withdrawalUnixtime = data.withdrawalUnixtime,
                withdrawalTime = data.withdrawalTime,
                soonAvailableBonuses = data.soonAvailable?.map {
                    // A null soonAvailable list gives the card an empty list instead.
                    BonusCard.SoonAvailableBonuses(it.date, it.amount)
                } ?: emptyList()
            )
        } ?: emptyList())
    }
}

/*
 * Bonus balance holder that combines an optional login profile, an optional card list and a
 * warning text; all three are mutable and nullable.
 */
package ru.telbevia.domain.models.domain

import java.util.ArrayList

class BonusBalance (
    var login: Login?,
    var cards: List<Cards>?,
    var warning: String?
) {

    /**
     * Profile of the login; only id and the card list are non-null, and card is a mutable
     * ArrayList.
     */
    class Login(
        var id: String,
        var email: String?,
        var emailConfirm: String?,
        var name: String?,
        var lastName: String?,
        var secondName: String?,
        var gender: String?,
        var phone: String?,
        var picture: String?,
        var card: ArrayList<String>,
        var birthday: String?,
        var address: ArrayList<String>?,
        var token: String?
    )

    /**
     * One bonus card; the active balance and withdrawal amounts are non-null Ints, each paired
     * with a nullable Human string.
     */
    class Cards(
        var number: String?,
        var status: String?,
        var message: String?,
        var activeBalance: Int,
        var activeBalanceHuman: String?,
        var activeWithdrawalDate: String?,
        var activeWithdrawal: Int,
        var activeWithdrawalHuman: String?,
        var inactiveBalance: Int?,
        var inactiveBalanceHuman: String?
    )

}

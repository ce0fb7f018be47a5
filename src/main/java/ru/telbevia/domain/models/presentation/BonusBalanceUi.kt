/*
 * Parcelable presentation model of a bonus balance: an optional login profile, an optional list of
 * cards and an optional warning text. Parcelize builds the parcel code from the constructor
 * properties, so the whole tree can be put into a Bundle and passed between Android components.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BonusBalanceUi(
    var login: Login?,
    var cards: List<Cards>?,
    var warning: String?
) : Parcelable {

    @Parcelize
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

    ) : Parcelable


    /**
     * Each card holds its amounts both as Int values and as separate ready-made String versions.
     * Only the inactive balance may be null.
     */
    @Parcelize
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
        var inactiveBalanceHuman: String?,
    ) : Parcelable
}

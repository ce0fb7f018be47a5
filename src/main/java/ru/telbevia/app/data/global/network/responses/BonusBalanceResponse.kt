/*
 * Models a bonus balance reply as kotlinx.serialization classes. Parcelize makes them Parcelable,
 * so a decoded object can be passed between Android components. The nested Login and Cards classes
 * hold the account and the balance of each card, and every property stays a var after decoding.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each JSON key. The login, cards and warning properties lack EncodeDefault, so
 * when they are null they are left out on encoding unless the Json instance sets encodeDefaults.
 */
@Serializable
@Parcelize
class BonusBalanceResponse(
    @SerialName("login")
    var login: Login? = null,

    @SerialName("cards")
    var cards: List<Cards>? = null,

    @SerialName("warning")
    var warning: String? = null
) : Parcelable {

    /**
     * The id and card properties have no default, so decoding fails if either key is missing. For
     * each String? field, a missing key gives "" while an explicit JSON null gives null.
     * EncodeDefault writes those "" values out on encoding.
     */
    @Serializable
    @Parcelize
    @OptIn(ExperimentalSerializationApi::class)
    class Login(
        @SerialName("id")
        var id: String,

        @EncodeDefault
        @SerialName("email")
        var email: String? = "",

        @EncodeDefault
        @SerialName("email_confirm")
        var emailConfirm: String? = "",

        @EncodeDefault
        @SerialName("name")
        var name: String? = "",

        @EncodeDefault
        @SerialName("last_name")
        var lastName: String? = "",

        @EncodeDefault
        @SerialName("second_name")
        var secondName: String? = "",

        @EncodeDefault
        @SerialName("gender")
        var gender: String? = "",

        @EncodeDefault
        @SerialName("phone")
        var phone: String? = "",

        @EncodeDefault
        @SerialName("picture")
        var picture: String? = "",

        @SerialName("card")
        var card: ArrayList<String>,

        @EncodeDefault
        @SerialName("birthday")
        var birthday: String? = "",

        @SerialName("address")
        var address: ArrayList<String>? = null,

        @EncodeDefault
        @SerialName("token")
        var token: String? = ""
    ) : Parcelable

    /**
     * Each integer balance sits beside its _human string form. activeBalance and activeWithdrawal
     * are non-null Int, so a JSON null there fails decoding unless the Json instance coerces input
     * values. inactiveBalance accepts null.
     */
    @Serializable
    @Parcelize
    @OptIn(ExperimentalSerializationApi::class)
    class Cards(
        @EncodeDefault
        @SerialName("number")
        var number: String? = "",

        @EncodeDefault
        @SerialName("status")
        var status: String? = "",

        @SerialName("message")
        var message: String? = null,

        @EncodeDefault
        @SerialName("active_balance")
        var activeBalance: Int = 0,

        @EncodeDefault
        @SerialName("active_balance_human")
        var activeBalanceHuman: String? = "",

        @EncodeDefault
        @SerialName("active_withdrawal_date")
        var activeWithdrawalDate: String? = "",

        @EncodeDefault
        @SerialName("active_withdrawal")
        var activeWithdrawal: Int = 0,

        @EncodeDefault
        @SerialName("active_withdrawal_human")
        var activeWithdrawalHuman: String? = "",

        @EncodeDefault
        @SerialName("inactive_balance")
        var inactiveBalance: Int? = 0,

        @EncodeDefault
        @SerialName("inactive_balance_human")
        var inactiveBalanceHuman: String? = ""
    ) : Parcelable
}

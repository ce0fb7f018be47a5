/*
 * Describes a user profile decoded with kotlinx.serialization: basic identity fields,
 * subscriptions, authentication details and bonus card data. The two card fields go through the
 * custom AnyToStringDeserializer and CardDataDeserializer instead of the default list and map
 * handling. The isRegister and isAuth flags are computed from action when the object is built.
 */
package ru.telbevia.domain.models.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.serializers.AnyToStringDeserializer
import ru.telbevia.domain.serializers.CardDataDeserializer

/**
 * Fields without a default value are required, so a payload missing any of them, such as phone or
 * birthday, fails to decode. Nullable fields with defaults may be absent and stay null.
 */
@Serializable
data class Profile(
    // --- 1. Базовая информация о пользователе ---
    val id: String,
    val email: String,
    var name: String,
    @SerialName("last_name") var lastName: String,
    @SerialName("second_name") val secondName: String,
    var gender: String,
    var phone: String,
    val picture: String,
    val birthday: String,

    // --- 2. Данные подписок ---
    @SerialName("subscribe") var subscribes: ArrayList<Subscribe>? = null,

    // --- 3. Аутентификация и технические данные ---
    val token: String? = null,
    val action: String? = null,
    @SerialName("auth_message") val authMessage: String? = null,
    @SerialName("user_confirmation") val userConfirmation: UserConfirmation? = null,

    // --- 4. Данные бонусных карт ---
    @SerialName("card")
    @Serializable(with = AnyToStringDeserializer::class)
    val cards: ArrayList<String>? = null,
    @SerialName("card_data")
    @Serializable(with = CardDataDeserializer::class)
    val cardData: Map<String, BonusCard>? = null,

    val vkAccessToken: String? = null
) : BaseModel() {

    // --- Вспомогательные модели ---

    @Serializable
    data class Subscribe(
        val id: String,
        val title: String,
        val description: String? = null,
        var active: Byte
    )

    /**
     * Контейнер для данных по одной конкретной бонусной карте.
     * Этот класс описывает структуру одной записи ВНУТРИ поля "card_data".
     */
    @Serializable
    data class BonusCard(
        // Все поля сделаны опциональными (nullable).
        val number: String? = null,
        val balance: Double? = null,
        @SerialName("balance_active") val balanceActive: Double? = null,
        val status: String? = null,

        @SerialName("is_registred") val isRegistered: Int? = null,
        @SerialName("withdrawal_count") val withdrawalCount: Double? = null,
        @SerialName("withdrawal_unixtime") val withdrawalUnixtime: Long? = null,
        @SerialName("withdrawal_time") val withdrawalTime: String? = null,

        @SerialName("soon_available") val soonAvailable: List<SoonAvailableBonusesNet>? = null
    ) {
        /**
         * Both date and amount are required, so a soon_available entry missing either one makes
         * the whole profile fail to decode.
         */
        @Serializable
        data class SoonAvailableBonusesNet(
            val date: String,
            val amount: Double
        )
    }

    /**
     * None of the three flags has a default, so a user_confirmation object must carry all three
     * keys.
     */
    @Serializable
    data class UserConfirmation(
        @SerialName("phone_confirm") val phoneConfirm: Boolean,
        @SerialName("email_confirm") val emailConfirm: Boolean,
        @SerialName("password_confirm") val passwordConfirm: Boolean
    )

    // Serialized as well; defaults are derived from the action value
    val isRegister: Boolean = action == PROFILE_ACTION_REGISTER
    /**
     * For example, action "register" gives isRegister true and isAuth false, while a null or
     * unknown action leaves both false.
     */
    val isAuth: Boolean = action == PROFILE_ACTION_AUTH

    /**
     * The comparison uses exact string equality, so it is case-sensitive: "Auth" sets neither
     * flag.
     */
    companion object {
        private const val PROFILE_ACTION_AUTH = "auth"
        private const val PROFILE_ACTION_REGISTER = "register"
    }
}

// Stand-in for com.vk.stat.sak.scheme.SchemeStatSak, the generated SAK (SuperApp Kit) analytics
// scheme of the VK stat library, which no registry serves. Only the types and members the carried
// code names.
package com.vk.stat.sak.scheme

import com.google.gson.annotations.SerializedName

class SchemeStatSak {

    enum class EventScreen {
        NOWHERE, AUTH_PASSWORD, HAVE_ACCOUNT_CREDENTIALS, HAVE_ACCOUNT_SUPPORT, OAUTH_ESIA, OAUTH_MAIL, OAUTH_OK,
        OAUTH_SBER, REGISTRATION_EXISTENT_ACCOUNT, REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD, REGISTRATION_PASSWORD,
        REGISTRATION_PASSWORD_ADD, START_PROCEED_AS, VERIFICATION_ASK_NUMBER
    }

    /** The main SAK event: its ids, time, screen and payload. */
    class EventProductMain private constructor(
        @SerializedName("id") private val id: Int,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("screen") val screen: EventScreen,
        @SerializedName("prev_event_id") val prevEventId: Int,
        @SerializedName("prev_nav_id") val prevNavId: Int,
        @SerializedName("payload") val payload: Payload
    ) {
        interface Payload

        fun eventId(): Int = id

        /** A screen change starts a new navigation step; the event id names it. */
        fun navigationId(): Int = id

        companion object {
            fun create(
                id: Int,
                timestamp: String,
                screen: EventScreen,
                prevEventId: Int,
                prevNavId: Int,
                payload: Payload
            ): EventProductMain = EventProductMain(id, timestamp, screen, prevEventId, prevNavId, payload)
        }
    }

    /** An action payload: one typed item under its type name. */
    class TypeAction private constructor(
        @SerializedName("type") val type: String,
        @SerializedName("item") val item: Any
    ) : EventProductMain.Payload {
        companion object {
            fun create(item: TypeDebugStatsItem) = TypeAction("type_debug_stats_item", item)
            fun create(item: TypeRegistrationItem) = TypeAction("type_registration_item", item)
            fun create(item: TypeSakSessionsEventItem) = TypeAction("type_sak_sessions_event_item", item)
        }
    }

    data class TypeDebugStatsItem(
        @SerializedName("event") val event: String,
        @SerializedName("custom_data") val customData: String? = null
    )

    data class TypeRegistrationItem(@SerializedName("event_type") val eventType: EventType) {
        enum class EventType {
            AUTH_BY_BUTTON, AUTH_BY_LOGIN, AUTH_BY_OAUTH, AUTH_BY_PHONE, AUTH_BY_UNKNOWN,
            AUTH_FAST_SILENT, AUTH_SILENT, FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION, LOGIN_TAP,
            PASSW_TAP, REGISTRATION, SILENT_TOKEN_PROVIDED_AUTHORIZATION,
            SILENT_TOKEN_PROVIDED_REGISTRATION
        }
    }

    data class TypeSakSessionsEventItem(
        @SerializedName("step") val step: Step,
        @SerializedName("sak_version") val sakVersion: String,
        @SerializedName("package_name") val packageName: String,
        @SerializedName("app_id") val appId: Int,
        @SerializedName("is_first_session") val isFirstSession: Boolean,
        @SerializedName("user_id") val userId: Long,
        @SerializedName("device_id") val deviceId: String
    ) {
        enum class Step { COMPLETE_SESSION }
    }

    /** A registration form's field: its name, first and last edit times and its value. */
    data class RegistrationFieldItem(
        @SerializedName("name") val name: String,
        @SerializedName("first_time") val firstTime: String,
        @SerializedName("last_time") val lastTime: String,
        @SerializedName("value") val value: String
    )
}

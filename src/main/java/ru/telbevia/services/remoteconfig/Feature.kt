package ru.telbevia.services.remoteconfig

// "FF" - фича-флаг и "LK" - в ЛК что бы видеть что флаг относиться к ЛК

enum class Feature(val featureKey: String) {
    /**
     * featureKey is the name used in config. Prefixes and case are not uniform, so copy each key
     * exactly.
     */
    PAYMENT_IN_LK("LK_PAYMENT_IN_TOGGLE"),
    LK_NOTIFICATIONS_IN_TOGGLE("LK_NOTIFICATIONS_IN_TOGGLE"),
    GOOGLE_SIGN_IN_LK("FF_GOOGLE_SIGN_IN_LK"),
    CREATE_NEW_CLAIM_LK("FF_CREATE_NEW_CLAIM_LK"),
    CANCEL_ORDER_LEGACY("FF_CANCEL_ORDER_LEGACY"),
    HIDE_LEGACY_CREATE_CLAIM_LK("FF_HIDE_LEGACY_CREATE_CLAIM_LK"),
    LK_AUTHORIZATION_EMAIL_HIDDEN("LK_AUTHORIZATION_EMAIL_HIDDEN"),
    LK_SHOW_BUTTON_OTHER_METHODS_AUTH("FF_SHOW_BUTTON_OTHER_METHODS_AUTH"),
    MATRAS_CATEGORY_IDS("matras_category_ids")
}

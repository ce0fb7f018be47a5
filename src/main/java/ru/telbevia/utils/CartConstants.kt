/*
 * Collects string and integer keys for cart and checkout: customer type and company detail keys,
 * payment method identifiers, delivery kinds, Russian display labels, legal links and merchant
 * details; "email" and "cart" each appear under two names.
 */
package ru.telbevia.utils

object CartConstants {

    const val INN: String = "inn"
    const val KPP: String = "kpp"
    const val COMPANY: String = "company"
    const val COMPANY_ADR: String = "company_adr"
    const val COMPANY_OGRN: String = "company_ogrn"
    const val USER_TYPE_INDIVIDUAL: String = "individual"
    const val USER_TYPE_BUSINESS: String = "business"
    const val COMPANY_DETAILS_FILE: String = "company_details"
    /**
     * Two-letter ISO 3166 country code.
     */
    const val RUSSIA_COUNTRY_CODE: String = "RU"

    const val QR_CODE: String = "qrCode"
    const val PAY_ORDER_CLICK_STEP_1: Int = 1
    const val PAY_ORDER_CLICK_STEP_2: Int = 2
    const val FILE_REQUEST_NAME: String = "props_company_details"
    /**
     * Same value as AuthConstants.ID_USER_CONSENT.
     */
    const val ID_USER_CONSENT: String = "1980334"
    /**
     * The _sb and _cb variants are distinct strings from the bare key, so each needs its own
     * match.
     */
    const val GOOGLE_PAY_SB = "googlePay_sb"
    const val GOOGLE_PAY_CB = "googlePay_cb"
    const val GOOGLE_PAY = "googlePay"
    const val SBER_SPLIT = "sberSplit"
    const val SAMSUNG_PAY_CB = "samsungPay_cb"
    const val SAMSUNG_PAY_SB = "samsungPay_sb"
    const val SAMSUNG_PAY = "samsungPay"
    const val SBER_PAY = "sberPay"
    const val SBER_CARD = "sberCard"
    const val BANK_CARD = "bankCard"
    const val SBER_CREDIT = "sberCredit"
    const val YANDEX_PAY = "yandexPay"
    const val YANDEX_SPLIT = "yandexSplit"

    const val YANDEX = "yandex"
    const val HALVA = "halva"
    const val ON_DELIVERY = "onDelivery"
    const val CREDIT = "credit"
    const val GIFT_CARDS = "giftCards"
    /**
     * The only negative constant here, so it cannot collide with the step values 1 and 2.
     */
    const val OPERATOR_CLARIFY = -1
    /**
     * INCOMPLETE_PROMOSETS contains COMPLETE_PROMOSETS as a substring, so a contains check for the
     * complete label also matches the incomplete one.
     */
    const val INCOMPLETE_PROMOSETS = "не полный акционный набор"
    const val COMPLETE_PROMOSETS = "полный акционный набор"
    const val NO_PROMOSETS = "не содержит акционные товары"
    const val KEY_USED_BONUSES = "Оплата бонусами"
    const val MIXED_ORDER_RU = "Смешанный заказ"
    const val GIFT_CARD = "Подарочная карта"
    const val KEY_USED_COUPON = "Скидка по купону-промокоду"
    const val BEST_PRICE_SUBSTRING = "Лучшая цена"
    const val DELIVERY_RUS = "Доставка"
    /**
     * Starts with DELIVERY_RUS, so a prefix or contains check for DELIVERY_RUS also matches this
     * label.
     */
    const val DELIVERY_TO_DRIVEWAY = "Доставка до подъезда"
    const val DISCOUNT_RUS = "Скидка"
    const val YANDEX_BADGE_CART = "cart"
    const val SHIPMENT_METHOD_NOT_SELECTED = "Не выбран"
    const val NOT_APPLICABLE = "N/A"
    const val DELIVERY = "delivery"
    const val PICKUP = "pickup"
    const val PVZ = "pvz"
    const val PECOM = "pecom"
    /**
     * Includes the leading space and hyphen, so a match needs that exact separator.
     */
    const val YA_SPLIT_SUBSTRING = " - оплата частями"
    const val STORE_FLAVOR_CHANNEL = "store"

    const val RECEIPT_TYPE_EMAIL = "email"
    const val EMAIL_CODE = "email"
    const val PROPS_PHONE = "props_phone"
    const val JUR_PERSON = "jurPerson"
    const val CART_BLOCK_NAME = "cart"
    const val DESCRIPTION: String = "description"

    /**
     * Unlike the other links here, it has no trailing slash.
     */
    const val PUBLIC_OFFER_LINK_LEGAL = "https://shop.example/legal/b2b"
    const val PRODUCT_TYPE_OFFER = "offer"
    const val PRODUCT_SET = "set"

    const val PUBLIC_OFFER_LINK = "https://shop.example/legal/pravila_torgovli/"
    const val PUBLIC_DELIVERY_OFFER_LINK = "https://shop.example/legal/pravila_dostavki/"
    /**
     * Same address as AuthConstants.USER_DATA_TRANSFER_AGREEMENT_URL, so the two change together.
     */
    const val THIRD_PARTY_LINK = "https://shop.example/services/perechen_tretikh_storon/"

    const val YANDEX_PAY_MERCHANT_NAME = "Shop"
    const val YANDEX_PAY_MERCHANT_URL = "https://shop.example/"
}

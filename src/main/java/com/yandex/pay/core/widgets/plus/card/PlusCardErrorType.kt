package com.yandex.pay.core.widgets.plus.card

/**
 * Distinguishes card sync failures from every other error shown on the card.
 */
enum class PlusCardErrorType {
    // Ошибка синхронизации карты
    ERROR_SYNCING_CARD,

    // Прочие ошибки
    OTHER
}

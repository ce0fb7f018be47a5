package ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter

/**
 * Состояния нижней панели с кнопками
 */
sealed class FooterState {

    /**
     * Состояние доступности и добавленности. Доступен и добавлен
     */
    data class AvailableAdded(
        val topLineBtnText: String,
        val bottomLineBtnText: String,
        val countBtnLabel: String,
        val inCartProgress: Boolean,
        val increaseCartQuantityColorResId: Int
    ): FooterState()

    /**
     * Состояние доступности и добавленности. Доступен и не добавлен
     */
    data class AvailableNotAdded(
        val topLineBtnText: String,
        val bottomLineBtnText: String,
        val inCartProgress: Boolean
    ): FooterState()

    /**
     * Состояние доступности и добавленности. Не доступен
     */
    data class NotAvailable(val mainBtnLabel: String): FooterState()

    /**
     * Состояние доступности и добавленности. Запись на консультацию
     */
    data class RecordFormConsultation(val mainBtnLabel: String): FooterState()
}

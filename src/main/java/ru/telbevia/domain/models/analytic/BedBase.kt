/*
 * Describes a bed base popup event: the action taken, the popup variant and a goods count
 * defaulting to zero.
 */
package ru.telbevia.domain.models.analytic

data class BedBase(
    val type: BedBaseType,
    val popupType: BedBasePopupType,
    val goodsAmount: Int = 0,
) {
    /**
     * Each action carries its lowercase snake_case label in text.
     */
    enum class BedBaseType(val text: String) {
        CLICK_INFORMER("click_informer"),
        ADD_TO_CART("add_to_cart"),
        BACK_FROM_PAGE("back_from_page"),
        CLOSE("close"),
        CONTINUE("continue")
    }

    enum class BedBasePopupType(val text: String) {
        WITH_GOODS("with_goods"),
        WITHOUT_GOODS("without_goods")
    }
}

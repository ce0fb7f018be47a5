package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сетевая модель типов привязки.
 *
 * @property title Заголовок.
 * @property categoryType Тип категории.
 * @property items Список элементов привязки.
 */
@Serializable
data class TypesBindingNetModel(
    @SerialName("title") val title: String?,
    @SerialName("category_type") val categoryType: String?,
    @SerialName("items") val items: List<TypesBindingItemNetModel>?,
) {

    /**
     * Сетевая модель элемента привязки.
     *
     * @property articul Артикул.
     * @property titleIcon Подпись иконки.
     * @property isLeft Признак «слева».
     * @property imageIcon Иконка-изображение.
     * @property canBuy Флаг возможности покупки элемента.
     */
    @Serializable
    data class TypesBindingItemNetModel(
        @SerialName("articul") val articul: String?,
        @SerialName("title_icon") val titleIcon: String?,
        @SerialName("is_left") val isLeft: Boolean?,
        @SerialName("image_icon") val imageIcon: String?,
        @SerialName("can_buy") val canBuy: Boolean?
    )
}

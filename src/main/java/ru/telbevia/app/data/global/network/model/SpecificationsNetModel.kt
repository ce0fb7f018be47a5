package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Контейнер спецификаций для карточки товара.
 *
 * Содержит основные и дополнительные характеристики, информацию об упаковке и
 * инструкции.
 */
@Serializable
data class SpecificationsNetModel(

    /**
     * Основные характеристики товара в формате [name; value]
     */
    @SerialName("main")
    val main: List<ValueStringNetModel>? = null,

    /**
     * Дополнительные категории характеристик, сгруппированные по смыслу.
     */
    @SerialName("other")
    val other: List<ValueArrayNetModel>? = null,

    /**
     * Информация об упаковке и комплектации товара.
     */
    @SerialName("package")
    val packages: PackageNetModel? = null,

    /**
     * Список инструкций.
     */
    @SerialName("instructions")
    val instructions: List<InstructionNetModel>? = null
) {
    /**
     * Информация о комплектации и габаритах товара.
     *
     * @param isDeliveredDisassembled Признак того, что товар доставляется в разобранном виде.
     * @param totalWeight Общий вес товара со всеми упаковками
     * @param boxes Список блоков с информацией о каждой упаковочной коробке
     */
    @Serializable
    data class PackageNetModel(
        val isDeliveredDisassembled: Boolean,
        val totalWeight: String? = null,
        @SerialName("box")
        val boxes: List<BoxNetModel>? = null
    )

    /**
     * Характеристики упаковочной коробки.
     *
     * @param title Наименование коробки
     * @param size Габариты коробки в формате строки
     * @param weight Вес коробки в формате строки
     */
    @Serializable
    data class BoxNetModel(
        val title: String,
        val size: String,
        val weight: String
    )

    /**
     * Инструкция по сборке, руководство пользователя или иные документы.
     *
     * @param link URL для скачивания файла инструкции
     * @param size Размер файла инструкции
     * @param type Тип файла инструкции
     * @param name Наименование инструкции
     * */
    @Serializable
    data class InstructionNetModel(
        val link: String? = null,
        val size: String? = null,
        val type: String? = null,
        val name: String? = null,
    )

    /**
     * Прочие характеристики, сгруппированные по категориям в формате [name; [value,]]
     */
    @Serializable
    data class ValueArrayNetModel(
        val title: String,
        @SerialName("properties")
        val properties: List<ValueStringNetModel>? = null,
    )

    /**
     * Элемент характеристик (ключ-значение).
     *
     * @param name Наименование в формате "Ключ"
     * @param value Значение в формате "Значение". Поле может отсутствовать.
     */
    @Serializable
    data class ValueStringNetModel(
        val name: String,
        val value: String? = null
    )
}

/*
 * Holds credit information as nested immutable data. It has a list of systems, each with a title,
 * description, disclaimer and information blocks. Each block carries text items with an icon and a
 * left flag, plus an optional item list marked as numbered or checked.
 */
package ru.telbevia.app.domain.screens.catalog.product.credit

data class CreditInfo(
    val systems: List<CreditSystem>
) {
    data class CreditSystem(
        val systemTitle: String,
        val systemDescription: String,
        val blocks: List<InfoBlock>,
        val disclaimer: String
    ) {
        data class InfoBlock(
            val title: String,
            val infoText: List<InfoTextItem>,
            val itemsBlock: ItemsBlock?
        ) {
            data class ItemsBlock(
                val itemsType: ItemsType,
                val items: List<String>
            ) {
                /**
                 * Тип пунктов списка: нумерованный или с галочкой
                 */
                enum class ItemsType(val type: String) {
                    NUMBER("number"), CHECK("check")
                }
            }

            data class InfoTextItem(
                val iconUrl: String,
                val text: String,
                val isLeft: Boolean
            )
        }
    }
}

/*
 * Converts the credit info network model into the domain CreditInfo tree by walking systems, then
 * their blocks, then each block's text items and optional items block. Missing strings and lists
 * become empty values, so the domain side gets non-null fields, while an absent items block stays
 * null. Only mapCreditInfo is public, and it passes the private helpers down the tree as function
 * references.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.credit

import ru.telbevia.app.data.global.network.model.CreditInfoNetModel
import ru.telbevia.app.data.global.network.model.CreditInfoNetModel.CreditSystemNetModel
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo
import ru.telbevia.app.presentation.utills.extension.orTrue

class CreditInfoMapper {
    private fun mapInfoTextItem(data: CreditSystemNetModel.InfoBlockNetModel.InfoTextItemNetModel): CreditInfo.CreditSystem.InfoBlock.InfoTextItem {
        return CreditInfo.CreditSystem.InfoBlock.InfoTextItem(
            iconUrl = data.iconUrl.orEmpty(),
            text = data.text.orEmpty(),
            isLeft = data.isLeft.orTrue()
        )
    }

    private fun mapItemsBlock(data: CreditSystemNetModel.InfoBlockNetModel.ItemsBlockNetModel): CreditInfo.CreditSystem.InfoBlock.ItemsBlock {
        // The raw itemsType string is matched against each ItemsType entry's type, with a null
        // value compared as an empty string; when nothing matches, the result is CHECK.
        return CreditInfo.CreditSystem.InfoBlock.ItemsBlock(
            itemsType = CreditInfo.CreditSystem.InfoBlock.ItemsBlock.ItemsType.entries
                .find { it.type == data.itemsType.orEmpty() } ?: CreditInfo.CreditSystem.InfoBlock.ItemsBlock.ItemsType.CHECK,
            items = data.items.orEmpty()
        )
    }

    private fun mapInfoBlock(data: CreditSystemNetModel.InfoBlockNetModel): CreditInfo.CreditSystem.InfoBlock {
        return CreditInfo.CreditSystem.InfoBlock(
            title = data.title.orEmpty(),
            infoText = data.infoText?.map(::mapInfoTextItem).orEmpty(),
            itemsBlock = data.itemsBlock?.let(::mapItemsBlock)
        )
    }

    private fun mapCreditSystem(data: CreditSystemNetModel): CreditInfo.CreditSystem {
        return CreditInfo.CreditSystem(
            systemTitle = data.systemTitle.orEmpty(),
            systemDescription = data.systemDescription.orEmpty(),
            blocks = data.blocks?.map(::mapInfoBlock).orEmpty(),
            disclaimer = data.disclaimer.orEmpty()
        )
    }

    fun mapCreditInfo(data: CreditInfoNetModel): CreditInfo {
        return CreditInfo(
            systems = data.data.map(::mapCreditSystem)
        )
    }
}

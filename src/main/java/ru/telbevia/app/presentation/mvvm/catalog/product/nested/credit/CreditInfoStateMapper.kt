/*
 * Turns a CreditInfo domain model into the Content screen state for one selected credit system.
 * toScreenState builds the tab strip from every system, but builds the row list only from the
 * system at the selected position. Each info block becomes an InfoBlockUIItem whose conditions are
 * either numbered or check-marked, and the system's disclaimer closes the list. Titles and button
 * text come from the injected ResourceManager.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo.CreditSystem
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo.CreditSystem.InfoBlock
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo.CreditSystem.InfoBlock.ItemsBlock.ItemsType
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.ScreenState
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.ConditionUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.DisclaimerUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.InfoBlockUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.InfoTextUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.NumberingType
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.SystemTabItem

class CreditInfoStateMapper(private val resourceManager: ResourceManager) {

    /**
     * selectedTabPosition must be a valid index into data.systems; an empty systems list or an
     * out-of-range value makes the systems lookup throw.
     */
    fun toScreenState(data: CreditInfo, selectedTabPosition: Int = 0): ScreenState {
        return ScreenState.Content(
            title = resourceManager.getString(R.string.credit_title),
            tabs = mapTabs(data, selectedTabPosition),
            items = mapSystems(data.systems[selectedTabPosition]),
            buttonText = resourceManager.getString(R.string.chooser_ok),
        )
    }

    private fun mapInfoBlock(block: InfoBlock): Diffable<*> {
        // A missing itemsBlock or items list yields an empty conditions list via orEmpty, not
        // null.
        return InfoBlockUIItem(
            title = block.title,
            infoText = block.infoText.map {
                InfoTextUIItem(text = it.text, imgIconUrl = it.iconUrl, isLeft = it.isLeft)
            },
            itemsBlock = block.itemsBlock?.items?.mapIndexed { index, conditionText ->
                val numberingType = when (block.itemsBlock.itemsType) {
                    // Numbering is one-based: the condition at index 2 is formatted through
                    // numbering_pattern with 3.
                    ItemsType.NUMBER -> NumberingType.Number(
                        resourceManager.getFormattedString(
                            R.string.numbering_pattern,
                            index + 1
                        )
                    )
                    ItemsType.CHECK -> NumberingType.Check()
                }
                ConditionUIItem(info = conditionText, numberingType = numberingType)
            }.orEmpty()
        )
    }

    private fun mapSystems(data: CreditSystem): List<Diffable<*>> {
        // The disclaimer is always appended after the blocks, so a system with no blocks still
        // yields one row.
        return data.blocks.map { mapInfoBlock(it) } + DisclaimerUIItem(data.disclaimer)
    }

    private fun mapTabs(data: CreditInfo, selectedTabPosition: Int): List<SystemTabItem> {
        return data.systems.map { it.systemTitle }.map {
            // Position is the first index of this title among all systems, so duplicate titles all
            // share the first one's index and are all marked selected when that index is chosen.
            SystemTabItem(
                position = data.systems.map { it.systemTitle }.indexOf(it),
                title = it,
                isSelected = data.systems.map { it.systemTitle }.indexOf(it) == selectedTabPosition
            )
        }
    }
}

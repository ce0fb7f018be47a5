/*
 * Builds the states for a product's instructions screen: a loading state that carries only the
 * title, and a content state whose body lists package details, then instruction documents,
 * together with a buttons footer. Package rows come first, and a separator follows them only when
 * any were built, so an empty package section leaves no stray divider. Building the footer is
 * handed to the buttons footer mapper, and that step can also be called on its own.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.Specifications
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items.HeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.BoxItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.InstructionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.PackageItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.SeparatorItem
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt

class InstructionsStateMapper(
    private val resourceManager: ResourceManager,
    private val buttonsFooterMapper: ButtonsFooterMapper,
) {

    fun loadingState(): InstructionsContract.ScreenState.Loading =
        InstructionsContract.ScreenState.Loading(
            header = resourceManager.getString(R.string.instructions_screen_title)
        )

    fun toContent(
        product: Product,
        miniKt: MiniKt,
        loyalty: Loyalty,
        specifications: Specifications,
    ): InstructionsContract.ScreenState.Content {
        // Package items are built first so that whether they are empty can decide the separator
        // below.
        val packageItems = buildPackageItems(specifications)
        val list = buildList<Diffable<*>> {
            addAll(packageItems)
            if (packageItems.isNotEmpty()) add(SeparatorItem())
            addAll(buildInstructionItems(specifications))
        }
        return InstructionsContract.ScreenState.Content(
            header = resourceManager.getString(R.string.instructions_screen_title),
            body = list,
            footerState = buildFooter(product, miniKt, loyalty)
        )
    }

    fun buildFooter(product: Product, miniKt: MiniKt, loyalty: Loyalty): FooterState =
        buttonsFooterMapper.createFooterState(product, miniKt, loyalty)

    /**
     * Emits nothing when instructions are null or empty. Otherwise it adds a section header, then
     * one item per instruction in list order.
     */
    private fun buildInstructionItems(specifications: Specifications): List<Diffable<*>> = buildList {
        specifications.instructions
            ?.takeIf { it.isNotEmpty() }
            ?.let { instructions ->
                add(HeaderItem(title = resourceManager.getString(R.string.product_characteristics_instruction_title)))
                // A missing or empty name falls back to the section title, and a missing link
                // becomes an empty string.
                instructions.forEach { counts ->
                    add(
                        InstructionItem(
                            name = counts.name?.takeIf { it.isNotEmpty() }
                                ?: resourceManager.getString(R.string.product_characteristics_instruction_title),
                            link = counts.link ?: "",
                            sizeAndType = if (!counts.type.isNullOrEmpty()) {
                                resourceManager.getFormattedString(
                                    R.string.product_characteristics_weight_and_type_template,
                                    counts.type ?: "",
                                    counts.size ?: ""
                                )
                            } else {
                                // Without a type, the row shows only the size, or an empty string
                                // when the size is missing too.
                                counts.size ?: ""
                            }
                        )
                    )
                }
            }
    }

    /**
     * Emits nothing when packages are null. Otherwise it adds a header, one box row per box (no
     * box rows when boxes are null) and possibly a summary row.
     */
    private fun buildPackageItems(specifications: Specifications): List<Diffable<*>> = buildList {
        specifications.packages?.let { pkg ->
            add(HeaderItem(resourceManager.getString(R.string.product_characteristics_package_title)))
            pkg.boxes?.forEach { box ->
                add(BoxItem(title = box.title, size = box.size, weight = box.weight))
            }

            // The summary row is added only when it has something to show: a total weight, or the
            // disassembled-delivery flag set.
            if (pkg.totalWeight != null || pkg.isDeliveredDisassembled) {
                add(
                    PackageItem(
                        isDeliveredDisassembled = pkg.isDeliveredDisassembled,
                        totalWeight = pkg.totalWeight
                    )
                )
            }
        }
    }
}

/*
 * Builds and updates the product details screen state from a product, its rates, loyalty data and
 * remote-config features. buildState assembles the header, body items and footer. The other public
 * methods take an existing Content and return a copy with one part replaced, so the caller needs a
 * Content from buildState first. Footer creation is delegated to ButtonsFooterMapper, and a null
 * footer turns the result into an Error carrying the unknown-error string.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toProductDetailsItems
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureData

class ProductDetailsScreenMapper(
    private val resourceManager: ResourceManager,
    private val buttonsFooterMapper: ButtonsFooterMapper,
    private val prefs: PreferenceStorage
) {


    fun buildState(
        product: Product,
        rates: MiniKt,
        loyalty: Loyalty,
        allFeatures: List<FeatureData>
    ): ProductDetailsState {
        // The header depends only on the product's favorite flag. The body items also depend on
        // the rates, the loyalty data and the feature list.
        val header = buildHeader(product)
        val items = buildProductItems(product, rates, loyalty, allFeatures)
        // A null footer returns Error at once, and the header and items already built are dropped.
        val footer = buttonsFooterMapper.createFooterState(
            product = product,
            miniKt = rates,
            loyalty = loyalty
        ) ?: return ProductDetailsState.Error(resourceManager.getString(R.string.unknown_error))

        return ProductDetailsState.Content(
            header = header,
            body = items,
            footer = footer,
        )
    }

    /**
     * Keeps only the items the predicate rejects and puts them in a new mutable list. Header and
     * footer are carried over unchanged.
     */
    fun removeBodyItems(
        contentState: ProductDetailsState.Content,
        predicate: (Any) -> Boolean
    ): ProductDetailsState.Content {
        return contentState.copy(
            body = contentState.body.filterNot(predicate).toMutableList()
        )
    }

    /**
     * Rebuilds only the footer and keeps the current header and body. If the footer mapper returns
     * null, the whole content is replaced by an Error.
     */
    fun updateFooter(
        product: Product,
        rates: MiniKt,
        loyalty: Loyalty,
        currentState: ProductDetailsState.Content
    ): ProductDetailsState {

        val newFooter = buttonsFooterMapper.createFooterState(
            product = product,
            miniKt = rates,
            loyalty = loyalty
        ) ?: return ProductDetailsState.Error(resourceManager.getString(R.string.unknown_error))

        return currentState.copy(footer = newFooter)
    }


    /**
     * Only the favorite icon in the header changes; the body and footer stay as they are.
     */
    fun updateFavorite(
        contentState: ProductDetailsState.Content,
        newStatus: Boolean
    ): ProductDetailsState.Content {
        return contentState.copy(
            header = contentState.header.copy(
                favoriteIconRes = getFavoriteIconRes(newStatus)
            )
        )
    }

    fun withCartProgress(
        contentState: ProductDetailsState.Content,
        showInCartProgress: Boolean
    ): ProductDetailsState {

        // The cart-progress flag is applied to the existing footer through the footer mapper
        // rather than by rebuilding the footer.
        val newFooter = buttonsFooterMapper.updateCartProgress(
            currentFooterState = contentState.footer,
            showInCartProgress = showInCartProgress
        )

        return contentState.copy(
            footer = newFooter
        )
    }

    private fun buildProductItems(
        product: Product,
        rates: MiniKt,
        loyalty: Loyalty,
        allFeatures: List<FeatureData>
    ): MutableList<Any> {
        // The mattress-hardness flag passed to the item mapper comes from the remote-config
        // feature list.
        return product.toProductDetailsItems(
            resourceManager = resourceManager,
            miniKt = rates,
            loyalty = loyalty,
            showMattressHardness = allFeatures.matchesMatrasCategory(product),
            prefs = prefs
        ).toMutableList()
    }

    private fun buildHeader(product: Product): HeaderState {
        return HeaderState(
            favoriteIconRes = getFavoriteIconRes(product.isFavorite)
        )
    }

    private fun getFavoriteIconRes(isFavorite: Boolean): Int {
        return if (isFavorite) R.drawable.ic_favorite_active_kt3 else R.drawable.ic_favorite_disabled_kt3
    }

    // True when the product's category id occurs in the MATRAS_CATEGORY_IDS feature value
    private fun List<FeatureData>.matchesMatrasCategory(product: Product): Boolean {
        // Only the first matching feature is used. A missing feature or a null variation gives
        // false through orFalse.
        val matrasCategoryIds = this.firstOrNull { it.id == Feature.MATRAS_CATEGORY_IDS }?.variation
        return matrasCategoryIds?.contains(product.categoryId.orEmpty()).orFalse()
    }
}

package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ImageItem
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

/**
 * Maps domain products into the models shown by the rec-block component. The source product is
 * kept in each item's data field.
 */
object RecBlockMapper {

    /**
     * Формирует отформатированную строку с процентом скидки.
     */
    private fun formatDiscount(prices: Price, resourceManager: ResourceManager): String {
        // The discount is cut to a whole number before display. A zero or negative result gives an
        // empty string instead of a badge text.
        val discountValue = MathUtils.discount(prices.new, prices.old).toInt()
        return if (discountValue > 0) {
            resourceManager.getFormattedString(
                R.string.item_product_discount, discountValue
            ).orEmpty()
        } else ""
    }

    /**
     * Преобразует доменную модель [ProductSmall] в UI-модель [ProductItem],
     * готовую к отображению библиотекой `rec-block`.
     *
     * @param product Товар из доменного слоя.
     * @param resourceManager Менеджер ресурсов для локализации строк.
     * @return UI-модель [ProductItem], содержащая весь товар в поле [ProductItem.data].
     */
    private fun toProductItem(
        product: ProductSmall,
        resourceManager: ResourceManager,
    ): ProductItem<ProductSmall> {
        // Uses the image list if it is non-empty. Otherwise it falls back to the single image if
        // that is not blank, and otherwise to no images.
        val images = product.images
            ?.takeIf { it.isNotEmpty() }
            ?: listOfNotNull(product.image?.takeIf { it.isNotBlank() }).orEmpty()
        // The id is the hash of the string id. Equal ids always give equal values, but two
        // different ids can hash to the same value.
        return ProductItem(
            id = product.id.hashCode().toLong(),
            name = product.name,
            discount = formatDiscount(product.prices, resourceManager),
            newPrice = resourceManager.getFormattedString(
                R.string.item_product_price, product.prices.new.formatNumberRu()
            ),
            oldPrice = if (product.prices.old == product.prices.new)
                ""
            else resourceManager.getFormattedString(
                R.string.item_product_price, product.prices.old.formatNumberRu()
            ),
            rating = product.rating.toString(),
            reviewsCount = product.numberOfReviews ?: "",
            images = images.map { ImageItem(it) },
            favoriteStatus = if (product.favorites)
                ProductItem.FavoriteStatus.SELECTED else ProductItem.FavoriteStatus.UNSELECTED,
            inCartBtnState = InCartOvalButton.State.DEFAULT,
            tag = product.tags?.firstOrNull()?.let { tag ->
                ProductItem.TagUi(tag.bgColor, tag.textColor, tag.text)
            },
            data = product // Исходный объект товара
        )
    }

    /**
     * Преобразует список доменных моделей [ProductSmall] в список UI-моделей [ProductItem].
     * Это основной метод, который следует использовать вызывающему коду.
     *
     * @param products Исходный список товаров.
     * @param resourceManager Менеджер ресурсов.
     * @return Список [ProductItem], готовый для отображения в `rec-block`.
     */
    fun mapProducts(
        products: List<ProductSmall>,
        resourceManager: ResourceManager,
    ): List<ProductItem<ProductSmall>> {
        // Keeps the input order and size. An empty input gives an empty list.
        return products.map { product ->
            toProductItem(
                product = product,
                resourceManager = resourceManager,
            )
        }
    }
}

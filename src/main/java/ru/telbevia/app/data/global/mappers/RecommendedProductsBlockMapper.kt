/*
 * Builds the recommended-products block model. It sums the prices of the checked products, works
 * out the saving and the discount, and formats the price texts, tag colours and button flags
 * through ResourceManager. toBlockModel reuses the name, block id, total count and markup id of
 * the previous block, so only the product list changes between calls.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsBlockModel
import ru.telbevia.app.domain.screens.productdetails.recommended.Tag
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.utils.MathUtils

class RecommendedProductsBlockMapper(
	private val resourceManager: ResourceManager,
) {

	fun toBlockModel(
		newProducts: List<RecommendedProductModel>,
		oldValue: RecommendedProductsBlockModel?,
	): RecommendedProductsBlockModel {
		return buildBlockModel(
			products = newProducts,
			name = oldValue?.name,
			blockId = oldValue?.blockId,
			totalCount = oldValue?.totalCount,
			markupId = oldValue?.markupId,
		)
	}

	private fun buildBlockModel(
		products: List<RecommendedProductModel>,
		name: String?,
		blockId: String?,
		totalCount: Int?,
		markupId: String?,
	): RecommendedProductsBlockModel {

		// Only checked products count toward the totals, the count text and the buy button, while
		// the unfiltered list still goes into the model.
		val selectedProducts = products.filter { it.isChecked }

		var checkedTotalNewPrice = 0
		for (product in selectedProducts) {
			checkedTotalNewPrice += product.prices.new
		}

		var checkedTotalOldPrice = 0
		for (product in selectedProducts) {
			checkedTotalOldPrice += product.prices.old
		}

		// Example: checked products with old prices 1000 and 500 and new prices 800 and 500 give
		// an economy of 200, so the old total and a percentage are shown. When economy is zero or
		// less, it is reported as 0 and both texts are empty.
		val economy = checkedTotalOldPrice - checkedTotalNewPrice
		val hasDiscount = economy > 0
		val economyFormatted = if (hasDiscount) economy else 0

		val oldTotalPriceFormatted = if (hasDiscount) {
			resourceManager.getString(R.string.item_product_price, checkedTotalOldPrice.formatPrice())
		} else {
			""
		}
		val newTotalPriceFormatted = resourceManager.getString(R.string.item_product_price, checkedTotalNewPrice.formatPrice())
		val discountPercentageFormatted = when {
			hasDiscount -> "${MathUtils.discount(checkedTotalNewPrice, checkedTotalOldPrice)}%"
			else -> ""
		}
		val totalProductCountFormatted = resourceManager.getQuantityString(R.plurals.recommended_block_total_count, selectedProducts.size)
		// The tag is always built; without a discount its text is an empty string.
		val discountTag = Tag(
			text = discountPercentageFormatted,
			textColorRes = resourceManager.getColor(R.color.white_FFFFFF),
			backgroundColorRes = resourceManager.getColor(R.color.red_hoff)
		)
		val isShowBuyBtn = selectedProducts.isNotEmpty()
		// A null previous totalCount becomes 0. The more button needs a positive count and at
		// least one product, whether checked or not.
		val recommendedSelectedCountItems = totalCount.orZero()
		val isShowMoreBtn = totalCount.orZero() > 0 && products.isNotEmpty()

		return RecommendedProductsBlockModel(
			blockId = blockId,
			name = name,
			products = products,
			totalCount = recommendedSelectedCountItems,
			totalCountFormatted = totalProductCountFormatted,
			discountTag = discountTag,
			newTotalPrice = newTotalPriceFormatted,
			oldTotalPrice = oldTotalPriceFormatted,
			isShowBuyButton = isShowBuyBtn,
			markupId = markupId,
			isShowMoreButton = isShowMoreBtn,
			checkedTotalNewPrice = checkedTotalNewPrice,
			checkedTotalOldPrice = checkedTotalOldPrice,
			economy = economyFormatted
		)
	}

}

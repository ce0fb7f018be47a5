/*
 * Turns a domain product, its mini price and the user's loyalty data into the UI price block.
 * toPriceBlockItem formats the current price, old price and discount strings from the mini price,
 * and copies the bonus, installment and set-size data from the product. It hands the personal
 * price part to toPersonalPriceBlock, which picks one PersonalPriceBlock variant for each loyalty
 * state. The object holds no state between calls.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PriceBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplInfoBundle
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.loyalty.LoyaltyState
import ru.telbevia.domain.models.domain.price.MiniKt

/**
 * Преобразует доменную модель [Product] в UI-представление [PriceBlockItem].
 */
object PriceBlockItemMapper {

    /**
     * Определяет, как отображать блок персональной цены в зависимости от состояния лояльности.
     *
     * @param resourceManager Для доступа к строковым ресурсам.
     * @param loyaltyData Данные о лояльности пользователя.
     * @return Соответствующий вариант [PersonalPriceBlock] для UI.
     */
    fun toPersonalPriceBlock(
        resourceManager: ResourceManager,
        loyaltyData: Loyalty,
    ): PersonalPriceBlock = when (loyaltyData.state) {
        // Unauthorised users get an info text with a chevron icon. Every other branch that has an
        // icon uses the info icon.
        LoyaltyState.NO_AUTHORISATION -> PersonalPriceBlock.NoAuthorization(
            info = resourceManager.getString(R.string.personal_price_info_require_auth),
            rightIconResId = R.drawable.ic_chevron_right_redesign,
        )

        LoyaltyState.NO_LOYALTY_CARD -> PersonalPriceBlock.NoLoyaltyCard(
            info = resourceManager.getString(R.string.personal_price_info_join_program),
        )

        // If totalSum or its amount is null, the number becomes an empty string. That string is
        // still passed into the price format, so the branch is not skipped.
        LoyaltyState.DISCOUNT -> PersonalPriceBlock.Discount(
            price = resourceManager.getFormattedString(
                R.string.item_product_price,
                loyaltyData.totalSum?.amountInclInvDiscLoy?.formatNumberRu().orEmpty(),
            ),
            info = resourceManager.getString(R.string.personal_price_info),
            rightIconResId = R.drawable.ic_info_24,
        )

        LoyaltyState.NO_BONUS -> PersonalPriceBlock.NoBonus(
            info = resourceManager.getString(R.string.personal_price_info_no_available_bonuses),
            rightIconResId = R.drawable.ic_info_24,
        )

        // NOT_AVAILABLE and BEST_PRICE map to variants with no text or icon. This when is used as
        // an expression with no else, so a new LoyaltyState value will not compile until it gets a
        // branch here.
        LoyaltyState.NOT_AVAILABLE -> PersonalPriceBlock.NotAvailable
        LoyaltyState.BEST_PRICE -> PersonalPriceBlock.BestPrice
    }

    /**
     * Arguments are passed by position, so their order must match the PriceBlockItem constructor.
     * Swapping two neighbours of the same type, such as the price strings, would still compile but
     * show wrong data.
     */
    fun toPriceBlockItem(
        resourceManager: ResourceManager,
        product: Product,
        miniKt: MiniKt,
        loyalty: Loyalty,
    ): PriceBlockItem {
        // Old price is null when priceExcludeDiscount is null. The discount text is kept only for
        // a positive discountPercent: 15 gives the string, 0 gives null. Set size is null without
        // a set, and the article falls back to productId when articul is null.
        return PriceBlockItem(
            resourceManager.getFormattedString(
                R.string.item_product_price,
                miniKt.price.priceIncludeDiscount.formatNumberRu(),
            ),
            resourceManager.getFormattedString(
                R.string.item_product_price,
                miniKt.price.priceExcludeDiscount?.formatNumberRu().orEmpty(),
            )?.takeIf { miniKt.price.priceExcludeDiscount != null },

            resourceManager.getFormattedString(
                R.string.item_product_discount,
                miniKt.price.discountPercent,
            )?.takeIf { miniKt.price.discountPercent > 0 },

            product.priceBlockInfo.bonusesForBuy,
            product.priceBlockInfo.installment,
            product.priceBlockInfo.bonusIsPromo,
            product.priceBlockInfo.productType,

            product.set?.baseItems?.size,

            BnplInfoBundle(
                price = product.priceBlockInfo.price.new,
                isYandexSplitPayActive = product.isYandexPayActive.orFalse(),
                isSberSplitPayActive = product.isSberbnplActive.orFalse(),
            ),

            product.articul ?: product.productId,

            toPersonalPriceBlock(resourceManager, loyalty),

            product.tags.orEmpty().toTagItems(),
        )
    }
}

/*
 * Turns a click on the product details screen into the popup side effect to show, or into null
 * when there is nothing to show, and sends analytics events along the way. Its one method is a
 * single when over the action type. Each branch reads the product, loyalty and miniKt values held
 * since construction and never changes them, so the result reflects the data the helper was built
 * with. A branch returns null when the data its popup needs is missing or when the action has no
 * popup, and in several branches the analytics call runs only after that data is found.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMattressHardnessClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServicesInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnTagClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnYTPHintClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowAddReviewPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowBaseItemsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowBnplInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowCreditInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezoneInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowMattressHardnessPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowMiniBannerPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowPersonalPriceInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowServicesInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSpecialPropertyPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSuitablePopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowTagDetailsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowYTPHintPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SideEffect
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RelationType
import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplInfoBundle
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplSystem
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.localstorage_api.PreferenceStorage

class PopupHelper(
    private val args: ProductDetailsArgs,
    private val product: Product,
    private val loyalty: Loyalty?,
    private val miniKt: MiniKt?,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val resourceManager: ResourceManager
) {
    /**
     * Returns the popup for the given action or null, which callers should treat as nothing to
     * show. The analytics calls run inside this method, so calling it twice for one click tracks
     * the event twice.
     */
    fun mapActionToSideEffect(action: UiAction): SideEffect? {
        return when (action) {
            is OnAddReviewClick -> {
                analytics.trackProductShown(product)

                // Falls back to an empty image string when the product has no images.
                ShowAddReviewPopup(product.name, product.images.firstOrNull() ?: "")
            }
            is OnArInfoClick -> {
                analytics.trackCheckoutClosed()

                ShowArInfoPopup
            }
            is OnInformerClick -> {
                val analyticsPopupInformer = product.suitableProductsPopup
                // Returns before any tracking, so no event is sent when the popup data is absent
                // or its showPopup flag is false.
                if (analyticsPopupInformer == null || analyticsPopupInformer.showPopup.not()) return null

                analytics.trackSuitableInformerClick()

                // The goods variant is chosen only when items is non-null and non-empty. For
                // example, 3 items give WITH_GOODS with goodsAmount 3, while an empty list gives
                // WITHOUT_GOODS with goodsAmount 0.
                analytics.trackBedBase(
                    BedBase(
                        type = BedBase.BedBaseType.CLICK_INFORMER,
                        popupType = if (product.suitableProductsPopup?.items.isNullOrEmpty().not()) {
                            BedBase.BedBasePopupType.WITH_GOODS
                        } else {
                            BedBase.BedBasePopupType.WITHOUT_GOODS
                        },
                        goodsAmount = product.suitableProductsPopup?.items?.size.orZeroInt()
                    )
                )

                ShowSuitablePopup(product, PageType.ItemDetails)
            }

            is OnMiniBannerClick -> product.miniBanner?.let { ShowMiniBannerPopup(it) }
            is OnMattressHardnessClick -> ShowMattressHardnessPopup
            is OnRelationClick -> when (action.item.relationType) {
                RelationType.CONSISTS_OF -> {
                    // Null when the product has no set, and also when the set has no base items,
                    // so an empty base-items popup is never shown.
                    product.set?.let {
                        if (it.baseItems.isEmpty()) {
                            null
                        } else {
                            ShowBaseItemsPopup(it)
                        }
                    }
                }

                RelationType.CREDIT -> {
                    // Null when the product has no installment data; the credit id is passed on as
                    // a string.
                    product.priceBlockInfo.installment?.let {
                        ShowCreditInfoPopup(it.creditId.toString())
                    }
                }

                RelationType.BNPL,
                RelationType.YANDEX_SPLIT,
                RelationType.SBER -> {
                    // BNPL and YANDEX_SPLIT both map to the Yandex system, and only SBER selects
                    // the Sber system. In every case the bundle is built from the product's new
                    // price.
                    val system = if (action.item.relationType == RelationType.SBER) {
                        BnplSystem.SBER
                    } else {
                        BnplSystem.YANDEX
                    }
                    val bundle = BnplInfoBundle(
                        product.price.new,
                        true,
                        true,
                        true,
                    )

                    ShowBnplInfoPopup(system, bundle)
                }

                else -> null
            }

            is OnSpecialPropertyClick -> {
                // Takes the first special property whose id matches. The click is tracked only
                // when a match is found, so an unknown id returns null with no event.
                val item = product.specialProperties.firstOrNull { it.id == action.id }
                if (item == null) {
                    null
                } else {
                    analytics.trackSpecialPropertyClick()
                    ShowSpecialPropertyPopup(item)
                }
            }

            is OnPersonalPriceClick -> {
                // Only Discount and NoBonus blocks open the popup; any other block yields null.
                when (action.block) {
                    is PersonalPriceBlock.Discount,
                    is PersonalPriceBlock.NoBonus -> {
                        // Cashback comes from the product's price block, the only value here not
                        // read from miniKt or loyalty.
                        val cashback = product.priceBlockInfo.bonusesForBuy.orZeroInt()

                        val priceExcludeDiscount = miniKt?.price?.priceExcludeDiscount.orZeroInt()
                        val priceIncludeDiscount = miniKt?.price?.priceIncludeDiscount.orZeroInt()

                        // fullPrice is the larger of the two miniKt prices, and promotionDiscount
                        // is the excluded price minus the included one. For example, 1000 and 800
                        // give fullPrice 1000 and promotionDiscount 200.
                        val oldPrice = maxOf(priceExcludeDiscount, priceIncludeDiscount)
                        val promotionDiscount =
                            priceExcludeDiscount - miniKt?.price?.priceIncludeDiscount.orZeroInt()
                        // Personal price and bonus discount come from the loyalty totals rather
                        // than miniKt, passed through orZeroInt like the prices above.
                        val personalPrice = loyalty?.totalSum?.amountInclInvDiscLoy.orZeroInt()
                        val bonusesDiscount = loyalty?.totalSum?.discountBonusPerUnit.orZeroInt()

                        val bundle = PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle(
                            fullPrice = oldPrice,
                            personalPrice = personalPrice,
                            promotionDiscount = promotionDiscount,
                            bonusesDiscount = bonusesDiscount,
                            bonusesCashback = cashback
                        )

                        ShowPersonalPriceInfoPopup(bundle)
                    }

                    else -> null
                }
            }

            is OnEyezoneInfoClick -> {
                // Tracking runs only when eyezon data exists; otherwise the branch returns null
                // with no event.
                product.eyezon?.let {
                    analytics.trackArticulCopied(product.articulOrProductId())

                    ShowEyezoneInfoPopup(it)
                }
            }

            is OnServicesInfoClick -> {
                // Unlike the eyezon branch, this event is sent before the plashka check, so it
                // fires even when the result is null.
                analytics.trackServicesInfoClick(PageType.toName(PageType.ItemDetails), product.categoryTitle.orEmpty())

                product.plashka?.let { ShowServicesInfoPopup(it) }
            }

            is OnTagClick -> {
                // Tags may be null. The first tag whose id matches the clicked view item is shown,
                // and no match gives null.
                product.tags
                    ?.firstOrNull { it.id == action.viewItem.id }
                    ?.let { ShowTagDetailsPopup(it) }
            }

            is OnYTPHintClick -> ShowYTPHintPopup(action.hint)

            else -> null
        }
    }
}

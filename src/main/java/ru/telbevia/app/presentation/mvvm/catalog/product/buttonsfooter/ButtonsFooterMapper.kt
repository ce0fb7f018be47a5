/*
 * Turns a product, its price-and-remain data and the loyalty state into one of the FooterState
 * variants for the product screen's bottom button panel. createFooterState picks the variant from
 * the remain status and the basket quantity, then hands off to a private builder that fills labels
 * through ResourceManager. updateCartProgress takes an already built state and only flips its
 * progress flag, so no labels are rebuilt. The mapper keeps no state between calls.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.loyalty.LoyaltyState
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.domain.price.Status

class ButtonsFooterMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * Only the two available variants carry a progress flag; NotAvailable and
     * RecordFormConsultation come back unchanged, so calling this on them does nothing.
     */
    fun updateCartProgress(
        currentFooterState: FooterState,
        showInCartProgress: Boolean
    ): FooterState {
        return when (currentFooterState) {
            is FooterState.AvailableNotAdded -> {
                currentFooterState.copy(inCartProgress = showInCartProgress)
            }
            is FooterState.AvailableAdded -> {
                currentFooterState.copy(inCartProgress = showInCartProgress)
            }
            else -> {
                currentFooterState
            }
        }
    }

    /**
     * inCartProgress lets a rebuilt state keep a progress indicator that is already showing; it
     * defaults to off.
     */
    fun createFooterState(
        product: Product,
        miniKt: MiniKt,
        loyalty: Loyalty,
        inCartProgress: Boolean = false
    ): FooterState {
        val status = miniKt.remain.status
        val recordForm = product.isRecordFormForConsultation.orFalse()
        // Any quantity above zero counts as added; zero or less gives the not-added variant.
        val inBasket = product.quantityInBasket > 0

        return when (status) {
            Status.AVAILABLE -> {
                if (inBasket) {
                    createAvailableAddedState(product, miniKt, inCartProgress)
                } else {
                    createAvailableNotAddedState(miniKt, loyalty, inCartProgress)
                }
            }
            Status.NOT_AVAILABLE,
            Status.BUY_OFFLINE,
            Status.RECORD_FORM_FOR_CONSULTATION -> {
                // The consultation status always leads here, and the product flag overrides the
                // other two statuses too: BUY_OFFLINE with the flag set gives the consultation
                // button, not the offline label.
                if (recordForm || status == Status.RECORD_FORM_FOR_CONSULTATION) {
                    createRecordFormConsultationState()
                } else {
                    createNotAvailableState(status)
                }
            }
        }
    }

    private fun createAvailableAddedState(
        product: Product,
        miniKt: MiniKt,
        inCartProgress: Boolean
    ): FooterState.AvailableAdded {
        // The plus button stays black while the basket holds fewer than the stock count and turns
        // gray at or above it, e.g. 3 of 5 is black, 5 of 5 is gray.
        val increaseCartQuantityColorResId = when {
            product.quantityInBasket < product.inStock -> {
                R.color.black
            }
            else -> {
                R.color.gray_C0C0C0
            }
        }
        val topLineBtnText = resourceManager.getString(
            R.string.product_details_go_to_basket_text_part_1
        )
        val bottomLineBtnText = miniKt.remain?.title.orEmpty()
        val countBtnLabel = product.quantityInBasket.toString()

        return FooterState.AvailableAdded(
            topLineBtnText = topLineBtnText,
            bottomLineBtnText = bottomLineBtnText,
            countBtnLabel = countBtnLabel,
            inCartProgress = inCartProgress,
            increaseCartQuantityColorResId = increaseCartQuantityColorResId
        )
    }

    private fun createAvailableNotAddedState(
        miniKt: MiniKt,
        loyalty: Loyalty,
        inCartProgress: Boolean
    ): FooterState.AvailableNotAdded {
        val priceIncludeDiscount = miniKt.price.priceIncludeDiscount

        // With a DISCOUNT loyalty state the label leaves out the price; otherwise the price is
        // printed as an integer with the default locale's grouping separators, e.g. 12345 becomes
        // 12,345 in an English locale.
        val topLineBtnText = if (loyalty.state == LoyaltyState.DISCOUNT) {
            resourceManager.getString(R.string.item_product_in_basket)
        } else {
            resourceManager.getFormattedString(
                R.string.item_product_in_basket_for,
                "%,d".format(priceIncludeDiscount)
            )
        }
        val bottomLineBtnText = miniKt.remain.title.orEmpty()

        return FooterState.AvailableNotAdded(
            topLineBtnText = topLineBtnText,
            bottomLineBtnText = bottomLineBtnText,
            inCartProgress = inCartProgress
        )
    }

    private fun createNotAvailableState(status: Status): FooterState.NotAvailable {
        // Only BUY_OFFLINE and NOT_AVAILABLE reach this method; BUY_OFFLINE gets its own label and
        // NOT_AVAILABLE falls to the generic one.
        val mainBtnLabel = when (status) {
            Status.BUY_OFFLINE -> {
                resourceManager.getString(R.string.unavailable_for_order)
            }
            else -> {
                resourceManager.getString(R.string.item_product_in_basket_not_available)
            }
        }

        return FooterState.NotAvailable(mainBtnLabel = mainBtnLabel)
    }

    private fun createRecordFormConsultationState(): FooterState.RecordFormConsultation {
        val mainBtnLabel = resourceManager.getString(
            R.string.product_details_record_form_for_consultation_btn_text
        )
        return FooterState.RecordFormConsultation(mainBtnLabel = mainBtnLabel)
    }

    companion object
}

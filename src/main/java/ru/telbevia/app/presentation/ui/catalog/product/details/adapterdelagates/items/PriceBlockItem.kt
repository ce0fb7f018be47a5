/*
 * Binds the price block of a product-details list: current and old price, discount, bonus accrual,
 * a personal-price banner and a horizontal strip of tags. createDelegate builds a view-binding
 * delegate together with a nested tag adapter. For each holder, setupTags wires that adapter, the
 * tag spacing and the banner click once in init. bindItem then pushes the bound item's data into
 * the views on every bind. The spacing and click lambdas read item when they run, so they use
 * whatever item is bound at that moment.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockPriceRedesignV2Binding
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.utils.applyPinkGradient
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplInfoBundle
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.setDrawablesRelative
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

data class PriceBlockItem(
    val newPrice: String,
    val oldPrice: String?,
    val discount: String?,
    val bonusesForBuy: Int?,
    private val installment: Product.Installment?,
    val bonusIsPromo: Boolean?,
    private val productType: String?,
    val countInSet: Int?,
    private val bnplInfoBundle: BnplInfoBundle,
    private val articulOrProductId: String,
    val personalPriceBlock: PersonalPriceBlock,
    val productTagItems: List<ProductTagItem>,
) : Diffable<Long> {
    /**
     * The id is the layout resource id, so every PriceBlockItem has the same id, and two such rows
     * in one list would share a stable id.
     */
    override val id: Long = R.layout.item_kt3_block_price_redesign_v2.toLong()

    companion object Companion {

        fun createDelegate(
            onTagClick: (ProductTagItem) -> Unit,
            onPersonalPriceInfoClick: (PersonalPriceBlock) -> Unit,
        ) = DelegateBuilder<PriceBlockItem, ItemKt3BlockPriceRedesignV2Binding>(
            bindingInflater = ItemKt3BlockPriceRedesignV2Binding::inflate,
            isForViewType = { item, _, _ -> item is PriceBlockItem },
        ).apply {
            // Stable ids come from the layout-based id above.
            stableId { it.id }

            // Created once per createDelegate call, not per bind, and handed to both setupTags and
            // bindItem, so every holder built by this delegate uses this one tag adapter.
            val placementAndCreditAdapter = asyncListDifferDelegationAdapter(
                ProductTagItem.createDelegate(onTagClick)
            )

            // Listeners and the item decoration are installed here rather than in bind, because
            // adding a decoration on every rebind would stack offsets.
            init {
                setupTags(placementAndCreditAdapter, onPersonalPriceInfoClick)
            }

            bind {
                bindItem(placementAndCreditAdapter)
            }
        }.build()

        private fun ViewBindingScope<ItemKt3BlockPriceRedesignV2Binding, PriceBlockItem>.setupTags(
            placementAndCreditAdapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
            onPersonalPriceInfoClick: (PersonalPriceBlock) -> Unit,
        ) {
            binding.tags.adapter = placementAndCreditAdapter
            binding.tags.layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false
            )

            val spaceDimen = binding.tags.context.getDimenPixelSize(R.dimen.dimen_8)
            val edgesSpaceDimen = binding.tags.context.getDimenPixelSize(R.dimen.dimen_16)
            // Spacing trace for three tags: position 0 gets left dimen_16 and right dimen_8,
            // position 1 gets right dimen_8, position 2 gets right dimen_16. A single tag gets
            // dimen_16 on both sides.
            binding.tags.addOffsetDecoration { outRect, view, parent, _ ->
                item.countInSet

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgesSpaceDimen
                }
                // The last position is judged from the bound item's tag list, which is the same
                // list submitted to the nested adapter in bindItem.
                when (parent.getChildAdapterPosition(view) == item.productTagItems.size - 1) {
                    true -> outRect.right = edgesSpaceDimen
                    false -> outRect.right = spaceDimen
                }
            }

            binding.personalPriceBackground.setOnClickListener {
                onPersonalPriceInfoClick(item.personalPriceBlock)
            }
        }

        private fun ViewBindingScope<ItemKt3BlockPriceRedesignV2Binding, PriceBlockItem>.bindItem(
            placementAndCreditAdapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
        ) {
            // The nested list is diffed against the previously submitted tags, so rebinding with
            // equal tags causes no visible change.
            placementAndCreditAdapter.submitList(item.productTagItems)

            // Visibility is driven by nullness alone. Hidden views keep the text from an earlier
            // bind, since the text is only updated when a value is present.
            binding.bonuses.setVisibleOrGone(item.bonusesForBuy != null)
            binding.discountLayout.setVisibleOrGone(item.discount != null)
            binding.oldPrice.setVisibleOrGone(item.oldPrice != null)

            binding.price.text = item.newPrice

            // The last character of the old price is drawn at 90% size. For a text of length 7,
            // the span runs from index 6 to 7.
            item.oldPrice?.let {
                binding.oldPrice.text = it
                binding.oldPrice.applyRelativeSize(
                    from = (binding.oldPrice.text.length - 1),
                    to = (binding.oldPrice.text.length),
                    proportion = 0.9f
                )
            }

            binding.discount.text = item.discount

            // A null promo flag falls to the else branch, giving the regular black style.
            if (item.bonusIsPromo == true) {
                binding.bonuses.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                binding.bonuses.setBackgroundResource(R.drawable.bg_promo_bonuses_kt3)
                binding.bonuses.setDrawablesRelative(
                    context.getDrawableCompat(
                        R.drawable.ic_bonuses_product_details
                    )
                )
            } else {
                binding.bonuses.setTextColor(context.getColorFromRes(R.color.black))
                binding.bonuses.setBackgroundResource(R.drawable.bg_product_bonuses_kt3)
                binding.bonuses.setDrawablesRelative(
                    context.getDrawableCompat(
                        R.drawable.ic_24_coins
                    )
                )
            }

            // orZero makes a null bonus count select the plural form for 0. The row is gone in
            // that case because of the visibility rule above.
            binding.bonuses.text = binding.root.resources.getQuantityString(
                R.plurals.product_details_accrual_bonuses_count,
                item.bonusesForBuy.orZero(),
                item.bonusesForBuy,
            )

            // Only Discount supplies a price. NoLoyaltyCard shows text without an icon, and
            // NotAvailable and BestPrice clear every banner view, which hides the banner.
            when (val priceBlock = item.personalPriceBlock) {
                is PersonalPriceBlock.Discount -> {
                    binding.applyPersonalPriceViews(priceBlock.info,
                        priceBlock.price,
                        priceBlock.rightIconResId)
                }
                is PersonalPriceBlock.NoAuthorization -> {
                    binding.applyPersonalPriceViews(
                        priceBlock.info,
                        null,
                        priceBlock.rightIconResId)
                }
                is PersonalPriceBlock.NoBonus -> {
                    binding.applyPersonalPriceViews(
                        priceBlock.info,
                        null,
                        priceBlock.rightIconResId)
                }
                is PersonalPriceBlock.NoLoyaltyCard -> {
                    binding.applyPersonalPriceViews(
                        priceBlock.info,
                        null,
                        null)
                }
                is PersonalPriceBlock.NotAvailable, is PersonalPriceBlock.BestPrice -> {
                    binding.applyPersonalPriceViews(null, null, null)
                }
            }

            // The gradient is reapplied after the texts are set on each bind.
            binding.personalPriceInfo.applyPinkGradient()
            binding.personalPrice.applyPinkGradient()
            binding.tags.setVisibleOrGone(item.productTagItems.isNotEmpty())
        }

        // Setting views from nullable values and setting visibility in the same call keeps text
        // and visibility consistent on rebinds. An empty string counts as absent: with offerText
        // empty and price null, the background and info text are gone. The icon's visibility
        // depends only on iconRes.
        private fun ItemKt3BlockPriceRedesignV2Binding.applyPersonalPriceViews(
            offerText: String?,
            price: String?,
            iconRes: Int?
        ) {
            personalPriceInfo.text = offerText
            personalPrice.text = price
            personalPriceInfoIcon.setImageDrawable(
                iconRes?.let { ContextCompat.getDrawable(root.context, it) })

            val shouldVisible = !offerText.isNullOrEmpty() || !price.isNullOrEmpty()
            personalPriceBackground.setVisibleOrGone(shouldVisible)
            personalPriceInfo.setVisibleOrGone(!offerText.isNullOrEmpty())
            personalPrice.setVisibleOrGone(!price.isNullOrEmpty())
            personalPriceInfoIcon.setVisibleOrGone(iconRes != null)
        }
    }
}

/*
 * Models one related-information row on the product details screen and builds the list delegate
 * that draws it. Each item carries a name, a value, a filter and a relation type, and its list
 * identity comes from the name alone. On every bind the delegate chooses a variant from the
 * relation type: which icon appears, whether the subtitle is visible and which title text style
 * applies. Because rows are reused, each branch sets visibility and text style itself instead of
 * relying on what an earlier bind left behind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3RelationBinding
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class ProductRelationItem(
    val name: String,
    val value: String,
    val filter: String,
    val relationType: RelationType,
) : Diffable<Long> {
    /**
     * The name's hash is widened to Long and computed once. Two items with the same name therefore
     * share an id even when their value, filter or relation type differ.
     */
    private val nameHash: Long = name.hashCode().toLong()
    override val id: Long
        get() = nameHash

    companion object {
        /**
         * Returns the built delegate. A tap anywhere on the row's root view passes that row's item
         * to onClick.
         */
        fun createDelegate(
            onClick: (ProductRelationItem) -> Unit,
        ) = DelegateBuilder<ProductRelationItem, ItemKt3RelationBinding>(
            ItemKt3RelationBinding::inflate,
            // Only ProductRelationItem entries are handled by this delegate
            { item, _, _ -> item is ProductRelationItem },
        ).apply {
            init {
                binding.root.setOnClickListener { onClick(item) }
            }

            bind {
                // This is the default title. The text-only group of types at the end replaces it
                // when value is non-empty.
                binding.titleText.text = item.name
                when (item.relationType) {
                    // This is the plain row: no icon, no subtitle, and the regular text weight,
                    // where every other type uses medium.
                    RelationType.CONSISTS_OF -> {
                        binding.frameIcon.hideGone()
                        binding.subtitleText.hideGone()
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Regular_14)
                    }
                    // This is the only type that shows the subtitle, and it fills the subtitle
                    // from value.
                    RelationType.CREDIT -> {
                        binding.frameIcon.show()
                        binding.subtitleText.show()
                        binding.subtitleText.text = item.value
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Medium_14)

                        binding.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_credit)
                        )
                    }
                    RelationType.YANDEX_SPLIT -> {
                        binding.frameIcon.show()
                        binding.subtitleText.hideGone()
                        // The icon frame width is set to dimen_30 here and in the SBER branch.
                        // CREDIT and BNPL leave the width untouched.
                        binding.frameIcon.layoutParams =
                            binding.frameIcon.layoutParams.apply {
                                width = context.getDimenPixelSize(R.dimen.dimen_30)
                            }
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Medium_14)

                        binding.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_yandex_pay)
                        )
                    }
                    RelationType.SBER -> {
                        binding.frameIcon.show()
                        binding.subtitleText.hideGone()
                        binding.frameIcon.layoutParams =
                            binding.frameIcon.layoutParams.apply {
                                width = context.getDimenPixelSize(R.dimen.dimen_30)
                            }
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Medium_14)

                        binding.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_sber_pay)
                        )
                    }
                    RelationType.BNPL -> {
                        binding.frameIcon.show()
                        binding.subtitleText.hideGone()
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Medium_14)

                        binding.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_bnpl)
                        )
                    }
                    // These rows show text only. With name Advice and an empty value the title is
                    // just Advice. With a non-empty value the title is
                    // product_details_binding_item formatted with name first and value second.
                    RelationType.ADVICES,
                    RelationType.GOOD_IN_SET,
                    RelationType.DESCRIPTION,
                    RelationType.DELIVERY_OPTIONS,
                    RelationType.PRODUCTS,
                    RelationType.INSTRUCTIONS,
                    -> {
                        binding.frameIcon.hideGone()
                        binding.subtitleText.hideGone()
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.HoffText_Medium_14)
                        binding.titleText.text =
                            if (item.value.isNotEmpty()) {
                                context.getString(
                                    R.string.product_details_binding_item,
                                    item.name,
                                    item.value,
                                )
                            } else {
                                item.name
                            }
                    }
                }
            }
        }.build()
    }
}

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
     * Items with equal names share an id, so the diff treats them as the same entry whatever their
     * value, filter or relationType.
     */
    private val nameHash: Long = name.hashCode().toLong()
    override val id: Long
        get() = nameHash

    companion object {
        fun createDelegate(
            onClick: (ProductRelationItem) -> Unit,
        ) = DelegateBuilder<ProductRelationItem, ItemKt3RelationBinding>(
            ItemKt3RelationBinding::inflate,
            // Only ProductRelationItem entries are handled by this delegate
            { item, _, _ -> item is ProductRelationItem },
        ).apply {
            init {
                // Set once per view holder; getItem() is read at click time, so the click reports
                // the currently bound item, not the first one.
                vb.root.setOnClickListener { onClick(getItem()) }
            }

            bind {
                vb.titleText.text = getItem().name
                // Views are recycled across types, so every branch sets the visibility of fIcon
                // and tvSubtitle itself.
                when (getItem().relationType) {
                    RelationType.CONSISTS_OF -> {
                        vb.fIcon.hideGone()
                        vb.tvSubtitle.hideGone()
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Regular_14)
                    }
                    RelationType.CREDIT -> {
                        vb.fIcon.show()
                        vb.tvSubtitle.show()
                        // CREDIT is the only type that puts value in a separate subtitle line.
                        vb.tvSubtitle.text = getItem().value
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Medium_14)

                        vb.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(vb.root.context, R.drawable.ic_credit)
                        )
                    }
                    RelationType.YANDEX_SPLIT -> {
                        vb.fIcon.show()
                        vb.tvSubtitle.hideGone()
                        // Assigning layoutParams back, rather than only mutating them, makes the
                        // view request a new layout with the new width.
                        vb.fIcon.layoutParams =
                            vb.fIcon.layoutParams.apply {
                                width = getDimenPixelSize(context, R.dimen.dimen_30)
                            }
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Medium_14)

                        vb.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(vb.root.context, R.drawable.ic_yandex_pay)
                        )
                    }
                    RelationType.SBER -> {
                        vb.fIcon.show()
                        vb.tvSubtitle.hideGone()
                        vb.fIcon.layoutParams =
                            vb.fIcon.layoutParams.apply {
                                width = getDimenPixelSize(context, R.dimen.dimen_30)
                            }
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Medium_14)

                        vb.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(vb.root.context, R.drawable.ic_sber_pay)
                        )
                    }
                    RelationType.BNPL -> {
                        vb.fIcon.show()
                        vb.tvSubtitle.hideGone()
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Medium_14)

                        vb.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(vb.root.context, R.drawable.ic_bnpl)
                        )
                    }
                    RelationType.ADVICES,
                    RelationType.GOOD_IN_SET,
                    RelationType.DESCRIPTION,
                    RelationType.DELIVERY_OPTIONS,
                    RelationType.PRODUCTS,
                    RelationType.INSTRUCTIONS,
                    -> {
                        vb.fIcon.hideGone()
                        vb.tvSubtitle.hideGone()
                        TextViewCompat.setTextAppearance(vb.titleText, R.style.HoffText_Medium_14)
                        // This replaces the plain name set above, combining name and value through
                        // the string resource; an empty value leaves just the name.
                        vb.titleText.text =
                            if (getItem().value.isNotEmpty()) {
                                context.getString(
                                    R.string.product_details_binding_item,
                                    getItem().name,
                                    getItem().value,
                                )
                            } else {
                                getItem().name
                            }
                    }
                }
            }
        }.build()
    }
}

/*
 * Supplies the list row for one spare-part line of an appeal, filling four text views from the
 * wrapped LinePart on each bind. The delegate inflates the row binding, claims only PartItem items
 * and uses id as the stable id.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealPartsInnerBinding
import ru.telbevia.app.presentation.utills.extension.orZeroFloat

data class PartItem(
    override val id: Long,
    val data: AppealDetailsResponseNet.PartSale.LinePart
) : Diffable<Long> {

    companion object {
        fun delegate() = DelegateBuilder<PartItem, ItemAppealPartsInnerBinding>(
            { layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean ->
                ItemAppealPartsInnerBinding.inflate(layoutInflater, root, attachToRoot)
            },
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is PartItem }
        ).apply {
            stableId { it.id }

            bind {
                val resources = binding.root.resources
                binding.name.setText(item.data.detailDescription.orEmpty())
                // orEmpty turns a null article, dimension or name into an empty string, so each
                // formatted label still appears with an empty slot instead of the text null.
                binding.articul.setText(item.data.detailId.orEmpty().let {
                    resources.getString(R.string.appeal_detail_part_articul, it)
                })
                binding.dim.setText(item.data.detailDim.orEmpty().let {
                    resources.getString(R.string.appeal_detail_part_dim, it)
                })
                // toInt drops the fractional part of the quantity, so 2.7 is shown as 2 and 0.9 as
                // 0.
                binding.count.setText(item.data.detailQty.orZeroFloat().toInt().let {
                    resources.getString(R.string.appeal_detail_part_qty, it)
                })
            }
        }.build()
    }
}

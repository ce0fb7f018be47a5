/*
 * Shows shops as horizontally spaced cards and passes taps to three callbacks from the caller.
 * onCreateViewHolder inflates a card binding, and onBindViewHolder hands the shop at that position
 * to the holder. The holder keeps that shop in a field, so the click listeners set once in init
 * always act on the shop bound last. While binding, the holder also picks margins by position,
 * giving the first and last cards a wider outer edge.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemMapShopBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setMargins
import ru.telbevia.domain.models.domain.Shop

class ShopsInMapAdapter(
    var shops: List<Shop>,
    private val toShopDetail: (Shop) -> Unit,
    private val wayClick: (Shop.Location) -> Unit,
    private val phoneClick: (String) -> Unit
):RecyclerView.Adapter<ShopsInMapAdapter.ShopsInMapHolder>() {

    private companion object {}

    override fun getItemCount() = shops.size

    override fun onBindViewHolder(holder: ShopsInMapHolder, pos: Int) {
        holder.setItem(shops[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ShopsInMapHolder {
        val binding = ItemMapShopBinding.inflate(parent.inflater(), parent, false)
        return ShopsInMapHolder(binding)
    }

    inner class ShopsInMapHolder(private val binding: ItemMapShopBinding) : BaseViewHolder<Shop>(binding.root) {

        /**
         * Stays null until the first setItem, so a tap before binding does nothing for the card
         * and the route button.
         */
        private var shop: Shop? = null

        init {
            binding.root.setOnClickListener {
                shop?.let { toShopDetail(it) }
            }
            binding.way.setOnClickListener {
                shop?.let { wayClick(it.location) }
            }
            binding.call.setOnClickListener {
                // Unlike the other two listeners, this one still fires with no shop bound and
                // passes an empty string.
                phoneClick(shop?.phone ?: "")
            }

            // Clearing the state list animators turns off press-driven animations such as
            // elevation changes on these two buttons.
            binding.way.stateListAnimator = null
            binding.call.stateListAnimator = null

            binding.way.setRippleForeground()
            binding.call.setRippleForeground()
        }

        override fun setItem(item: Shop) {
            shop = item

            // With density 2, position 0 gets left 32 px, right 8 px and bottom 20 px. The last
            // position gets 8 and 32, and every other position gets 8 on both sides. A single-item
            // list matches 0 first.
            when (bindingAdapterPosition) {
                0 -> itemView.setMargins((16 * Utils.getDensity()).toInt(), 0, (4 * Utils.getDensity()).toInt(), (10 * Utils.getDensity()).toInt())
                itemCount - 1 -> itemView.setMargins((4 * Utils.getDensity()).toInt(), 0, (16 * Utils.getDensity()).toInt(), (10 * Utils.getDensity()).toInt())
                else -> itemView.setMargins((4 * Utils.getDensity()).toInt(), 0 , (4 * Utils.getDensity()).toInt(), (10 * Utils.getDensity()).toInt())
            }

            binding.name.text = item.name
            binding.clock.text = item.schedule
            binding.location.text = item.address
        }
    }


}

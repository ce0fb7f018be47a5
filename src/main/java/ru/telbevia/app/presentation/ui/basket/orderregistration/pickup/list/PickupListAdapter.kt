/*
 * Shows pickup points in a RecyclerView using one of two row layouts per point. getItemViewType
 * picks the layout by whether the point has a more-details description, and onCreateViewHolder
 * builds the matching holder. Both holders bind the name, schedule and address and pass the
 * clicked Pickup back through the callbacks given to the adapter. The list is fixed at
 * construction, and the adapter holds no other state.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemPickupBinding
import ru.telbevia.app.databinding.ItemPickupHoffshopBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Pickup

class PickupListAdapter(
    private val list: List<Pickup>,
    private val toShopDetail: (Pickup) -> Unit,
    private val addPickup: (Pickup) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    /**
     * A point whose moreDetails or description is null gets the plain address row (1). A point
     * with a description gets the shop row (0), which also has a details button.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position].moreDetails?.description == null) {
            ADDRESS_VIEW_TYPE
        } else {
            SHOP_VIEW_TYPE
        }

    /**
     * Each view type maps to one holder class, so exactly one branch matches. An unknown holder
     * type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is ViewHolderPickUp) {
            holder.bind(list[pos])
        } else if (holder is ViewHolderPickupHoffShops) {
            holder.bind(list[pos])
        }
    }

    /**
     * The parameter named position actually receives the view type from getItemViewType. Every
     * value other than ADDRESS_VIEW_TYPE falls through to the shop holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val holder: BaseViewHolder<Pickup> = when (position) {
            ADDRESS_VIEW_TYPE -> {
                ViewHolderPickUp(
                    ItemPickupBinding.inflate(parent.inflater(), parent, false), addPickup
                )
            }
            else -> {
                ViewHolderPickupHoffShops(
                    ItemPickupHoffshopBinding.inflate(parent.inflater(), parent, false),
                    addPickup,
                    toShopDetail,
                )
            }
        }
        return holder
    }

    companion object {
        private const val ADDRESS_VIEW_TYPE = 1
        private const val SHOP_VIEW_TYPE = 0
    }

    class ViewHolderPickUp(private val itemBinding: ItemPickupBinding,
                           private val addPickUp: (Pickup) -> Unit): BaseViewHolder<Pickup>(itemBinding.root) {

        override fun bind(item: Pickup) {
            itemBinding.name.text = item.name
            itemBinding.schedulers.text = item.schedulers
            itemBinding.address.text = item.address
            // A tap anywhere on the row selects this point as the pickup.
            itemBinding.container.setOnClickListener { addPickUp.invoke(item) }
        }
    }

    class ViewHolderPickupHoffShops(private val itemBinding: ItemPickupHoffshopBinding,
                                    private val addPickUp: (Pickup) -> Unit,
                                    private val toShopDetail: (Pickup) -> Unit): BaseViewHolder<Pickup>(itemBinding.root) {
        override fun bind(item: Pickup) {
            itemBinding.name.text = item.name
            itemBinding.schedulers.text = item.schedulers
            // An empty or null schedule hides both the schedule text and its image button, so the
            // row does not show a blank line.
            itemBinding.schedulers.setVisibleOrGone(!item.schedulers.isNullOrEmpty())
            itemBinding.imageButton.setVisibleOrGone(!item.schedulers.isNullOrEmpty())
            itemBinding.address.text = item.address
            // Tapping the address area selects the point. The separate goToDetail button opens the
            // shop details instead.
            itemBinding.containerAddress.setOnClickListener { addPickUp.invoke(item) }
            itemBinding.goToDetail.setOnClickListener { toShopDetail.invoke(item) }
        }
    }
}

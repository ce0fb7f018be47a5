/*
 * Shows shop locations in a list that is diffed by id. A location with a region gets a two-line
 * row, and one without gets a city-only row. Tapping either row passes the location and the
 * holder's current adapter position to the selectLocation callback given to the constructor. Each
 * list passed to submitList is first copied into a new ArrayList, so ListAdapter always receives a
 * fresh instance.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.databinding.ItemLocationShopBinding
import ru.telbevia.app.databinding.ItemLocationShopOnlyCityBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.InflateExtensionsUtils

class LocationsAdapter(private val selectLocation: (location: ShopLocationModel, position: Int) -> Unit) :
    ListAdapter<ShopLocationModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Items with a region use the two-line layout (type 0), others the city-only layout (type 1)
    override fun getItemViewType(position: Int): Int = if (getItem(position).region.isNotEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShopLocationModel> =
        if (viewType == 0) {
            ViewHolderRegion(
                ItemLocationShopBinding.inflate(InflateExtensionsUtils.layoutInflater(parent.context), parent, false))
        } else {
            ViewHolderLocationOnlyCity(
                ItemLocationShopOnlyCityBinding.inflate(InflateExtensionsUtils.layoutInflater(parent.context), parent, false))
        }

    /**
     * Both known holder types get the item at pos, and any other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is ViewHolderRegion -> holder.setItem(getItem(pos))
            is ViewHolderLocationOnlyCity -> holder.setItem(getItem(pos))
        }
    }

    /**
     * ListAdapter skips diffing when it is given the same list instance again, so without this
     * copy a caller that mutated and resubmitted its list would see no change. A null list stays
     * null, which clears the adapter.
     */
    override fun submitList(list: List<ShopLocationModel>?) {
        super.submitList(list?.let { ArrayList<ShopLocationModel>(it) })
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShopLocationModel>() {
            // Rows are matched only by id, so a location whose id changes is diffed as one removal
            // and one insertion.
            override fun areItemsTheSame(oldItem: ShopLocationModel, newItem: ShopLocationModel): Boolean = oldItem.id == newItem.id
            // Name and region are compared, so a change in either is rebound.
            override fun areContentsTheSame(oldItem: ShopLocationModel, newItem: ShopLocationModel): Boolean =
                oldItem.name == newItem.name && oldItem.region == newItem.region
        }
    }

    inner class ViewHolderRegion(private val binding: ItemLocationShopBinding) :
        BaseViewHolder<ShopLocationModel>(binding.root) {
        override fun setItem(item: ShopLocationModel) {
            binding.nameCity.text = item.name
            binding.nameCountry.text = item.region
            // The listener is replaced on every bind so it captures the current item. The position
            // is read at click time and can be NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener { onItemClick(item, this) }
        }

        private fun onItemClick(item: ShopLocationModel, holder: ViewHolderRegion) {
            selectLocation(item, holder.adapterPosition)
        }
    }

    inner class ViewHolderLocationOnlyCity(private val binding: ItemLocationShopOnlyCityBinding) :
        BaseViewHolder<ShopLocationModel>(binding.root) {
        override fun setItem(item: ShopLocationModel) {
            binding.nameCity.text = item.name
            // Reset on each bind like the region row, and it reports the position current at click
            // time.
            itemView.setOnClickListener { onItemClick(item, this) }
        }

        private fun onItemClick(item: ShopLocationModel, holder: ViewHolderLocationOnlyCity) {
            selectLocation(item, holder.adapterPosition)
        }
    }
}

/*
 * Lists address suggestions in a RecyclerView and passes the tapped one to the addressPicked
 * callback as a single line of text. replaceAddresses fills the adapter's own backing list and
 * redraws the rows. onBindViewHolder shows each item's title and subtitle in the row. Each
 * holder's click handler reads the same backing list at its adapter position to build the text.
 */
package ru.telbevia.app.presentation.ui.basket.address.pickaddress

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.AddressSuggestItem
import ru.telbevia.app.databinding.ItemSearchAddressBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.isNotNullOrEmpty

class SearchAddressesAdapter(
    private val addressPicked: (String) -> Unit,
) : RecyclerView.Adapter<SearchAddressesAdapter.ViewHolder>() {


    companion object

    /**
     * The adapter owns this list; replaceAddresses copies items into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private val addresses by lazy { ArrayList<AddressSuggestItem>() }
    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemSearchAddressBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(view, addressPicked)
    }

    fun replaceAddresses(addresses: List<AddressSuggestItem>) {
        this.addresses.clear()
        this.addresses.addAll(addresses)
        // Redraws every row, since the whole content was replaced with no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * Inner, so the click handler can read the adapter's addresses list by position.
     */
    inner class ViewHolder(
        private val itemBinding: ItemSearchAddressBinding,
        private val addressPicked: (String) -> Unit,
    ) : BaseViewHolder<AddressSuggestItem>(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // Ignores clicks while the row has no adapter position; indexing the list with that -1
            // value would throw.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            addressPicked(buildAddressText())
        }

        // Joins title and subtitle as "title, subtitle", skipping whichever is missing
        private fun buildAddressText(): String {
            // Example: title "Moscow" with subtitle "Tverskaya 1" gives "Moscow, Tverskaya 1", and
            // a null title gives "Tverskaya 1". An empty but non-null title still gets the
            // separator.
            return buildString {
                addresses[bindingAdapterPosition].title?.run {
                    append(this)
                    if (addresses[bindingAdapterPosition].subTitle.isNotNullOrEmpty()) {
                        append(", ")
                    }
                }
                addresses[bindingAdapterPosition].subTitle?.run {
                    append(this)
                }
            }
        }

        /**
         * The subtitle goes into the street view and the title into the city view.
         */
        override fun setItem(item: AddressSuggestItem) {
            itemBinding.street.text = item.subTitle
            itemBinding.city.text = item.title
        }

    }

}

/*
 * Shows saved delivery addresses as swipeable rows and passes user actions back through three
 * callbacks. The caller pushes rows with updateAddresses, which also picks the checked row. Each
 * view holder wires its buttons once in init and refills text, visibility and margins in bind.
 * fromProfile switches every row between a profile layout, with a location label and delete
 * panels, and a picking layout with a radio button. selectedPosition and openSwipeLayout are
 * shared by all holders, so a radio click or a swipe in one row changes other rows.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemAddressNewBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.setMargins
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.rambler.libs.swipe_layout.SwipeLayout

class MyAddressesAdapter(
    private val editButtonClickListener: (address: AddressNewUi) -> Unit,
    private val isFavoriteCheckListener: (address: AddressNewUi) -> Unit,
    private val deleteAddressClicked: (id: String?) -> Unit,
    private val fromProfile: Boolean,
) : ListAdapter<AddressNewUi, MyAddressesAdapter.MyAddressesViewHolder>(DIFF_CALLBACK) {

    /**
     * Rows are read from this list rather than from the ListAdapter's own list, so getItemCount
     * and onBindViewHolder both go through it.
     */
    private val addresses = mutableListOf<AddressNewUi>()
    var selectedPosition: Int = 0
    /**
     * Position checked before the last radio click, kept so that row can be redrawn unchecked.
     */
    private var previousPosition = -1
    /**
     * Swipe layout of the row whose swipe began most recently; any button click or a new swipe in
     * another row closes it.
     */
    private var openSwipeLayout: SwipeLayout? = null

    fun updateAddresses(addresses: List<AddressNewUi>) {
        this.addresses.clear()
        this.addresses.addAll(addresses)
        // Checks the first favorite address, or row 0 when none is favorite: flags false, true,
        // true give 1, while all false give -1, which becomes 0.
        selectedPosition = addresses.indexOfFirst { it.isFavorite }.takeIf { it != -1 } ?: 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: MyAddressesViewHolder, position: Int) =
        holder.bind(addresses[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressesViewHolder =
        MyAddressesViewHolder(
            ItemAddressNewBinding.inflate(parent.inflater(), parent, false)
        )

    inner class MyAddressesViewHolder(itemBinding: ItemAddressNewBinding) :
        BaseViewHolder<AddressNewUi>(itemBinding.root) {

        private val binding: ItemAddressNewBinding = itemBinding
        // Row bound last; the click listeners set in init read it, because init runs once per
        // holder while bind runs on each reuse.
        private var address: AddressNewUi? = null

        init {
            itemBinding.selectDefaultAddress.setOnClickListener {
                val selectedAddress = address ?: return@setOnClickListener
                openSwipeLayout?.animateReset()
                // Marks the shared model object itself as favorite before the callback sees it;
                // the row is not rebound here.
                address?.isFavorite = true
                isFavoriteCheckListener(selectedAddress)
            }
            itemBinding.deleteAddress.setOnClickListener {
                // Deleting the checked row moves the check back to row 0.
                if (selectedPosition == bindingAdapterPosition) selectedPosition = 0
                openSwipeLayout?.animateReset()
                deleteAddressClicked(address?.id)
            }
            itemBinding.deleteAddressOnly.setOnClickListener {
                openSwipeLayout?.animateReset()
                deleteAddressClicked(address?.id)
            }
            itemBinding.editAddress.setOnClickListener {
                val selectedAddress = address ?: return@setOnClickListener
                editButtonClickListener(selectedAddress)
            }
            itemBinding.radioButtonAddress.setOnClickListener {
                // Both positions are redrawn so the old row loses its check and the new one gains
                // it, since isChecked is set only in bind.
                previousPosition = selectedPosition
                selectedPosition = bindingAdapterPosition

                notifyItemChanged(selectedPosition)
                notifyItemChanged(previousPosition)
            }
        }

        override fun bind(item: AddressNewUi) {
            address = item
            // Builds the detail line from door, floor and apartment, adding a comma only when a
            // later part follows: door 2 and floor 5 with no apartment give "подъезд 2, этаж 5".
            val changeThirdPartView = StringBuilder()
            item.door?.let {
                changeThirdPartView.append("подъезд $it")
                if (item.floor != null || item.apartment != null) changeThirdPartView.append(", ")
            }
            item.floor?.let {
                changeThirdPartView.append("этаж $it")
                if (item.apartment != null) changeThirdPartView.append(", ")
            }
            item.apartment?.let { changeThirdPartView.append("квартира $it") }

            binding.locationName.text = item.fullAddress
            binding.radioButtonAddress.text = item.fullAddress
            binding.address.text = changeThirdPartView.toString()
            // In the profile layout a favorite row shows the default label and the delete-only
            // panel, and any other row shows the other delete panel; outside the profile only the
            // delete-only panel shows.
            binding.defaultAddressContainer.setVisibleOrGone(item.isFavorite && fromProfile)
            binding.rightStickOnlyDeleteContainer.setVisibleOrGone(item.isFavorite || !fromProfile)
            binding.rightStickDeleteContainer.setVisibleOrGone(!item.isFavorite && fromProfile)

            binding.radioButtonAddress.setVisibleOrGone(!fromProfile)
            binding.locationName.setVisibleOrGone(fromProfile)

            // The start margin is 8 dp turned into pixels with the screen density, and the picking
            // layout also keeps 42 dp at the end; density 2.0 gives 16 px and 84 px.
            when (fromProfile) {
                true -> binding.address.setMargins(
                    start = (Utils.getDensity() * 8).toInt()
                )
                false -> binding.address.setMargins(
                    start = (Utils.getDensity() * 8).toInt(),
                    end = (Utils.getDensity() * 42).toInt()
                )
            }

            binding.radioButtonAddress.isChecked = bindingAdapterPosition == selectedPosition
            // The listener is replaced on every bind, so its callbacks act on the address this
            // holder shows now.
            binding.swipe.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
                override fun onLeftStickyEdge(swipe: SwipeLayout?, right: Boolean) {
                }

                override fun onRightStickyEdge(swipe: SwipeLayout?, right: Boolean) {
                }

                // Swiping fully to the clamp deletes the row like the delete buttons do, after
                // sliding it back.
                override fun onSwipeClampReached(swipe: SwipeLayout?, right: Boolean) {
                    swipe?.animateReset()
                    deleteAddressClicked(address?.id)
                }

                // keeps only one swipe layout open at a time
                override fun onBeginSwipe(swipe: SwipeLayout?, right: Boolean) {
                    // Beginning a swipe on the layout that is already open keeps it open without a
                    // reset.
                    if (openSwipeLayout == null) {
                        openSwipeLayout = swipe
                    } else if (openSwipeLayout != swipe) {
                        openSwipeLayout?.animateReset()
                        openSwipeLayout = swipe
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Contents count as the same only when all the compared fields match; other fields of
         * AddressNewUi are not compared. The rows themselves come from updateAddresses.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressNewUi>() {
            override fun areItemsTheSame(oldItem: AddressNewUi, newItem: AddressNewUi): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AddressNewUi, newItem: AddressNewUi): Boolean =
                oldItem.id == newItem.id &&
                        oldItem.coordinates == newItem.coordinates &&
                        oldItem.isFavorite == newItem.isFavorite &&
                        oldItem.fullAddress == newItem.fullAddress &&
                        oldItem.house == newItem.house &&
                        oldItem.floor == newItem.floor &&
                        oldItem.apartment == newItem.apartment &&
                        oldItem.door == newItem.door &&
                        oldItem.isPrivateHouse == newItem.isPrivateHouse &&
                        oldItem.houseWithoutNumber == newItem.houseWithoutNumber
        }
    }
}

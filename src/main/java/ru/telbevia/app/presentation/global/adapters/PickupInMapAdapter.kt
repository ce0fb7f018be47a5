/*
 * Shows pickup points as cards in a RecyclerView, with one of two layouts per item and a shared
 * "select" state across all cards. getItemViewType picks the layout from whether the item has a
 * moreDetails description, and onCreateViewHolder maps that type to PickupViewHolder or
 * HoffShopViewHolder. Pressing a card's select button calls selectClick, shows a progress spinner
 * and clears the adapter-wide selectable flag, so no other card can be selected. The flag is set
 * back only by showSelectButton, usually through resetSelection, which restores the holders
 * remembered at the last press. Tapping a card or its detail button calls toShopDetail with the
 * item.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemMapHoffshopBinding
import ru.telbevia.app.databinding.ItemMapPickupBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setMargins
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Pickup

@Suppress("DSL_SCOPE_VIOLATION")
class PickupInMapAdapter(
    pickup: List<Pickup>,
    private val maxDeliveryDays: Int,
    private val toShopDetail: (Pickup, moveTime: String?) -> Unit,
    private val selectClick: (Pickup) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable: assigning a new list does not notify RecyclerView here, so a caller that
     * swaps it must trigger the notify itself.
     */
    var pickups: List<Pickup> = pickup

    companion object {
        private const val hiddenVisibility = View.GONE
    }

    /**
     * Each of these is set only when that holder's select button is pressed, so resetSelection has
     * a button to restore; each stays null until the first press on its kind of card.
     */
    private var pickupHolder: PickupViewHolder? = null
    private var hoffShopHolder: HoffShopViewHolder? = null

    /**
     * One flag for the whole adapter, not per card: after any card's select press, select presses
     * on every card are ignored until showSelectButton runs.
     */
    private var selectable: Boolean = true

    override fun getItemCount(): Int {
        return pickups.size
    }

    /**
     * An item without a description, or with no moreDetails at all, gets type 1 (plain pickup
     * layout); any item with a description, even an empty one, gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pickups[position].moreDetails?.description == null) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is PickupViewHolder) {
            holder.setItem(pickups[pos])
        } else if (holder is HoffShopViewHolder) {
            holder.setItem(pickups[pos])
        }
    }

    /**
     * Either holder may be null if its kind was never pressed; the safe calls then just skip it.
     */
    fun resetSelection() {
        pickupHolder?.showSelectButton()
        hoffShopHolder?.showSelectButton()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        // Only type 1 gives the plain layout; every other value, including 0, gives the shop
        // layout with a detail button.
        return if (type == 1) {
            PickupViewHolder(ItemMapPickupBinding.inflate(parent.inflater(), parent, false))
        } else {
            HoffShopViewHolder(ItemMapHoffshopBinding.inflate(parent.inflater(), parent, false))
        }
    }

    /**
     * Пункт выдачи
     */
    inner class PickupViewHolder(
        private val binding: ItemMapPickupBinding,
    ) : BaseViewHolder<Pickup>(binding.root) {
        init {
            // Clearing the state list animator removes the button's default press elevation
            // animation, so only the ripple foreground set next gives press feedback.
            binding.pickupHere.stateListAnimator = null
            binding.pickupHere.setRippleForeground()

            binding.root.setOnClickListener {
                // The item is read when the tap happens, so after a rebind the tap opens the newly
                // bound item; no move time is passed for this layout.
                pickup?.let {
                    toShopDetail(it, null)
                }
            }
        }

        private var pickup: Pickup? = null

        override fun setItem(item: Pickup) {
            pickup = item
            // Rebinding resets the spinner and button text, because a recycled view may still show
            // the loading state from an earlier press.
            binding.progressGetHere.hideGone()
            binding.pickupHere.text = binding.root.context.getString(R.string.pickup_select_point)

            // Outer cards get a 16 dp outer margin and 4 dp inner, middle cards 4 dp on both
            // sides. For example, at density 2.0 the first card gets start 32 px and end 8 px.
            // With a single item, position 0 matches first, so it gets the first-card margins.
            when (absoluteAdapterPosition) {
                0 -> {
                    binding.root.setMargins(
                        start = (16 * Utils.getDensity()).toInt(),
                        top = 0,
                        end = (4 * Utils.getDensity()).toInt(),
                        bottom = (10 * Utils.getDensity()).toInt(),
                    )
                }
                itemCount - 1 -> {
                    binding.root.setMargins(
                        start = (4 * Utils.getDensity()).toInt(),
                        top = 0,
                        end = (16 * Utils.getDensity()).toInt(),
                        bottom = (10 * Utils.getDensity()).toInt(),
                    )
                }
                else -> binding.root.setMargins(
                    start = (4 * Utils.getDensity()).toInt(),
                    top = 0,
                    end = (4 * Utils.getDensity()).toInt(),
                    bottom = (10 * Utils.getDensity()).toInt(),
                )
            }

            // Set again on each bind so the listener uses the item now bound, not the one this
            // view showed before recycling.
            binding.pickupHere.setOnClickListener {
                if (selectable) {
                    selectClick(item)
                    pickupHolder = this
                    binding.progressGetHere.show()
                    binding.pickupHere.text = ""
                    selectable = false
                }
            }

            binding.name.text = item.name
            binding.clock.text = item.schedulers
            binding.location.text = item.address

            // The schedule row is hidden when the schedule text is empty.
            binding.clockContainer.setVisibleIfNotEmptyString(item.schedulers)
        }

        /**
         * Also restores the background and text colour, then re-enables selection for every card
         * through the shared flag.
         */
        fun showSelectButton() {
            binding.pickupHere.background = binding.root.context.getDrawableCompat(R.drawable.round_green_fill)
            binding.pickupHere.text = binding.root.context.getString(R.string.pickup_select_point)
            binding.pickupHere.setTextColor(binding.root.context.getColorFromRes(R.color.color_white_primary))
            binding.progressGetHere.hideGone()
            selectable = true
        }
    }

    /**
     * Хофшоп
     */
    inner class HoffShopViewHolder(
        private val binding: ItemMapHoffshopBinding,
    ) : BaseViewHolder<Pickup>(binding.root) {
        init {
            binding.pickupHere.stateListAnimator = null
            binding.detail.stateListAnimator = null

            binding.pickupHere.setRippleForeground()
            binding.detail.setRippleForeground()

            binding.root.setOnClickListener {
                pickup?.let {
                    // The move time is only non-null for items whose mark is "pecom"; other items
                    // send null.
                    toShopDetail(it, moveTime)
                }
            }
        }

        private var pickup: Pickup? = null
        private var moveTime: String? = null

        override fun setItem(item: Pickup) {
            pickup = item
            binding.progressGetHere.hideGone()
            binding.pickupHere.text = binding.root.context.getString(R.string.pickup_select_point)
            when (absoluteAdapterPosition) {
                0 -> {
                    binding.root.setMargins(
                        start = (16 * Utils.getDensity()).toInt(),
                        top = 0,
                        end = (4 * Utils.getDensity()).toInt(),
                        bottom = (10 * Utils.getDensity()).toInt(),
                    )
                }
                itemCount - 1 -> {
                    binding.root.setMargins(
                        start = (4 * Utils.getDensity()).toInt(),
                        top = 0,
                        end = (16 * Utils.getDensity()).toInt(),
                        bottom = (10 * Utils.getDensity()).toInt(),
                    )
                }
                else -> binding.root.setMargins(
                    start = (4 * Utils.getDensity()).toInt(),
                    top = 0,
                    end = (4 * Utils.getDensity()).toInt(),
                    bottom = (10 * Utils.getDensity()).toInt(),
                )
            }

            binding.pickupHere.setOnClickListener {
                if (selectable) {
                    selectClick(item)
                    hoffShopHolder = this
                    binding.progressGetHere.show()
                    binding.pickupHere.text = ""
                    selectable = false
                }
            }
            binding.detail.setOnClickListener {
                pickup?.let {
                    toShopDetail(it, moveTime)
                }
            }
            binding.name.text = item.name
            binding.clock.text = item.schedulers
            binding.location.text = item.address
            // Lowercasing makes the match case-insensitive, so "PECOM" also takes this branch.
            when (item.mark.lowercase()) {
                "pecom" -> {
                    // A null move time becomes an empty string. Then the formatted text is still
                    // set, but the line is hidden because the string is empty.
                    moveTime = item.moveTime ?: ""

                    binding.deliveryInfo.text = binding.root.context.getString(R.string.pickup_delivery_info, moveTime)

                    binding.deliveryInfo.visibility = if (moveTime!!.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        hiddenVisibility
                    }
                }
                else -> {
                    binding.deliveryInfo.visibility = hiddenVisibility
                    // Reset to null so a recycled holder does not pass the previous item's move
                    // time to toShopDetail.
                    moveTime = null
                }
            }

            binding.clockContainer.setVisibleIfNotEmptyString(item.schedulers)
        }

        fun showSelectButton() {
            binding.pickupHere.background = binding.root.context.getDrawableCompat(R.drawable.round_green_fill)
            binding.pickupHere.text = binding.root.context.getString(R.string.pickup_select_point)
            binding.pickupHere.setTextColor(binding.root.context.getColorFromRes(R.color.color_white_primary))
            binding.progressGetHere.hideGone()
            selectable = true
        }
    }
}

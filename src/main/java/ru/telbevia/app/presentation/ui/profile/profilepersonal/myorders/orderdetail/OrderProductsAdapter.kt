/*
 * Shows the products of one order in a RecyclerView, where a null entry in the list becomes a
 * progress row and every other entry becomes a product row. Each product row shows the quantity,
 * the colour and size, one or two prices, the article tag and a Glide image, and it sends clicks
 * to the constructor callbacks. The favourite state changes by tapping or by swiping. Either way
 * the row updates the model's isFavorite, swaps the icons and calls the matching callback. Adapter
 * fields shared by all holders track the last holder whose swipe reached the clamp and the swipe
 * layout that is open. updateOpenedHolderFavorite uses the first of these to re-apply a favourite
 * state.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.ItemOrderProductNewBinding
import ru.telbevia.app.databinding.ItemProgressBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.adapters.viewholders.ProgressHolder
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * The four callbacks are passed on to every product holder. The favourite callbacks get the same
 * model instance whose isFavorite flag the holder has just changed.
 */
class OrderProductsAdapter(
    private val onItemClick: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
    private val onCartClick: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
    private val addToFavorites: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
    private val removeFromFavorites: (OrderDetailModel.ProductOrderDetailModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Given in dp and converted with dpToPxByDensity before Glide rounds the corners.
         */
        private const val CORNER_RADIUS = 8
    }

    /**
     * Public and mutable; replaceItems is the only shown path that fills it and notifies the
     * adapter.
     */
    val items = ArrayList<OrderDetailModel.ProductOrderDetailModel?>()
    /**
     * Set when a row's swipe reaches the clamp; updateOpenedHolderFavorite acts on this holder.
     */
    private var swipeOpenedHolder: ViewHolder? = null
    /**
     * Shared by all holders, so a swipe that starts on a different row can reset the layout opened
     * before it.
     */
    private var openedSwipeLayout: SwipeLayout? = null
    /**
     * Set to the holder whose layout has just begun a swipe.
     */
    private var swipeStartedHolder: ViewHolder? = null

    /**
     * The count includes the null progress rows.
     */
    override fun getItemCount(): Int = items.size

    // A null item stands for the progress row (type 1), any other item is a product (type 0)
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            null -> 1
            else -> 0
        }
    }

    /**
     * The `?: return` ends the bind when a product holder meets a null slot; a ProgressHolder
     * always gets true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.setItem(items[position] ?: return)
            is ProgressHolder -> holder.setItem(true)
        }
    }

    /**
     * The view types match getItemViewType: 1 inflates the progress layout and any other value
     * inflates a product row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            1 -> {
                val binding = ItemProgressBinding.inflate(parent.inflater(), parent, false)
                ProgressHolder(binding)
            }
            else -> {
                val binding = ItemOrderProductNewBinding.inflate(parent.inflater(), parent, false)
                ViewHolder(binding, onItemClick, onCartClick, addToFavorites, removeFromFavorites)
            }
        }
    }

    /**
     * Inner, so it can read the adapter's items list and write its shared swipe fields.
     */
    inner class ViewHolder(
        private val itemBinding: ItemOrderProductNewBinding,
        private val onItemClick: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
        private val onCartClick: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
        private val addToFavorites: (OrderDetailModel.ProductOrderDetailModel) -> Unit,
        private val removeFromFavorites: (OrderDetailModel.ProductOrderDetailModel) -> Unit
    ) : BaseViewHolder<OrderDetailModel.ProductOrderDetailModel>(itemBinding.root) {

        /**
         * Holders are recycled, so every bind sets all texts, icons and listeners again, and each
         * listener captures this item.
         */
        override fun setItem(item: OrderDetailModel.ProductOrderDetailModel) {
            initSwipeListener(item)

            with(itemBinding.root.context) {
                // The quantity is placed into a formatted string resource rather than shown bare.
                itemBinding.quantity.text = getString(R.string.order_detail_x_quan, item?.quantity?.toString())

                // Both colour and size non-empty gives the combined format, colour alone gives the
                // colour, neither gives "" and size alone gives the size. For example, colour null
                // and size "XL" shows "XL".
                val color = when {
                    !item?.color.isNullOrEmpty() && !item?.size.isNullOrEmpty() ->
                        getString(R.string.order_detail_color_size, item?.color, item?.size)
                    !item?.color.isNullOrEmpty() -> item?.color
                    item?.size.isNullOrEmpty() -> ""
                    else -> item?.size
                }

                itemBinding.color.text = color
            }

            itemBinding.title.text = item?.name

            with(itemBinding.root.context) {
                // The prices are joined with one space, and endPrice stays empty when totalPrice
                // is 0. With price 500 and totalPrice 0, str is startPrice plus a trailing space.
                val startPrice = getString(R.string.order_detail_product_price, item?.price?.formatNumberRu())
                var endPrice = ""

                if (item?.totalPrice != 0) {
                    endPrice = getString(R.string.order_detail_product_price, item?.totalPrice?.formatNumberRu())
                }

                val str = SpannableString("$startPrice $endPrice")

                // When the prices differ, the total price follows in a smaller, grey, struck-through font
                if (item?.totalPrice != item?.price) {
                    // The +1 skips the separating space, so the spans start at the first character
                    // of endPrice. If endPrice is empty, the start equals str.length and the spans
                    // cover nothing.
                    val sizeLineStartIndex: Int = startPrice.length + 1
                    str.setSpan(
                        AbsoluteSizeSpan(12, true),
                        sizeLineStartIndex,
                        str.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val colorOldPrice = itemBinding.root.context.getColorFromRes(R.color.color_product_old_price)
                    str.setSpan(ForegroundColorSpan(colorOldPrice), sizeLineStartIndex, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    str.setSpan(StrikethroughSpan(), sizeLineStartIndex, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The spanned text is used only when the prices differ; equal prices show
                    // startPrice alone.
                    itemBinding.price.text = str
                } else itemBinding.price.text = startPrice

            }

            itemBinding.tag.text = "#" + item?.articul.toString()

            // Glide centre-crops and then rounds the corners, with the radius converted to pixels.
            Glide.with(itemBinding.root)
                .load(item?.imageUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CORNER_RADIUS.dpToPxByDensity())))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the placeholder icon is centred inside the view instead of
                        // being cropped.
                        itemBinding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        itemBinding.image.setImageResource(R.drawable.ic_empty_product)
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into the image view as
                        // usual.
                        return false
                    }
                })
                .into(itemBinding.image)

            itemBinding.body.setOnClickListener { onItemClicked(item, this, it) }
            itemBinding.addToCart.setOnClickListener { onCartClicked(item, this, it) }

            // The two icons are swapped so that only one of them is visible, and the label offers
            // the opposite action.
            if (item?.isFavorite == true) {
                itemBinding.favoriteSelect.show()
                itemBinding.favorite.makeInvisible()
                itemBinding.favoriteText.text = itemBinding.root.context.getString(R.string.order_detail_remove_from_favorites)
            } else {
                itemBinding.favoriteSelect.makeInvisible()
                itemBinding.favorite.show()
                itemBinding.favoriteText.text = itemBinding.root.context.getString(R.string.order_detail_to_favorites)
            }

            // Any value other than 0, including a null result, shows the green "in basket" state.
            // Exactly 0 clears the background.
            if (item?.quantityInBasket != 0) {
                itemBinding.addToCart.setBackgroundColor(itemBinding.root.context.getColorFromRes(R.color.green_00A55F))
                itemBinding.addToBasketTxt.text = itemBinding.root.context.getString(R.string.order_detail_in_basket)
            } else {
                itemBinding.addToCart.background = null
                itemBinding.addToBasketTxt.text = itemBinding.root.context.getString(R.string.order_detail_to_basket)
            }
            itemBinding.addFavorite.setOnClickListener { onFavoriteToggleClicked(item, itemBinding, this, it) }

        }

        private fun onItemClicked(item: OrderDetailModel.ProductOrderDetailModel?, holder: ViewHolder, view: View) {
            // Forwards only a non-null item; the holder passed in is always this one.
            item?.let { holder.onItemClick.invoke(it) }
        }

        private fun onCartClicked(item: OrderDetailModel.ProductOrderDetailModel?, holder: ViewHolder, view: View) {
            item?.let { holder.onCartClick.invoke(it) }
        }

        /**
         * Reads the current state from the visibility of favoriteSelect, not from item.isFavorite.
         * It then flips the icons, the flag and the label together and calls the callback that
         * matches the new state.
         */
        private fun onFavoriteToggleClicked(item: OrderDetailModel.ProductOrderDetailModel?, binding: ItemOrderProductNewBinding, holder: ViewHolder, view: View) {
            with(binding) {
                item?.let {
                    if (favoriteSelect.isVisible()) {
                        favoriteSelect.makeInvisible()
                        favorite.show()
                        it.isFavorite = false
                        holder.removeFromFavorites.invoke(it)
                        favoriteText.text = root.context.getString(R.string.order_detail_to_favorites)
                    } else {
                        favorite.makeInvisible()
                        favoriteSelect.show()
                        it.isFavorite = true
                        holder.addToFavorites.invoke(it)
                        favoriteText.text = root.context.getString(R.string.order_detail_remove_from_favorites)
                    }
                }
            }
        }

        /**
         * Writes the flag into items[layoutPosition], so the holder must be laid out. It swaps the
         * icons but leaves favoriteText unchanged.
         */
        fun updateFavoriteState(isFavorite: Boolean) {
            when(isFavorite) {
                true -> {
                    val item = items[layoutPosition]
                    item?.isFavorite = true
                    itemBinding.favoriteSelect.show()
                    itemBinding.favorite.makeInvisible()
                }
                false -> {
                    val item = items[layoutPosition]
                    item?.isFavorite = false
                    itemBinding.favoriteSelect.makeInvisible()
                    itemBinding.favorite.show()
                }
            }

            // Makes the favourite control clickable and focusable again after the state is
            // applied.
            itemBinding.addFavorite.isClickable = true
            itemBinding.addFavorite.isFocusable = true
        }

        private fun initSwipeListener(item: OrderDetailModel.ProductOrderDetailModel?) {
            itemBinding.swipe.setOnSwipeListener(object : SwipeLayout.OnSwipeListener{
                override fun onLeftStickyEdge(swipeLayout: SwipeLayout?, isRight: Boolean) {
                }
                override fun onRightStickyEdge(swipeLayout: SwipeLayout?, isRight: Boolean) {
                }
                // Swiping fully closes the layout and toggles the favourite state of the item
                override fun onSwipeClampReached(swipeLayout: SwipeLayout?, isRight: Boolean) {
                    // Closes the row before toggling, so the swipe acts as a gesture and never
                    // leaves the row open.
                    swipeLayout?.animateReset()
                    // Records this holder so that updateOpenedHolderFavorite can later correct its
                    // state.
                    swipeOpenedHolder = this@ViewHolder

                    with(itemBinding) {
                        if (favoriteSelect.isVisible()) {
                            // The flag goes through items[layoutPosition], while the callback gets
                            // the captured item. These are the same object only while the list is
                            // unchanged since the bind.
                            items[layoutPosition]?.isFavorite = false
                            favoriteSelect.makeInvisible()
                            favorite.show()
                            item?.let { removeFromFavorites.invoke(it) }
                            favoriteText.text = root.context.getString(R.string.order_detail_to_favorites)
                        } else {
                            items[layoutPosition]?.isFavorite = true
                            favorite.makeInvisible()
                            favoriteSelect.show()
                            item?.let { addToFavorites.invoke(it) }
                            favoriteText.text = root.context.getString(R.string.order_detail_remove_from_favorites)

                        }
                    }
                }
                // Only one swipe layout stays open: a previously opened one is closed
                override fun onBeginSwipe(swipeLayout: SwipeLayout?, isRight: Boolean) {
                    swipeStartedHolder = this@ViewHolder
                    // The first swipe only records its layout. Swiping the same layout again
                    // changes nothing, and a different layout resets the old one and takes its
                    // place.
                    if (openedSwipeLayout == null) {
                        openedSwipeLayout = swipeLayout
                    } else {
                        if (openedSwipeLayout != swipeLayout) {
                            openedSwipeLayout?.animateReset()
                            openedSwipeLayout = swipeLayout
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing until some row's swipe has reached the clamp.
     */
    fun updateOpenedHolderFavorite(isAddFavorite: Boolean) {
        swipeOpenedHolder?.updateFavoriteState(isAddFavorite)
    }

    /**
     * Copies the element references into items, then calls notifyDataSetChanged so that every row
     * is rebound; a null element adds a progress row.
     */
    fun replaceItems(list: List<OrderDetailModel.ProductOrderDetailModel?>) =
        with(items) {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
}

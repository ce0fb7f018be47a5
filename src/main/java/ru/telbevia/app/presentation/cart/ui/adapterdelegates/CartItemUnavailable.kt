/*
 * Models a cart entry that cannot be bought, and builds the list delegate that draws it in one of
 * two layouts chosen by abNewCart. In both layouts, init wires the card, favorite and delete
 * clicks once per view holder, and bind fills the text, image and favorite icons for the current
 * item. The redesigned layout can also show a horizontal list of replacement products. When that
 * list is on screen, a pre-draw listener reports once that it is fully visible vertically. The
 * listener is kept in a view tag so that rebinding, hiding the block, firing or detaching from the
 * window can find it and remove it.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartUnavailableBinding
import ru.telbevia.app.databinding.ItemCartUnavailableRedesignBinding
import ru.telbevia.app.presentation.utills.extension.setBorderlessRipple
import ru.telbevia.app.presentation.utills.extension.setGrayscale
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

/**
 * Because these are data class properties, replacementsImpressionEpoch takes part in equals and
 * hashCode. Two items that differ only in that value therefore compare unequal.
 */
data class CartItemUnavailable(
    override val id: Long,
    override val articul: String,
    override val productId: String,
    override val name: String,
    override val summaryOldPrice: Int,
    override val summaryNewPrice: Int,
    override val summaryDiscount: Int?,
    override val isFavorite: Boolean,
    override val size: String?,
    override val imageUrl: String,
    override val categoryId: String,
    override val categoryTitle: String,
    override val categoryType: String,
    override val status: String,
    override val isAvailable: Boolean,
    override val type: String,
    override val quantity: Int,
    val warning: String,
    val statusOnImage: String,
    val replacements: ReplacementsBlockModel?,
    val replacementsImpressionEpoch: Int = 0,
) : Diffable<Long>, CartItem {

    /**
     * The block is shown only when items is non-empty. title and subtitle fill its header.
     */
    data class ReplacementsBlockModel(
        val title: String,
        val subtitle: String,
        val items: List<ReplacementCartItem>,
    )

    companion object {
        /**
         * For the card itself, goToDetail is called with articul, productId and two nulls.
         * onReplacementsSeen and addToCart are used only in the redesigned branch.
         */
        fun createDelegate(
            goToDetail: (String, String?, String?, String?) -> Unit,
            deleteProduct: (CartItemUnavailable) -> Unit,
            addToFavorite: (CartItemUnavailable) -> Unit,
            deleteFavorite: (CartItemUnavailable) -> Unit,
            abNewCart: Boolean,
            addToCart: (ReplacementCartItem) -> Unit,
            onReplacementsSeen: (CartItemUnavailable) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            return when (abNewCart) {
                true -> {
                    // Both branches claim every CartItemUnavailable and use id as the stable id,
                    // so only the abNewCart flag decides which layout is used.
                    DelegateBuilder<CartItemUnavailable, ItemCartUnavailableRedesignBinding>(
                        bindingInflater = ItemCartUnavailableRedesignBinding::inflate,
                        isForViewType = { item, _, _ -> item is CartItemUnavailable },
                    ).apply {
                        stableId { it.id }
                        init {
                            // Each view holder gets its own replacements adapter. bind later finds
                            // it again through the recycler's adapter property instead of keeping
                            // a separate reference.
                            val replacementsAdapter = asyncListDifferDelegationAdapter(
                                ReplacementCartItem.createDelegate(goToDetail, addToCart),
                            )
                            binding.root.setOnClickListener {
                                // item is read at click time, so the click follows
                                // whatever item is bound now, not the one bound when the listener
                                // was set.
                                goToDetail(item.articul, item.productId, null, null)
                            }
                            binding.favoriteLayout.setOnClickListener {
                                when (item.isFavorite) {
                                    true -> deleteFavorite(item)
                                    false -> addToFavorite(item)
                                }
                            }
                            binding.trashLayout.setOnClickListener {
                                deleteProduct(item)
                            }
                            binding.replacementsRecycler.adapter = replacementsAdapter
                            // The decoration is added once in init. Adding it in bind would stack
                            // another spacing on every rebind of a recycled view.
                            binding.replacementsRecycler.addItemDecoration(
                                SpaceItemDecoration(
                                    context.getDimenPixelSize(R.dimen.dimen_8),
                                    SpaceItemDecoration.Orientation.HORIZONTAL,
                                    true,
                                ),
                            )
                        }
                        bind {
                            with(item) {
                                // The same flat color serves as both placeholder and error image.
                                // allowHardware(false) makes Coil decode a software bitmap instead
                                // of a hardware one.
                                binding.productImageView.loadForDraw(imageUrl) {
                                    crossfade(true)
                                    allowHardware(false)
                                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                                }
                                binding.nameTextView.text = name
                                binding.statusTextView.text = warning
                                binding.statusOnImageTextView.text = statusOnImage

                                // Two icons are swapped rather than one icon being restyled.
                                // INVISIBLE keeps the hidden icon's space in the layout, so the
                                // visible one does not shift.
                                if (isFavorite) {
                                    binding.favoriteImageView.visibility = View.INVISIBLE
                                    binding.favoriteSelectedImageView.visibility = View.VISIBLE
                                } else {
                                    binding.favoriteSelectedImageView.visibility = View.INVISIBLE
                                    binding.favoriteImageView.visibility = View.VISIBLE
                                }

                                // An empty replacements list is treated the same as null. In that
                                // case the block is hidden and any pending seen listener is
                                // dropped, so a recycled view cannot report an item it no longer
                                // shows.
                                val block = replacements
                                if (block != null && block.items.isNotEmpty()) {
                                    binding.replacementsContainer.show()
                                    binding.titleTextView.text = block.title
                                    binding.subtitleTextView.text = block.subtitle
                                    (binding.replacementsRecycler.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)
                                        ?.submitItems(block.items)
                                    // The listener captures this bound item. Every rebind replaces
                                    // it, so a report always names the item currently shown.
                                    attachSeenListener(
                                        binding.root,
                                        binding.replacementsRecycler,
                                        this,
                                        onReplacementsSeen,
                                    )
                                } else {
                                    binding.replacementsContainer.hideGone()
                                    removeSeenListener(binding.root)
                                }
                            }
                        }
                        callback {
                            // Detaching removes the listener. After the view is reattached,
                            // nothing is reported until the next bind attaches a fresh one.
                            setOnViewDetachedFromWindow { _, holder ->
                                removeSeenListener(holder.itemView)
                            }
                        }
                    }.build()
                }
                false -> {
                    DelegateBuilder<CartItemUnavailable, ItemCartUnavailableBinding>(
                        bindingInflater = ItemCartUnavailableBinding::inflate,
                        isForViewType = { item, _, _ -> item is CartItemUnavailable },
                    ).apply {
                        stableId { it.id }
                        init {
                            binding.root.setOnClickListener {
                                goToDetail(item.articul, item.productId, null, null)
                            }
                            // Grayscale is applied once to the image view, and it stays in effect
                            // for every item later bound into it.
                            binding.productImageView.setGrayscale()
                            binding.favoriteLayout.setOnClickListener {
                                when (item.isFavorite) {
                                    true -> deleteFavorite(item)
                                    false -> addToFavorite(item)
                                }
                            }
                            binding.favoriteLayout.setBorderlessRipple()
                            binding.trashImageView.setOnClickListener {
                                deleteProduct(item)
                            }
                            binding.trashImageView.setBorderlessRipple()
                        }
                        bind {
                            with(item) {
                                // A null or empty size hides the view. Text is set only when size
                                // is non-null, so an empty size leaves the old text in a view that
                                // is gone.
                                when {
                                    size.isNullOrEmpty() -> binding.itemSizeTextView.hideGone()
                                    else -> binding.itemSizeTextView.show()
                                }
                                size?.let { binding.itemSizeTextView.text = it }
                                val imageView = binding.productImageView
                                val imageLoader = Coil.imageLoader(imageView.context)
                                // This layout builds a plain Coil request with no crossfade,
                                // unlike the redesigned branch.
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(imageUrl)
                                    .target(imageView)
                                    .error(ColorDrawable(0xFFF1F4F9.toInt()))
                                    .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                                    .build()
                                imageLoader.enqueue(request)
                                binding.nameTextView.text = name
                                binding.statusTextView.text = warning
                                // An empty articul falls back to the id. For example, articul ""
                                // with id 42 formats 42, while articul "A1" formats "A1".
                                binding.articulTextView.text = binding.root.context.resources.getString(
                                    R.string.order_registration_product_articul,
                                    articul.ifEmpty { null } ?: id,
                                )
                                binding.statusOnImageTextView.text = statusOnImage

                                if (isFavorite) {
                                    binding.favoriteImageView.visibility = View.INVISIBLE
                                    binding.favoriteSelectedImageView.visibility = View.VISIBLE
                                } else {
                                    binding.favoriteSelectedImageView.visibility = View.INVISIBLE
                                    binding.favoriteImageView.visibility = View.VISIBLE
                                }
                            }
                        }
                    }.build()
                }
            }
        }

        // Reports the item as seen once the replacements list is fully visible vertically.
        private fun attachSeenListener(
            itemView: View,
            replacementsRecycler: RecyclerView,
            item: CartItemUnavailable,
            onSeen: (CartItemUnavailable) -> Unit,
        ) {
            // Any earlier listener stored on this view is cleared first, so at most one is
            // registered per item view.
            removeSeenListener(itemView)
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // onPreDraw always returns true, so drawing is never cancelled. While the
                    // recycler is not shown, the check is skipped.
                    if (!replacementsRecycler.isShown) return true
                    val windowRect = Rect()
                    // getGlobalVisibleRect is false when the view is fully clipped. Any width
                    // above zero is enough, but the whole height must be visible. For example,
                    // with a recycler height of 120, a visible rect 80 tall does not fire, while
                    // one 120 tall does.
                    val visible = replacementsRecycler.getGlobalVisibleRect(windowRect) &&
                        windowRect.width() > 0 &&
                        windowRect.height() >= replacementsRecycler.height
                    if (visible) {
                        // The listener is removed before onSeen runs, so the report happens only
                        // once even if the callback causes another draw.
                        removeSeenListener(itemView)
                        onSeen(item)
                    }
                    return true
                }
            }

            // The tag lets removeSeenListener find this listener later when it has nothing but the
            // view.
            itemView.setTag(R.id.replacements_seen_pre_draw_listener, listener)
            itemView.viewTreeObserver.addOnPreDrawListener(listener)
        }

        private fun removeSeenListener(itemView: View) {
            // If no listener is stored under the tag, there is nothing to remove and the method
            // returns.
            val listener = itemView.getTag(R.id.replacements_seen_pre_draw_listener)
                as? ViewTreeObserver.OnPreDrawListener
                ?: return
            val observer = itemView.viewTreeObserver
            // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped
            // in that case. The tag is cleared either way.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
            itemView.setTag(R.id.replacements_seen_pre_draw_listener, null)
        }
    }
}

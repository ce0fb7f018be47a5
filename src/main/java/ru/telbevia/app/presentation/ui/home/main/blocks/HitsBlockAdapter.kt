/*
 * Renders one home-screen block of products inside a concatenated list. A root view holder shows
 * the title, a background (a color or an image loaded with Glide) and a horizontal nested list of
 * product cards fed by an async-diffing delegate adapter. Scroll events of the outer RecyclerView
 * drive a one-shot block impression report, guarded by an atomic flag that callers can reset. Card
 * callbacks are forwarded to the Listener. The nested list's position is saved when its scrolling
 * stops and restored on the next bind.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicBoolean
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockHitsBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.HitsProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.HitsProductCardListener
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.isValidHexColor
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.domain.models.domain.Hits

class HitsBlockAdapter(
	private var hits: Hits,
	private val listener: Listener
) : BaseConcatBlockAdapter<Hits>(hits) {

	/**
	 * Set by each created RootViewHolder and compared by reference in the scroll callback, so it
	 * reflects the most recently created holder.
	 */
	private var rootView: View? = null

	/**
	 * Lives in the outer adapter, so the nested list's position survives holder rebinds; null
	 * until the first idle scroll.
	 */
	private var savedLayoutState: Parcelable? = null

	companion object

	interface Listener {
		fun onProductClick(product: Hits.HitsProduct)
		fun onProductAddClick(product: Hits.HitsProduct)
		fun onProductViewed(product: Hits.HitsProduct, blockName: String, blockId: String)
		fun onScrollIdle()
		fun onBlockImpression(
			articulsList: List<String>,
			itemsNameList: List<String>,
			itemAmount: Int,
			itemAmountSold: Int
		)
	}

	/**
	 * Makes onBlockImpression fire at most once until resetImpressionSent is called.
	 */
	private val impressionSent = AtomicBoolean(false)

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): BaseViewHolder<Hits> =
		RootViewHolder(BlockHitsBinding.bind(parent.inflateView(R.layout.block_hits)))

	/**
	 * Matches either id or articul. The filtered index equals the adapter position only because
	 * the submitted list holds nothing but HitsProductCardItem.
	 */
	fun notifyProductChanged(id: String) {
		hitsAdapter.currentList.filterIsInstance<HitsProductCardItem>().forEachIndexed { index, item ->
			if (item.product.id == id || item.product.articul == id) {
				hitsAdapter.notifyItemChanged(index)
			}
		}
	}

	private val scrollListener = ScrollListener()

	override fun onAttachedToRecyclerView(rv: RecyclerView) {
		super.onAttachedToRecyclerView(rv)

		// Without a LinearLayoutManager the method returns before registering the listener, so no
		// impression is ever reported.
		val lm = (rv.layoutManager as? LinearLayoutManager) ?: return

		// Removing first keeps a re-attach from registering the same listener twice.
		rv.removeOnScrollListener(scrollListener)
		rv.addOnScrollListener(scrollListener)

		// Reports the block impression once, when the block's root becomes the last completely visible item
		scrollListener.callback = {
			val lastVisible = lm.findLastCompletelyVisibleItemPosition()
			val lastVisibleView = lm.findViewByPosition(lastVisible)

			if (lastVisibleView != null && rootView != null) {
				if (lastVisibleView == rootView) {
					if (impressionSent.get().not()) {
						val products = hits.products
						// For example, articul "A1" with amount 3 gives "A1 3", and a null articul
						// gives "nd 3".
						val articulList = products.map { "${it.articul ?: "nd"} ${it.amount}" }
						val nameList = products.map { it.name ?: "nd" }
						// Products with amount above zero count as available and those with
						// exactly zero as sold; negative amounts fall in neither count.
						val size = products.filter { it.amount > 0 }.size
						val soldSize = products.filter { it.amount == 0 }.size

						listener.onBlockImpression(articulList, nameList, size, soldSize)

						impressionSent.set(true)
					}
				}
			}
		}
	}

	fun resetImpressionSent() {
		impressionSent.set(false)
	}

	/**
	 * Runs the callback on every scroll delta; each attach replaces the callback.
	 */
	private class ScrollListener : RecyclerView.OnScrollListener() {
		var callback: () -> Unit = {}
		override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(rv, dx, dy)
			callback.invoke()
		}
	}

	private val productCardListener = object : HitsProductCardListener {
		override fun removeFromFavorites(product: Hits.HitsProduct) {
			listener.onProductClick(product)
		}

		override fun addToFavorites(product: Hits.HitsProduct) {
			listener.onProductAddClick(product)
		}

		override fun openProduct(hitsProduct: Hits.HitsProduct) {
			// A null or empty title falls back to the fixed block name, while the block id is
			// always "hits".
			val blockName = hits.title.takeUnless { it.isNullOrEmpty() } ?: "блок товары-герои"
			listener.onProductViewed(hitsProduct, blockName, "hits")
		}
	}

	/**
	 * Lazy, so one nested adapter instance is shared by every bind of this block.
	 */
	private val hitsAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> by lazy {
		asyncListDifferDelegationAdapter(HitsProductCardItem.hitsProductCardDelegate(productCardListener))
	}

	inner class RootViewHolder(
		private val binding: BlockHitsBinding
	) : BaseViewHolder<Hits>(binding.root) {

		init {
			rootView = binding.root
		}

		private val defaultColor
			get() = binding.rootContainer.context.getColorCompat(R.color.red_hoff)

		private fun bindBackground() {
			// A null bgColor, or one that fails isValidHexColor, falls back to defaultColor.
			val color = item?.bgColor?.takeIf { it.isValidHexColor() }?.let {
				try {
					it.parseHexColor()
				} catch (e: IllegalAccessException) {
					defaultColor
				}
			} ?: defaultColor
			val image = item?.bgImage
			if (image != null) {
				// A loaded image replaces the background, while clearing or failure shows the
				// resolved color instead.
				Glide.with(binding.rootContainer).load(image).into(object : CustomTarget<Drawable>() {
					override fun onResourceReady(
						resource: Drawable,
						transition: Transition<in Drawable>?
					) {
						binding.rootContainer.background = resource
					}

					override fun onLoadCleared(placeholder: Drawable?) {
						binding.rootContainer.setBackgroundColor(color)
					}

					override fun onLoadFailed(errorDrawable: Drawable?) {
						binding.rootContainer.setBackgroundColor(color)
						super.onLoadFailed(errorDrawable)
					}
				})
			} else {
				binding.rootContainer.setBackgroundColor(color)
			}
		}

		private fun bindRecyclerView() {
			with(binding.recyclerView) {
				// The decoration is added only once, so rebinding does not stack extra spacing.
				if (itemDecorationCount == 0) {
					addItemDecoration(
						SpaceItemDecoration(
							context.getDimenPixelSize(R.dimen.dimen_8),
							SpaceItemDecoration.Orientation.HORIZONTAL
						)
					)
				}
				// Dropping all earlier listeners leaves exactly one idle listener per bind.
				clearOnScrollListeners()
				addOnScrollListener(object : RecyclerView.OnScrollListener() {
					override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
						super.onScrollStateChanged(recyclerView, newState)
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
							listener.onScrollIdle()
						}
					}
				})
				adapter = hitsAdapter.apply {
					// Null products submit null, which empties the nested list.
					submitList(item?.products?.map { HitsProductCardItem(it) })
				}
				// The first bind creates the horizontal manager and restores nothing; later binds
				// restore the last idle-saved state.
				if (layoutManager != null) {
					layoutManager?.onRestoreInstanceState(savedLayoutState)
				} else {
					layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				}

			}
		}

		private fun bindTitle() {
			binding.titleView.text = item?.title ?: ""
		}

		/**
		 * Background and title are set before the nested list is rebuilt.
		 */
		override fun bind2(item: Hits) {
			super.bind2(item)
			bindBackground()
			bindTitle()
			bindRecyclerView()
		}
	}

}

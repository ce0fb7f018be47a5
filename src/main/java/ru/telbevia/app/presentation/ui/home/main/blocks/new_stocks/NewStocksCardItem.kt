/*
 * Renders one stock card in a list. The delegate inflates the card and fixes its width once. Each
 * bind then tints the rounded background and fills a three-column grid of product cells under a
 * title button. A product tap passes that product along with the card title. The button goes to
 * the link callback or the category callback depending on linkPath. The diff id comes from the
 * position, so the card in a given slot keeps the same id whatever its contents.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemNewStockBinding
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.setSize
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel

data class NewStocksCardItem(
    val contents: StockContentModel,
    val position: Int,
) : Diffable<Long> {

    /**
     * Derived from position alone: the card in slot 2 has id 2L, so new contents in that slot are
     * diffed as a change to the same item.
     */
    override val id = position.toLong()

    companion object {

        fun delegate(
            itemWidth: Int,
            toProduct: (StockProductModel, String?) -> Unit,
            toCategory: (StockContentModel, Int) -> Unit,
            toLink: (StockContentModel, Int) -> Unit,
        ) = DelegateBuilder<NewStocksCardItem, ItemNewStockBinding>(
            ItemNewStockBinding::inflate,
            { item, _, _ ->
                item is NewStocksCardItem
            }
        ).apply {
            stableId { it.id }

            init {
                // init runs once per created view holder, so the width is set at inflation rather
                // than on every bind.
                binding.root.setSize(width = itemWidth)
            }

            bind {
                applyBackground(binding, item.contents)
                setItems(binding, item.contents, item.position, toProduct, toCategory, toLink)
            }
        }.build()

        private fun setItems(
            binding: ItemNewStockBinding,
            contents: StockContentModel,
            position: Int,
            toProduct: (StockProductModel, String?) -> Unit,
            toCategory: (StockContentModel, Int) -> Unit,
            toLink: (StockContentModel, Int) -> Unit,
        ) {
            // A new lazy is made on every setItems call and read at once below, so each bind
            // builds a fresh products adapter.
            val productsAdapter = lazy {
                asyncListDifferDelegationAdapter(
                    NewStocksProduct.delegate { product ->
                        toProduct(
                            product,
                            contents.title
                        )
                    }
                )
            }

            binding.cardsList.run {
                // The layout manager is also replaced on every bind with a new vertical
                // three-column grid.
                layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                adapter = getProductsAdapter(productsAdapter).apply {
                    // Each product model becomes one NewStocksProduct item, and an empty product
                    // list submits an empty list.
                    submitList(contents.products.map { product ->
                        NewStocksProduct(
                            product
                        )
                    })
                }

                // Recycled views keep their decorations between binds, so this check stops each
                // rebind from adding another spacing decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            context.getDimenPixelSize(R.dimen.dimen_4),
                            true
                        )
                    )
                }
            }

            binding.categoryButton.text = contents.title
            // The listener is set again on every bind so that it captures the contents and
            // position now bound.
            binding.categoryButton.setOnClickListener {
                handleClick(contents, toCategory, position, toLink, it)
            }
        }

        private fun handleClick(
            contents: StockContentModel,
            toCategory: (StockContentModel, Int) -> Unit,
            position: Int,
            toLink: (StockContentModel, Int) -> Unit,
            it: View?
        ) {
            // A null or empty linkPath falls through to toCategory, and any non-empty path goes to
            // toLink.
            contents.linkPath.takeUnless {
                it.isNullOrEmpty()
            }?.let {
                // Both callbacks receive a one-based position, so the card in slot 0 is reported
                // as 1.
                toLink(
                    contents,
                    position + 1
                )
                // Leaves handleClick so that toCategory does not also run after toLink.
                return
            }

            toCategory(
                contents,
                position + 1
            )
        }

        // Reading value creates the adapter on first access.
        private fun getProductsAdapter(lazy: Lazy<AsyncListDifferDelegationAdapter<Diffable<*>>>) = lazy.value

        private fun applyBackground(binding: ItemNewStockBinding, contents: StockContentModel) {
            with(binding) {
                // If this returns null, the safe calls below skip the tint and the background is
                // set to null.
                val backgroundDrawable = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.background_rounded_12_white_stroked_f1f4f9
                )
                try {
                    // A null backgroundColor takes the run branch, which sets the untinted
                    // drawable.
                    contents.backgroundColor?.let { color ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // mutate gives this drawable its own state, so the tint does not reach
                            // other views that use the same resource; both branches use SRC_OVER.
                            backgroundDrawable?.mutate()?.colorFilter =
                                BlendModeColorFilter(color.parseHexColor(), BlendMode.SRC_OVER)
                        } else {
                            backgroundDrawable?.mutate()
                                ?.setColorFilter(
                                    color.parseHexColor(),
                                    PorterDuff.Mode.SRC_OVER
                                )
                        }
                        // The background is assigned only after the filter is set, so the view
                        // shows the tinted drawable.
                        root.background = backgroundDrawable
                    } ?: kotlin.run {
                        root.background =
                            backgroundDrawable
                    }
                } catch (e: Exception) {
                    // An unparsable color falls back to the plain background
                    root.background = backgroundDrawable
                }
            }
        }
    }
}

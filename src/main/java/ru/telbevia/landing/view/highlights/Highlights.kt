/*
 * Renders a highlights landing block made of a background image or colour, an optional title and a
 * horizontal product list. bind resolves bckImg against host and loads it through Coil, falling
 * back to the parsed bckColor. It then builds a HighlightsAdapter whose basket and product
 * callbacks are wrapped to carry the landing title. removeProduct, setProducts and setFavorites
 * forward to that adapter. Before bind they do nothing and return null.
 */
package ru.telbevia.landing.view.highlights

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewHighlightsBinding
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.utils.withDefaultHost

class Highlights @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private var adapter: HighlightsAdapter? = null

    private val binding = ViewHighlightsBinding.inflate(
        context.inflater(),
        this,
        true
    )

    fun bind(
        host: String,
        landing: LandingItem.Highlights,
        onAddToBasked: (productItem: ProductItem, landingTitle: String?) -> Unit,
        onRemoveFromBasket: (productItem: ProductItem) -> Unit,
        toProduct: (productItem: ProductItem, landingTitle: String?) -> Unit,
        onUpdateFavorites: (productItem: ProductItem, landingTitle: String?) -> Unit
    ): Highlights {
        if (!landing.bckImg.isNullOrEmpty()) {
            val bgImgUrl = landing.bckImg.withDefaultHost(host)
            context?.apply {
                // The request is enqueued and finishes after bind returns. Until it succeeds or
                // fails, highlightsLayout keeps whatever background it already had.
                Coil.imageLoader(this).enqueue(
                    ImageRequest
                        .Builder(this)
                        .data(bgImgUrl)
                        .target(
                            onStart = {
                                // do nothing
                            },
                            onSuccess = {
                                binding.highlightsLayout.background = it
                            },
                            onError = {
                                setBackgroundColor(landing.bckColor)
                            }
                        ).build()
                )
            }
        } else {
            setBackgroundColor(landing.bckColor)
        }

        if (!landing.title.isNullOrEmpty()) {
            binding.highlightsTitle.text = landing.title
        } else {
            binding.highlightsTitle.isVisible = false
        }

        // The add-to-basket and open-product callbacks are wrapped, so the adapter passes only the
        // product while the caller still receives landing.title. Remove and favourites are passed
        // through unchanged.
        adapter = HighlightsAdapter(
            host = host,
            highlightsList = landing.items,
            onAddToBasket = { onAddToBasked.invoke(it, landing.title) },
            onRemoveFromBasket = onRemoveFromBasket,
            toProduct = { toProduct.invoke(it, landing.title) },
            enableFavorites = true,
            onUpdateFavorites = onUpdateFavorites,
        )

        binding.highlightsList.apply {
            // this@Highlights is required because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@Highlights.adapter
            addItemDecoration(
                SpaceItemDecoration(
                    space = resources.getDimenPixelSizeRes(R.dimen.item_spacing),
                    orientation = SpaceItemDecoration.Orientation.HORIZONTAL
                )
            )
        }
        return this
    }

    fun removeProduct(id: String) = adapter?.removeProduct(id)

    fun setProducts(products: List<ProductItem>) = adapter?.setProducts(products)

    fun setFavorites(products: List<ProductItem>) = adapter?.setFavorites(products)

    fun setBackgroundColor(bckColor: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A string it cannot
        // parse throws, and the error is caught and printed, leaving the current background in
        // place.
        try {
            binding.highlightsLayout.setBackgroundColor(
                Color.parseColor(bckColor)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

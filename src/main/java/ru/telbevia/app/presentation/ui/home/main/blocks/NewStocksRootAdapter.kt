/*
 * Provides a block that hosts one horizontal NewStocksAdapter list built from the model given at
 * construction; a null model gives an empty list. Each holder adds a LinearSnapHelper that reports
 * the snapped card to sliderPaged. It also adds a scroll listener that keeps the layout manager's
 * state in savedState whenever scrolling stops. A holder created later restores that state right
 * after setting its adapter, so the list can reopen at its last resting position.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockNewStocksBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapHelperWithListener
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel

class NewStocksRootAdapter(
    private val model: NewStocksModel?,
    private val itemWidth: Int,
    private val toProduct: (StockProductModel, String) -> Unit,
    private val toCategory: (StockContentModel, Int) -> Unit,
    private val toLink: (StockContentModel, Int) -> Unit,
    private val sliderPaged: (StockContentModel, Int) -> Unit
) : BaseConcatBlockAdapter<NewStocksModel>() {

    /**
     * Shared by every holder this adapter creates, and null until a scroll first comes to rest.
     */
    private var savedState: Parcelable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NewStocksModel> =
        NewStocksRootViewHolder(
            BlockNewStocksBinding.bind(
                parent.inflateView(R.layout.block_new_stocks)
            )
        )

    inner class NewStocksRootViewHolder(
        itemBinding: BlockNewStocksBinding
    ) : BaseViewHolder<NewStocksModel>(itemBinding.root) {

        init {
            itemBinding.title.visibility = View.GONE
            // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so any existing one is cleared first.
            itemBinding.recyclerView.onFlingListener = null
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(itemBinding.recyclerView)
            itemBinding.recyclerView.attachSnapHelperWithListener(
                snapHelper = snapHelper,
                onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        // getOrNull skips snap positions outside contents. The reported position
                        // is one-based, so snapping to the third card sends 3.
                        model?.contents?.getOrNull(position)
                            ?.let { sliderPaged(it, position + 1) }
                    }
                }
            )
            itemBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // State is saved only at rest, so a position from the middle of a fling is
                        // never stored.
                        savedState = recyclerView.layoutManager?.onSaveInstanceState()
                    }
                }
            })
            itemBinding.recyclerView.adapter = NewStocksAdapter(itemWidth, toProduct, toCategory, toLink)
                .apply {
                    replaceStocks(model?.contents ?: emptyList())
                }
            // The restore runs after the adapter and its items are in place. For the first holder
            // savedState is still null.
            itemBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
        }
    }
}

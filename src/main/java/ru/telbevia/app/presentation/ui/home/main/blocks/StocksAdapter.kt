/*
 * Shows promotional blocks as clickable list rows built from view binding, diffed by articul and
 * rendered with a title, an optional end date and an image loaded with Glide. Each row's click
 * goes through one listener that reports the block name and then routes by the block's type to the
 * category, link or articul callback. The listener reads the holder's current block, so bind must
 * run before clicks carry data. The advertising banner has its own listener, which calls
 * advertisingClick with the bound block.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import ru.telbevia.app.R
import ru.telbevia.app.databinding.StocksItemRedesignBinding
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.convertDateFormat
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.SortParams

class StocksAdapter(
    private val linkClick: (position: Int, category: String?, name: String?, link: String?) -> Unit,
    private val articulClick: (position: Int, articul: String?, name: String?) -> Unit,
    private val categoryClick: (position: Int, category: String?, name: String?, filter: HashMap<String, String>, sortBy: SortParams) -> Unit,
    private val onStockSliderEvent: (name: String) -> Unit,
    private val advertisingClick: (block: Block) -> Unit
) : ListAdapter<Block, StocksAdapter.StocksHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Block>() {

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean {
                return (oldItem == newItem)
            }

            // Items match by articul alone, so two blocks whose articul is null are treated as the
            // same item.
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean {
                return oldItem.articul == newItem.articul
            }
        }
    }

    override fun onBindViewHolder(holder: StocksHolder, pos: Int) {
        holder.bind(getItem(pos))
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): StocksHolder {
        val binding =
            StocksItemRedesignBinding.inflate(parent.inflater(), parent, false)
        return StocksHolder(binding)
    }

    inner class StocksHolder(private val itemBinding: StocksItemRedesignBinding) :
        BaseViewHolder<Block>(itemBinding.root) {
        private var block: Block? = null

        init {
            // The listener is attached once per holder and reads the mutable block field, so it
            // always acts on whatever bind last stored. Before any bind, block is null: the name
            // sent is "" and no type branch matches.
            itemBinding.root.setOnClickListener { view ->
                onStockSliderEvent.invoke(block?.name ?: "")
                // Gives a 1-based position that wraps at the item count: with 5 items, adapter
                // position 2 gives 3 and position 5 gives 1. An unbound holder (position -1) gives
                // 0.
                val position: Int = bindingAdapterPosition % itemCount + 1
                // Any type other than these three only fires onStockSliderEvent.
                when (block?.type) {
                    "category" -> {
                        // A missing filter becomes an empty map and a missing sort falls back to
                        // POPULAR, so categoryClick always gets non-null values.
                        val filterString = block?.filter ?: hashMapOf()
                        val sortBy = block?.sortBy ?: SortParams.POPULAR
                        categoryClick.invoke(
                            position,
                            block?.category,
                            block?.name,
                            filterString,
                            sortBy
                        )
                    }
                    "link" -> linkClick.invoke(
                        position,
                        block?.category,
                        block?.name,
                        block?.link
                    )
                    "articul" -> articulClick.invoke(position, block?.articul, block?.name)
                }
            }
        }

        override fun bind(item: Block) {
            block = item
            itemBinding.bannerAdvertising.isVisible = item.isAdActive
            // Replaced on every bind so that a recycled row reports its current block, not an
            // earlier one.
            itemBinding.bannerAdvertising.setOnClickListener {
                advertisingClick.invoke(item)
            }
            itemBinding.title.text = item.name

            // Both fallback branches clear the text, so a recycled row never keeps a date from its
            // previous block. A date that fails to convert is also shown as empty.
            if (item.activeTo != null && item.activeTo.isNotEmpty()) {
                val activeTo = convertDateFormat(
                    item.activeTo,
                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                    "dd MMMM"
                )
                if (activeTo != null) {
                    itemBinding.activeTo.text =
                        context.resources.getString(R.string.home_stocks_active_to_prefix, activeTo)
                } else itemBinding.activeTo.text = ""
            } else itemBinding.activeTo.text = ""

            // newImage wins when present; image is the fallback when newImage is null or empty.
            val image = if (item.newImage.isNullOrEmpty()) item.image else item.newImage
            Glide
                .with(itemBinding.root)
                .load(image)
                .n(ColorDrawable(0xFFF1F4F9.toInt()))
                .i0(ColorDrawable(0xFFF1F4F9.toInt()))
                .into(itemBinding.image)
        }
    }
}

/*
 * Renders a product's tags as a horizontal strip inside one block of a concatenated list, passing
 * four tag callbacks straight through to TagsAdapter. The tag list given to the constructor goes
 * to BaseConcatBlockAdapter, and bind hands it to TagsAdapter.updateTags. The outer adapter
 * remembers the last ViewHolder it created so refresh() can reach TagsAdapter without a rebind;
 * until a holder exists refresh does nothing.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Tag

class ProductTagsBlockAdapter(
    tags: List<Tag>,
    private val tagMessageLinkClicked: (url: String, name: String) -> Unit,
    private val tagLinkClicked: (name: String) -> Unit,
    private val openTagInformer: (name: String) -> Unit,
    private val closeInformer: (name: String) -> Unit
) : BaseConcatBlockAdapter<List<Tag>>(
    list = tags
) {

    /**
     * Holds only the most recently created holder; if more than one is created, earlier ones no
     * longer receive refresh calls.
     */
    private var holder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
                ItemRecyclerBinding.inflate(parent.inflater(), parent, false),
                tagMessageLinkClicked,
                tagLinkClicked,
                openTagInformer,
                closeInformer
        )
        // Stored before returning so a later refresh() can reach this holder's TagsAdapter.
        this.holder = holder
        return holder
    }

    /**
     * Delegates to the stored holder, which calls TagsAdapter.refresh; the ?. call skips this when
     * no holder has been created yet.
     */
    fun refresh() {
        holder?.refresh()
    }

    class ViewHolder(
        private val itemBinding: ItemRecyclerBinding,
        private val tagMessageLinkClicked: (url: String, name: String) -> Unit,
        private val tagLinkClicked: (name: String) -> Unit,
        private val openTagInformer: (name: String) -> Unit,
        private val closeInformer: (name: String) -> Unit
    ) : BaseViewHolder<List<Tag>>(itemBinding.root) {

        /**
         * Built on first access in init and reused by every later bind and refresh of this holder.
         */
        private val adapter by lazy(LazyThreadSafetyMode.NONE) {
            TagsAdapter(
                tagMessageLinkClicked,
                tagLinkClicked,
                openTagInformer,
                closeInformer
            )
        }

        init {
            itemBinding.root.apply {
                adapter = this@ViewHolder.adapter
                layoutManager = LinearLayoutManager(
                    itemBinding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Same spacing rule as the sizes block: 8 scaled by Utils.getDensity() and
                // truncated, so a factor of 3 gives 24 px between tags.
                addItemDecoration(
                    SpaceItemDecoration(
                        (Utils.getDensity() * 8).toInt(),
                        SpaceItemDecoration.Orientation.HORIZONTAL
                    )
                )
            }
        }

        /**
         * Replaces the strip's tags with the block's current list through updateTags.
         */
        override fun bind(item: List<Tag>) {
            adapter.updateTags(item)
        }

        fun refresh() {
            adapter.refresh()
        }
    }

}

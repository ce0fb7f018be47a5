/*
 * Concat block that renders a list of mini banners inside a nested two-column grid.
 * onCreateViewHolder inflates the block layout and hands the click callback to RootViewHolder. Its
 * bind then sets up the inner RecyclerView and fills it only with banners that have both an image
 * and a link.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.BlockBannersMiniRedesignBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.home.adapterdelegates.BannerMiniItem
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.extension.context
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.BannerMini

class BannersMiniAdapter(
    private val onBannerClick: (BannerMini) -> Unit,
    private val banners: List<BannerMini>,
) : BaseConcatBlockAdapter<List<BannerMini>>(banners) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<List<BannerMini>> {
        return RootViewHolder(
            BlockBannersMiniRedesignBinding.inflate(parent.inflater(), parent, false),
            onBannerClick
        )
    }

    companion object

    class RootViewHolder(
        private val binding: BlockBannersMiniRedesignBinding,
        private val onBannerClick: (BannerMini) -> Unit,
    ) : BaseViewHolder<List<BannerMini>>(binding.root) {
        override fun bind(item: List<BannerMini>) = with(binding) {
            // The layout manager and adapter are replaced on every bind, so a rebound holder
            // starts its inner list from a fresh adapter.
            rvBanners.layoutManager = GridLayoutManager(this@RootViewHolder.context, 2, RecyclerView.VERTICAL, false)
            val adapter = asyncListDifferDelegationAdapter(
                BannerMiniItem.adapterDelegate(onBannerClick)
            )
            // This count check stops repeated binds from stacking a second spacing decoration on
            // the same inner list.
            if (rvBanners.itemDecorationCount == 0) {
                rvBanners.addItemDecoration(GridSpacingItemDecoration(2, 8, true))
            }
            rvBanners.adapter = adapter
            // Banners with a null or empty image or link are dropped. For example, three banners
            // where one has a blank link show as two tiles.
            adapter.setItems(item.mapNotNull {
                if (it.image.isNullOrEmpty() || it.link.isNullOrEmpty()) {
                    null
                } else {
                    BannerMiniItem(it.image!!, it.link!!)
                }
            })
        }
    }
}

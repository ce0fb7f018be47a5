/*
 * Builds the delegate for a single mini banner cell, which shows the banner image and reports
 * taps. Init sets the click listener once, and each tap rebuilds a BannerMini from the image and
 * link of the item bound at that moment. Bind loads the image with Coil and shows a flat colour
 * while loading and on error.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini

import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemBannerMiniBinding
import ru.telbevia.domain.models.domain.BannerMini

data class BannerMiniItem(
    override val id: Long,
    val image: String,
    val link: String,
) : Diffable<Long> {

    companion object {

        fun createDelegate(onBannerClick: (BannerMini) -> Unit) =
            DelegateBuilder<BannerMiniItem, ItemBannerMiniBinding>(
                ItemBannerMiniBinding::inflate
            ) { item, _, _ -> item is BannerMiniItem }.run {
                stableId { it.id }

                init {
                    binding.imgBanner.isVisible = true
                    binding.imgBanner.clipToOutline = true
                    binding.imgBanner.setOnClickListener {
                        // The item is read when the tap happens, not when init runs, so a recycled
                        // holder reports its current banner.
                        onBannerClick.invoke(BannerMini(item.image, item.link))
                    }
                }

                bind {
                    binding.imgBanner.load(item.image) {
                        placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                        error(ColorDrawable(0xFFF1F4F9.toInt()))
                        // After a successful load, the view is laid out again so its size can
                        // follow the loaded image.
                        listener { request, result ->
                            binding.imgBanner.requestLayout()
                        }
                    }
                }

                build()
            }
    }
}

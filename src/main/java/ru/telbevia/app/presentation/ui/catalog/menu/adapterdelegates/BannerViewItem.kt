/*
 * Wraps a menu banner as a diffable list item and builds the adapter delegate that displays it. A
 * tap on the image reports the banner through onBannerClick. A tap on the advertising view reports
 * it through onBannerAdvertisingClick. The listeners are attached in init. bind loads the banner's
 * JPEG URL into the image with Coil, with a crossfade and one flat color for both the placeholder
 * and the error state.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates

import android.graphics.drawable.ColorDrawable

import coil.load

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemBannerMenuBinding
import ru.telbevia.domain.models.domain.Menu

data class BannerViewItem(val banner: Menu.BannerMenu) : Diffable<String> {
    /**
     * The banner name serves as the item's id, so two banners with the same name share one id.
     */
    override val id: String = banner.name

    companion object {

        /**
         * The delegate claims only list entries that are BannerViewItem instances and ignores the
         * other two predicate arguments.
         */
        fun createDelegate(
            onBannerClick: (Menu.BannerMenu) -> Unit,
            onBannerAdvertisingClick: (Menu.BannerMenu) -> Unit
        ) = DelegateBuilder<BannerViewItem, ItemBannerMenuBinding>(
            ItemBannerMenuBinding::inflate
        ) { item, _, _ -> item is BannerViewItem }.apply {

            // Each click lambda reads item when the click happens, not when the listener is set.
            init {
                binding.image.setOnClickListener {
                    onBannerClick((item as BannerViewItem).banner)
                }
                binding.bannerAdvertising.setOnClickListener {
                    onBannerAdvertisingClick((item as BannerViewItem).banner)
                }
            }

            bind {
                val url = item.banner.image.jpeg
                binding.image.load(url) {
                    crossfade(true)
                    // This hex literal is beyond Int range, so Kotlin types it as a Long. toInt
                    // keeps its low 32 bits as the ARGB int that ColorDrawable takes.
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                }
            }
        }.build()
    }
}

/*
 * Binds a banner row: it loads the banner's JPEG into the image view with Coil and routes two
 * click targets, the image and the advertising label, to the adapter's listener.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.holders

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.databinding.ItemBannerMenuBinding
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel

class BannerViewHolder(
    private val binding: ItemBannerMenuBinding,
    private val onBannerClick: (Menu.BannerMenu) -> Unit,
    private val onBannerAdvertisingClick: (Menu.BannerMenu) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: MenuUiModel.Banner) {
        // Listeners are replaced on every bind, so they capture the banner now shown rather than
        // one from an earlier position.
        binding.image.setOnClickListener {
            onBannerClick(model.banner)
        }
        val imageLoader = Coil.imageLoader(binding.image.context)

        val request = ImageRequest.Builder(binding.image.context)
            .data(model.banner.image.jpeg)
            .target(binding.image)
        request.crossfade(true)
        // The same solid colour shows while loading and after a failure, so a failed load leaves a
        // plain coloured slot.
        request.error(ColorDrawable(-920327))
        request.placeholder(ColorDrawable(-920327))

        // Loading is asynchronous, so bind returns before the image arrives.
        imageLoader.enqueue(request.build())
        binding.bannerAdvertising.setOnClickListener {
            onBannerAdvertisingClick(model.banner)
        }
    }
}

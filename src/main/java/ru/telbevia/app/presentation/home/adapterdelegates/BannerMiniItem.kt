/*
 * Models a small banner in a RecyclerView list and builds the adapter delegate that displays it.
 * The item's id is derived from its image and link strings and serves both diffing and stable ids.
 * The delegate sets up the view and click once in init. On every bind it loads the image with
 * Coil, showing a flat colour while loading or on error. A click hands back a BannerMini rebuilt
 * from the currently bound item.
 */
package ru.telbevia.app.presentation.home.adapterdelegates

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemBannerMiniBinding
import ru.telbevia.domain.models.domain.BannerMini

data class BannerMiniItem(
    val image: String,
    val link: String,
) : Diffable<Long> {

    /**
     * The id is derived from the image and link, so distinct banners get distinct ids.
     */
    override val id: Long = 31L * image.hashCode() + link.hashCode()

    companion object {
        fun createDelegate(
            onBannerClick: (BannerMini) -> Unit
        ): AdapterDelegate<Diffable<Long>> =
            stableIdDelegate<BannerMiniItem, ItemBannerMiniBinding>(ItemBannerMiniBinding::inflate) {
            // Runs once per created view holder, but the click lambda reads item when tapped, so
            // it reports the banner bound at that moment.
            init {
                binding.imgBanner.run {
                    isVisible = true
                    clipToOutline = true
                    setOnClickListener {
                        onBannerClick.invoke(
                            BannerMini(
                                item.image,
                                item.link,
                            )
                        )
                    }
                }
            }

            bind {
                binding.imgBanner.run {
                    // toInt keeps the ARGB bits as a signed Int, the form ColorDrawable takes; the
                    // same colour serves as placeholder and error.
                    val defaultColor = 0xFFF1F4F9.toInt()

                    val imageLoader = Coil.imageLoader(binding.imgBanner.context)
                    val request = ImageRequest.Builder(binding.imgBanner.context)
                        .data(data = item.image)
                        .target(binding.imgBanner)
                        .placeholder(ColorDrawable(defaultColor))
                        .error(ColorDrawable(defaultColor))
                        .listener(object : ImageRequest.Listener {
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                            }

                            override fun onSuccess(
                                request: ImageRequest,
                                result: SuccessResult
                            ) {
                                // Requests a fresh layout so the view can adapt to the loaded
                                // drawable's size.
                                binding.imgBanner.requestLayout()
                            }

                            override fun onStart(request: ImageRequest) {

                            }

                            override fun onCancel(request: ImageRequest) {
                            }

                        })
                        .build()
                    // Returns at once; the image reaches the view later through the target.
                    imageLoader.enqueue(request)
                }
            }
        }
    }
}

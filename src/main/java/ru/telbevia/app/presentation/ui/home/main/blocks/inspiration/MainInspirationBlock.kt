/*
 * Renders a home-screen inspiration banner as a list item, built with a delegate DSL. The delegate
 * shows a Lottie animation loaded from a URL when one is given, and otherwise a static image
 * loaded with Coil. Clicks send the banner title and its kind ("anim_banner" or "banner") to the
 * caller. Attach events send the kind only. A failed animation collapses the item to zero height,
 * and the next bind restores the height recorded earlier.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.inspiration

import android.view.View
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockMainInspirationBannerBinding
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setHeightFromDimen

data class MainInspirationBlock(
        override val id: Long,
        val title: String?,
        val bannerAnimated: String?,
        val banner: String?
) : Diffable<Long> {
    companion object {
        /**
         * Each call builds one delegate, and all view holders it creates share the single
         * bannerHeight variable declared below.
         */
        fun createDelegate(onBannerClick: (String?, String) -> Unit, seenEvent: (String) -> Unit) =
                DelegateBuilder<MainInspirationBlock, BlockMainInspirationBannerBinding>(
                        BlockMainInspirationBannerBinding::inflate,
                        { item, _, _ -> item is MainInspirationBlock }
                ).run {
                    stableId { it.id }
                    // Height of a freshly inflated banner root, so a holder collapsed by a failed
                    // animation regains it when bound again.
                    var bannerHeight: Int? = null
                    init {
                        binding.root.setOnClickListener {
                            // The item is read when the click happens, so the reported title and
                            // kind belong to whatever was bound last.
                            onBannerClick(item.title, if (item.bannerAnimated.isNotNullOrEmpty()) "anim_banner" else "banner")
                        }
                    }
                    bind {
                        val params = binding.root.layoutParams
                        // Copying the captured var into a local val lets Kotlin smart-cast it,
                        // which a captured mutable var does not allow.
                        val savedHeight = bannerHeight
                        // The first bind records the layout height. For example, if a failed
                        // animation left a holder at 0 and 200 was recorded, this resets it to
                        // 200.
                        if (savedHeight == null) {
                            bannerHeight = params.height
                        } else if (params.height != savedHeight) {
                            params.height = savedHeight
                            binding.root.layoutParams = params
                        }
                        // A non-empty animation URL takes priority even if a static banner URL is
                        // also set.
                        if (item.bannerAnimated.isNotNullOrEmpty()) {
                            binding.lavBannerImage.visibility = View.VISIBLE
                            binding.bannerImage.visibility = View.GONE
                            binding.lavBannerImage.apply {
                                setAnimationFromUrl(item.bannerAnimated)
                                addLottieOnCompositionLoadedListener {
                                    binding.bannerShimmer.visibility = View.GONE
                                }
                                // If loading fails, every banner view is hidden and the root
                                // collapses to the dimen_0 height, so the row leaves no empty
                                // space.
                                setFailureListener {
                                    binding.bannerShimmer.visibility = View.GONE
                                    binding.lavBannerImage.visibility = View.GONE
                                    binding.bannerImage.visibility = View.GONE
                                    binding.root.setHeightFromDimen(dimenId = R.dimen.dimen_0)
                                }
                            }
                        } else {
                            // The static path has nothing to wait for, so the shimmer is hidden
                            // straight away and Coil shows the placeholder on error.
                            binding.lavBannerImage.visibility = View.GONE
                            binding.bannerShimmer.visibility = View.GONE
                            binding.bannerImage.apply {
                                visibility = View.VISIBLE
                                load(item.banner) {
                                    crossfade(true)
                                    error(R.drawable.item_placeholder)
                                }
                            }
                        }
                    }
                    // Reports which kind of banner was shown once its view is attached
                    callback {
                        // The item is looked up by the holder's current adapter position; the safe
                        // cast yields null for items of other types.
                        setOnViewAttachedToWindow { p, vh ->
                            val block = p.get(vh.bindingAdapterPosition) as? MainInspirationBlock
                            seenEvent(if (block?.bannerAnimated.isNotNullOrEmpty()) "anim_banner" else "banner")
                        }
                    }
                    build()
                }
    }
}

/*
 * Shows a fixed list of Description.Feauture items as RecyclerView rows. onCreateViewHolder
 * inflates an ItemFeatureBinding row and wraps it in FeatureHolder, and onBindViewHolder hands the
 * item at that position to bind. bind loads the image with Coil, fills the title and description,
 * and wires the download button. A click on that button passes the link's android value to the
 * constructor's downloadAppClickListener.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.description

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.decode.DecodeUtils
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.isGif
import coil.load
import ru.telbevia.app.databinding.ItemFeatureBinding
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone

class FeatureAdapter(
    private val items: List<Description.Feauture>,
    val downloadAppClickListener: (link: String) -> Unit
) :
    RecyclerView.Adapter<FeatureAdapter.FeatureHolder>() {

    companion object {}

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val binding = ItemFeatureBinding.inflate(parent.inflater(), parent, false)

        return FeatureHolder(binding)
    }

    /**
     * An inner class, so bind can reach the adapter's downloadAppClickListener.
     */
    inner class FeatureHolder(private val binding: ItemFeatureBinding) : BaseViewHolder<Description.Feauture>(
        binding.root
    ) {

        init {
            // The button gets the ripple foreground only on API 23 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.downloadAppButton.setRippleForeground()
            }
        }

        override fun bind(item: Description.Feauture) = binding.run {
            featureImageView.load(item.image) {
                // Animated images: ImageDecoder on API 28+, GifDecoder below
                decoderFactory { result, options, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoderDecoder(result.source, options)
                    } else if (DecodeUtils.isGif(result.source.source())) {
                        GifDecoder(result.source, options)
                    } else {
                        // Returning null lets Coil fall back to its other decoders for still
                        // images on older devices.
                        null
                    }
                }
            }

            featureTitleText.text = item.title
            featureDescriptionText.text = item.description
            // The button is shown only when the item has a link.
            downloadAppButton.setVisibleOrGone(item.applicationLink != null)

            downloadAppButton.setOnClickListener {
                // A row with no link does nothing on click.
                item.applicationLink?.let {
                    downloadAppClickListener(it.android)
                }
            }
        }
    }
}

/*
 * Shows a mini banner given as a Parcelable argument: a title, an HTML body, an image decoded as
 * SVG, and one button whose label and action depend on whether the banner URL is empty. With a
 * URL, a click tells a parent fragment implementing IOpenLinkCallback and also posts a fragment
 * result carrying the link, which a listener reads back through getLink. Without a URL, the click
 * only dismisses the sheet. Callers must build it through newInstance, because the banner is read
 * lazily from the arguments on first use.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.minibanner

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import coil.decode.SvgDecoder
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogMiniBannerBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.IOpenLinkCallback
import ru.telbevia.domain.models.domain.Product

class MiniBannerBottomDialog : BottomSheetDialogFragment() {
    private var _binding: BottomDialogMiniBannerBinding? = null

    // Required argument; fails when it is missing or has another type.
    private val miniBanner: Product.MiniBanner by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_MINI_BANNER)
        if (value !is Product.MiniBanner) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_MINI_BANNER\" from type " +
                    Product.MiniBanner::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogMiniBannerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = miniBanner.title
            tvBody.text = Html.fromHtml(miniBanner.text, Html.FROM_HTML_MODE_LEGACY)
            btnOk.text =
                if (miniBanner.url.isNotEmpty()) resources.getString(R.string.detail_pickup) else
                    resources.getString(R.string.create_appeal_button_close)
            with(imgBanner) {
                load(miniBanner.image) {
                    // The factory ignores the fetched source type and always returns SvgDecoder,
                    // so every banner image is decoded as SVG.
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                    crossfade(true)
                }
            }
            btnOk.setOnClickListener {
                handleButtonClick()
            }
        }
    }

    private fun handleButtonClick() {
        // The sheet is not dismissed in this branch.
        if (miniBanner.url.isNotEmpty()) {
            (parentFragment as? IOpenLinkCallback)?.onLinkOpenedInApp(miniBanner.url)
            setFragmentResult(ON_LINK_CLICK_KEY, bundleOf(LINK to miniBanner.url))
        } else {
            dismiss()
        }
    }

    companion object {
        private const val ARG_MINI_BANNER = "ARG_MINI_BANNER"
        private const val LINK = "LINK"
        private const val ON_LINK_CLICK_KEY = "ON_LINK_CLICK_KEY"

        /**
         * Returns null when the result bundle has no link entry.
         */
        fun getLink(bundle: Bundle): String? {
            return bundle.getString(LINK)
        }

        fun newInstance(miniBanner: Product.MiniBanner): MiniBannerBottomDialog =
            MiniBannerBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MINI_BANNER, miniBanner)
                }
            }
    }
}

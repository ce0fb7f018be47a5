/*
 * Bottom sheet that shows a product special property's name and HTML description, both taken from
 * its arguments. Links in the description are made clickable. Clicking one publishes the URL as a
 * fragment result, notifies the parent fragment if it implements IOpenLinkCallback, then closes
 * the sheet. The OK button only closes it. Build it with newInstance so the argument is present.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.special_property

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogSpecialPropertyDetailsBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.IOpenLinkCallback
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.domain.models.domain.Product

class SpecialPropertyDetailsBS : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before then throws.
     */
    private var _binding: BottomDialogSpecialPropertyDetailsBinding? = null

    /**
     * Throws if the fragment has no arguments; yields null if the key is absent, which leaves the
     * title and description empty.
     */
    private val specialProperty by uiLazy {
        requireArguments().getParcelable<Product.SpecialProperty>(ARG_SPECIAL_PROPERTY)
    }

    private val binding: BottomDialogSpecialPropertyDetailsBinding
        get() = _binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomDialogSpecialPropertyDetailsBinding.inflate(inflater, container, false)
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        binding.tvTitle.text = specialProperty?.name
        // Parsed in legacy HTML mode; a missing text becomes an empty string.
        binding.tvDescription.text = Html.fromHtml(specialProperty?.text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        binding.tvDescription.makeLinksClickable({ url ->
            setFragmentResult("KEY_ON_URL_CLICK", bundleOf(URL to url))
            val fragment = parentFragment

            // A parent that does not implement the callback is skipped, but the fragment result
            // above has still been sent.
            val openLinkFragment = when (fragment) {
                is IOpenLinkCallback -> fragment
                else -> null
            }
            openLinkFragment?.onLinkOpenedExternally(url)
            dismiss()
        })
        binding.btnOk.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_SPECIAL_PROPERTY = "ARG_SPECIAL_PROPERTY"
        const val URL = "URL"

        /**
         * Reads back the URL stored under URL in the result bundle, or null if it is absent.
         */
        fun getUrl(bundle: Bundle): String? = bundle.getString(URL)

        fun newInstance(specialProperty: Product.SpecialProperty): SpecialPropertyDetailsBS {
            val fragment = SpecialPropertyDetailsBS()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_SPECIAL_PROPERTY, specialProperty)
            }
            return fragment
        }
    }
}

/*
 * Shows a bottom sheet with a tag's title and HTML description, taken from the Tag that
 * newInstance stores in the arguments. onCreateView stores the binding and then fills the views
 * through bindViews. A tapped description link goes both to a parent fragment implementing
 * TagDescriptionLinkClickCallback and out as a fragment result, which getLinkFromResult reads
 * back.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.tag_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogTagDetailsBinding
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText
import ru.telbevia.domain.models.domain.Tag

class TagDetailsBS : BottomSheetDialogFragment() {

    private var binding: BottomDialogTagDetailsBinding? = null

    /**
     * requireArguments throws if the fragment has no arguments, while a missing ARG_TAG entry
     * yields null, which bindViews tolerates.
     */
    private val tagLazy = uiLazy { requireArguments().getParcelable<Tag>(ARG_TAG) }

    /**
     * Null without a parent fragment or when the parent lacks the callback; the click then reaches
     * listeners only as a fragment result.
     */
    private fun findParentCallback(): TagDescriptionLinkClickCallback? =
        parentFragment as? TagDescriptionLinkClickCallback

    private fun getTagArg() = tagLazy.value
    /**
     * Throws if called before onCreateView has stored the binding.
     */
    private fun getBinding() = binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    companion object {
        private const val ARG_TAG = "ARG_TAG"
        private const val LINK = "LINK"
        private const val ON_LINK_CLICK_FROM_TAG_DETAILS_KEY = "ON_LINK_CLICK_FROM_TAG_DETAILS_KEY"

        /**
         * Возвращает ссылку, кликнутую в описании метки в [TagDetailsBS],
         * из результата фрагмента
         */
        fun getLinkFromResult(bundle: Bundle): String? = bundle.getString(LINK)

        /**
         * Фабричный метод для создания нового экземпляра [TagDetailsBS]
         * @param tag метка, отображаемая в диалоге
         */
        fun newInstance(tag: Tag) = TagDetailsBS().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_TAG, tag)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        BottomDialogTagDetailsBinding
            .inflate(inflater, container, false)
            .apply { binding = this }
            .also { bindViews() }
            .root

    private fun bindViews() = with(getBinding()) {
        tvTitle.text = getTagArg()?.text
        // A null tag or message gives an empty description instead of failing.
        tvDescription.setHtmlText(getTagArg()?.message ?: "")
        tvDescription.makeLinksClickable(
            { link ->
                findParentCallback()?.onLinkClick(link)
                setFragmentResult(ON_LINK_CLICK_FROM_TAG_DETAILS_KEY, bundleOf(LINK to link))
            },
        )
        btnOk.setOnClickListener(this@TagDetailsBS::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}

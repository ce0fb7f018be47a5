/*
 * Shows one product tag in a bottom sheet, with its text as the title and its message rendered as
 * HTML. The tag arrives through the arguments bundle built by newInstance and is read lazily when
 * the view is first bound. Links tapped in the description go to the parent fragment only if it
 * implements TagDescriptionLinkClickCallback, and the OK button dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogTagDetailsBinding
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.setHtmlText
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.domain.models.domain.Tag

class TagDetailsBSFragment : BottomSheetDialogFragment() {
    private var _viewBinding: BottomDialogTagDetailsBinding? = null

    /**
     * Reads the Parcelable Tag from the arguments on first access, so requireArguments throws if
     * the fragment was not created through newInstance.
     */
    private val tagLazy = uiLazy { requireArguments().getParcelable<Tag>(ARG_TAG) }

    private val tagItem get() = tagLazy.value
    /**
     * Valid only between onCreateView and view destruction; it throws if read while the binding is
     * null.
     */
    private val viewBinding get() = _viewBinding!!

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = BottomDialogTagDetailsBinding.inflate(inflater, container, false)
        // Must run after the binding is inflated, because init reads viewBinding.
        init()
        return viewBinding.root
    }

    private fun init() = with(viewBinding) {
        tvTitle.text = tagItem?.text
        // A missing tag or message renders as an empty description.
        tvDescription.setHtmlText(tagItem?.message ?: "")
        // The tap is dropped silently when there is no parent fragment or it does not implement
        // the callback.
        tvDescription.setOnLinkClickListener({ link -> parentLinkClickCallback?.onLinkClicked(link) })
        btnOk.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Resolved on every tap, so it always reflects the current parent fragment.
     */
    private val parentLinkClickCallback: TagDescriptionLinkClickCallback?
        get() = parentFragment as? TagDescriptionLinkClickCallback

    companion object {

        private const val ARG_TAG = "ARG_TAG"

        fun newInstance(tag: Tag): TagDetailsBSFragment {
            return TagDetailsBSFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TAG, tag)
                }
            }
        }
    }
}

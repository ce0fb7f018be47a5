/*
 * Shows a bottom sheet with a product advantage hint: its title, shown only when non-empty, and
 * its subtitle rendered as HTML. newInstance puts the Hint into arguments under ARG_HINT, and
 * hintArg lazily reads it back the first time bindViews runs. onCreateView stores the binding
 * before calling bindViews, and the OK button dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.ytpdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogYtpDetailsBinding
import ru.telbevia.core_ui.setHtmlText
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

class YTPDetailsBS : BottomSheetDialogFragment() {

    private var binding: BottomDialogYtpDetailsBinding? = null

    // Reads the hint from arguments, failing if it is absent or of another type
    private val hintArg: Product.Advantages.Item.Hint? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_HINT)
        // Null arguments or a missing entry also fail this check, so hintArg never actually yields
        // null.
        if (value !is Product.Advantages.Item.Hint) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_HINT + "\" from type " +
                    Product.Advantages.Item.Hint::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * Throws when the binding has not been set yet.
     */
    private fun getBinding() = binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    companion object {
        private const val ARG_HINT = "ARG_HINT"

        fun newInstance(hint: Product.Advantages.Item.Hint) = YTPDetailsBS().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_HINT, hint)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        BottomDialogYtpDetailsBinding
            .inflate(inflater, container, false)
            .apply { binding = this }
            .also { bindViews() }
            .root

    private fun bindViews() = with(getBinding()) {
        tvTitle.text = hintArg?.title
        tvTitle.setVisibleOrGone(!hintArg?.title.isNullOrEmpty())
        // A null subtitle is shown as an empty description.
        tvDescription.setHtmlText(hintArg?.subtitle ?: "")
        btnOk.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}

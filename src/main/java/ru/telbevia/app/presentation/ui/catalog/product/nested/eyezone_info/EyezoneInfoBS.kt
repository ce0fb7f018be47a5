/*
 * Shows a bottom sheet built from a Product.Eyezon passed in the fragment arguments, with its
 * subheader and its action text on a connect button. Callers create it through newInstance, which
 * stores the value as a Parcelable, and the value is read lazily when bindViews first uses it. A
 * tap notifies the parent fragment if it implements IConnectEyezone, and also posts a fragment
 * result with an empty bundle.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.eyezone_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogEyezoneInfoBinding
import ru.telbevia.domain.models.domain.Product

class EyezoneInfoBS : BottomSheetDialogFragment() {

    /**
     * Throws if the argument is missing or of another type, which happens when the sheet is
     * created without newInstance.
     */
    private val eyezone: Product.Eyezon by lazy(LazyThreadSafetyMode.NONE) {
        val extra = arguments?.get(ARG_EYEZONE)
        extra as? Product.Eyezon
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_EYEZONE\" from type " +
                    Product.Eyezon::class.java.canonicalName + " was not found"
            )
    }

    private var binding: BottomDialogEyezoneInfoBinding? = null

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingInflated =
            BottomDialogEyezoneInfoBinding.inflate(inflater, container, false).also {
                binding = it
            }
        // Must run after binding is set, because bindViews goes through requireBinding.
        bindViews()
        return bindingInflated.root
    }

    private fun bindViews() {
        with(requireBinding()) {
            timetableText.text = eyezone.subheader
            connectButton.text = eyezone.actionText
            connectButton.setOnClickListener {
                findConnectEyezone()?.onConnectRequested()
                // This is sent even when no parent implements IConnectEyezone, so a listener on
                // this key sees every tap.
                setFragmentResult("KEY_ON_CONNECT_CLICK", bundleOf())
            }
        }
    }

    private fun requireBinding() = binding!!

    private fun findConnectEyezone(): IConnectEyezone? = parentFragment as? IConnectEyezone

    companion object {

        fun newInstance(eyezone: Product.Eyezon) = EyezoneInfoBS().apply {
            arguments = Bundle().apply { putParcelable(ARG_EYEZONE, eyezone) }
        }

        private const val ARG_EYEZONE = "ARG_EYEZONE"
    }
}

/*
 * Shows a bottom-sheet dialog where the user picks a star rating for an item whose title and image
 * come from the fragment arguments. The sheet opens fully expanded. Each rating change sets the
 * label text and enables the continue button only above zero stars. Continuing hands the rating to
 * the lambda given to newInstance, dismisses the sheet, and posts the rating as a fragment result
 * under KEY_ON_CONTINUE_CLICK, which a listener decodes with getRating.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.willy.ratingbar.BaseRatingBar
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetRateBinding
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.InflateExtensionsUtils

class RateDialogFragment : MvpBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    private val binding get() = _binding!!
    private var _binding: BottomSheetRateBinding? = null
    private var onContinueClick: ((rating: Float) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from InflateExtensionsUtils.layoutInflater(requireContext()) rather
        // than the inflater passed in, and is not attached to the container.
        _binding = BottomSheetRateBinding.inflate(InflateExtensionsUtils.layoutInflater(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // The safe cast leaves the behaviour untouched if the dialog is not a BottomSheetDialog.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setupViews() = with(binding) {
        arguments?.getString(ARG_TITLE)?.let { title ->
            rateTitle.text = title
        }

        arguments?.getString(ARG_IMAGE)?.let { image ->
            rateImage.loadImage(image)
        }

        rateRatingBar.setOnRatingChangeListener(::onRatingChanged)
        applyRatingButton.setOnClickListener(::onContinueClicked)
    }

    private fun onRatingChanged(
        ratingBar: BaseRatingBar,
        rating: Float,
        fromUser: Boolean
    ) = with(binding) {
        // Runs on every change, so from the first change on the bar keeps at least MIN_STARS.
        rateRatingBar.setMinimumStars(MIN_STARS)
        applyRatingButton.isEnabled = rating > DEFAULT_STARS
        // Whole stars pick the label, so 3.0 and 3.5 both give index 2, which is rate_three.
        val stringRes = RATING_LABELS[rating.toInt() - 1]
        rateRatingTitle.text = getString(stringRes)
    }

    private fun onContinueClicked(view: View) {
        // The lambda gets the rating first, and the same bar value is then put into the fragment
        // result after dismiss.
        onContinueClick?.invoke(binding.rateRatingBar.rating)
        dismiss()
        setFragmentResult(
            requestKey = KEY_ON_CONTINUE_CLICK,
            result = bundleOf(ARG_RATING to binding.rateRatingBar.rating)
        )
    }

    companion object {
        const val KEY_ON_CONTINUE_CLICK = "KEY_ON_CONTINUE_CLICK"

        /**
         * Ordered from one to five stars, so the index is the star count minus one.
         */
        private val RATING_LABELS = listOf(
            R.string.rate_one,
            R.string.rate_two,
            R.string.rate_three,
            R.string.rate_four,
            R.string.rate_five,
        )

        private const val MIN_STARS = 1f
        private const val DEFAULT_STARS = 0f
        private const val ARG_TITLE = "title"
        private const val ARG_IMAGE = "image"
        private const val ARG_RATING = "RATING"

        /**
         * Title and image go into the arguments. The callback is only stored in a field and
         * defaults to a no-op.
         */
        fun newInstance(
            title: String,
            image: String,
            onContinueClick: ((Float) -> Unit) = {},
        ): RateDialogFragment {
            return RateDialogFragment().apply {
                this.onContinueClick = onContinueClick
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_IMAGE to image,
                )
            }
        }

        /**
         * Bundle.getFloat gives 0f when the result holds no rating.
         */
        fun getRating(bundle: Bundle) = bundle.getFloat(ARG_RATING)
    }
}

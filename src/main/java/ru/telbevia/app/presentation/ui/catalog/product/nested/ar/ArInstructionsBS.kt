/*
 * Shows a bottom sheet of four AR onboarding pages in a ViewPager, with back and next buttons that
 * move one page at a time and a page indicator that follows the pager. The sheet sends an "open
 * AR" signal in two ways at once: it calls onOpenAr on the parent fragment when that parent
 * implements ICallback, and it posts an empty fragment result under OPEN_AR_KEY. With the
 * first-time flag set, onDismiss sends the signal, so every way of closing the sheet triggers it.
 * Without the flag, only the start-fitting button sends it, right after dismissing. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.ar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogInstructionsArOnboardingBinding
import ru.telbevia.app.domain.global.models.ArOnboardingModel
import kotlin.math.abs

class ArInstructionsBS : BottomSheetDialogFragment() {

    companion object {

        private const val OPEN_AR_KEY = "OPEN_AR_KEY"
        private const val ARG_IS_FIRST_TIME_OPEN = "ARG_IS_FIRST_TIME_OPEN"

        /**
         * The flag can only be passed through these arguments, and firstTimeOpen throws if the
         * fragment is built any other way.
         */
        fun newInstance(isFirstTimeOpen: Boolean) = ArInstructionsBS().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_FIRST_TIME_OPEN, isFirstTimeOpen) }
        }
    }

    private var binding: BottomDialogInstructionsArOnboardingBinding? = null
    /**
     * Throws outside the view's lifetime, so the adapter's click lambdas read it only when a click
     * happens, while the view exists.
     */
    private val requireBinding get() = binding!!

    // Required argument; missing or mistyped value fails on first access
    private val firstTimeOpen: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_IS_FIRST_TIME_OPEN)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_IS_FIRST_TIME_OPEN\" from type " +
                    "${Boolean::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }
    /**
     * Resolved once and cached, and null when the parent fragment is absent or doesn't implement
     * ICallback. In that case only the fragment result carries the signal.
     */
    private val callback: ICallback? by lazy { parentFragment as? ICallback }

    private val pages =
        listOf(
            ArOnboardingModel(
                R.drawable.ar_instructions_onboarding_1,
                R.string.ar_instructions_onboarding_title_1
            ),
            ArOnboardingModel(
                R.drawable.ar_instructions_onboarding_2,
                R.string.ar_instructions_onboarding_title_2
            ),
            ArOnboardingModel(
                R.drawable.ar_instructions_onboarding_3,
                R.string.ar_instructions_onboarding_title_3
            ),
            ArOnboardingModel(
                R.drawable.ar_instructions_onboarding_4,
                R.string.ar_instructions_onboarding_title_4
            )
        )

    /**
     * The adapter is built on first access in setupViewPager, and the same instance is reused if
     * the view is recreated.
     */
    private val adapter by lazy {
        ArInstructionsAdapter(
            items = pages,
            onBackClicked = {
                val currentItem = requireBinding.viewPager.currentItem
                if (currentItem > 0) {
                    requireBinding.viewPager.setCurrentItem(currentItem - 1, true)
                }
            },
            onNextClicked = {
                val currentItem = requireBinding.viewPager.currentItem
                if (currentItem < pages.size - 1) {
                    requireBinding.viewPager.setCurrentItem(currentItem + 1, true)
                }
            },
            onStartFittingClicked = {
                dismiss()
                // On a first-time open, onDismiss already delivers these.
                if (!firstTimeOpen) {
                    callback?.onOpenAr()
                    setFragmentResult(OPEN_AR_KEY, bundleOf())
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = BottomDialogInstructionsArOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for any dismissal, including swiping down, tapping outside, pressing back or the
        // start-fitting button.
        if (firstTimeOpen) {
            callback?.onOpenAr()
            setFragmentResult(OPEN_AR_KEY, bundleOf())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupViewPager()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindClickListeners() = with(requireBinding) {
        // Tapping the root layout sends the signal without closing the sheet. On a first-time
        // open, the signal is sent again when the sheet later closes.
        layout.setOnClickListener {
            callback?.onOpenAr()
            setFragmentResult(OPEN_AR_KEY, bundleOf())
        }
    }

    private fun setupViewPager() = with(requireBinding) {
        viewPager.adapter = adapter
        pageIndicator.attachTo(viewPager)
        viewPager.apply {
            // The pager calls this for each visible page on every scroll frame.
            setPageTransformer { page, position -> transformPage(page, position) }
        }
    }

    // Keeps pages in place and cross-fades them while swiping
    private fun transformPage(
        page: View,
        position: Float
    ) {
        // Example: at position 0.25 the page gets translationX = -0.25 × width, which cancels the
        // pager's own shift so the page stays still, and alpha 0.75. At -0.5 it gets +0.5 × width
        // and alpha 0.5.
        when {
            // Pages fully off screen are made invisible. Their translation is applied with the
            // position's sign, not negated.
            position <= -1.0f -> {
                page.translationX = page.width * position
                page.alpha = 0.0f
            }
            // Only the page that has exactly settled lands here, and it is drawn fully opaque.
            position == 0.0f -> {
                page.translationX = page.width * position
                page.alpha = 1.0f
            }
            position >= 1.0f -> {
                page.translationX = page.width * position
                page.alpha = 0.0f
            }
            else -> {
                page.translationX = page.width * -position
                page.alpha = 1.0f - abs(position)
            }
        }
    }

    /**
     * Implemented by the parent fragment, which this sheet finds through parentFragment.
     */
    interface ICallback {
        fun onOpenAr()
    }
}

/*
 * Shows a four-page AR instruction walkthrough in a bottom sheet, which is created and shown as
 * soon as the class is constructed. The init block builds the dialog and wraps the caller's
 * callback so the sheet is dismissed first. It passes that callback to setupView, which binds a
 * ViewPager2 with ArInstructionsAdapter, a fading page transformer and a page indicator. Back and
 * next clicks from the pages move the pager one step, within bounds. On a first open, collapsing
 * or hiding the sheet also starts the fitting.
 */
package ru.telbevia.app.presentation.ui.ar.instructions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogInstructionsArOnboardingBinding
import ru.telbevia.app.domain.global.models.ArOnboardingModel

class ArInstructionsBottomSheetDialog(
    context: Context,
    isFirstOpen: Boolean,
    onStartFittingClicked: () -> Unit
) {

    /**
     * Declared before init so it is already assigned when init calls setupView, since Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val items: List<ArOnboardingModel> = listOf(
        ArOnboardingModel(R.drawable.ar_instructions_onboarding_1, R.string.ar_instructions_onboarding_title_1),
        ArOnboardingModel(R.drawable.ar_instructions_onboarding_2, R.string.ar_instructions_onboarding_title_2),
        ArOnboardingModel(R.drawable.ar_instructions_onboarding_3, R.string.ar_instructions_onboarding_title_3),
        ArOnboardingModel(R.drawable.ar_instructions_onboarding_4, R.string.ar_instructions_onboarding_title_4),
    )

    init {
        BottomSheetDialog(context, R.style.CustomBottomSheetDialog).apply {
            setContentView(R.layout.bottom_dialog_instructions_ar_onboarding)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dismisses the sheet and then runs the caller's callback. Both the last page's
            // try-in-room button and the sheet callback below use it.
            val handleStartFitting: () -> Unit = {
                dismiss()
                onStartFittingClicked()
            }

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet to collapsed or hidden starts the fitting only when
                    // isFirstOpen is true; otherwise this callback ignores state changes.
                    if ((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) && isFirstOpen) {
                        handleStartFitting()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Получаем корневую View и передаем ее в метод setupView
            findViewById<View>(R.id.rootContainer)?.let { rootView ->
                setupView(rootView, handleStartFitting)
            }

            show()
        }
    }

    private fun setupView(
        view: View,
        onStartFittingClicked: () -> Unit
    ) {
        // Binds to the existing rootContainer view instead of inflating a new one, so the binding
        // refers to the views already set as the dialog's content.
        val binding = BottomDialogInstructionsArOnboardingBinding.bind(view)

        val adapter = ArInstructionsAdapter(
            items = items,
            onBackClicked = {
                val currentItem = binding.viewPager.getCurrentItem()
                if (currentItem > 0) {
                    // Guarded by currentItem > 0, so back on page 0 does nothing, and true
                    // animates the scroll.
                    binding.viewPager.setCurrentItem(currentItem - 1, true)
                }
            },
            onNextClicked = {
                val currentItem = binding.viewPager.getCurrentItem()
                if (currentItem < items.size - 1) {
                    // With four items the last index is 3, so next on page 3 does nothing.
                    binding.viewPager.setCurrentItem(currentItem + 1, true)
                }
            },
            onStartFittingClicked = onStartFittingClicked
        )

        binding.viewPager.apply {
            setPageTransformer { page, position ->
                applyPageTransformation(page, position)
            }
            this.adapter = adapter
        }

        binding.pageIndicator.attachTo(binding.viewPager)
    }

    /**
     * Keeps pages in place and cross-fades them instead of letting them slide. For a page partway
     * off screen, translationX cancels the pager's own scroll offset and alpha falls with
     * distance. With a width of 1000 and position 0.25, translationX is -250 and alpha is 0.75.
     * Pages at or beyond ±1 are shifted by a full width times position and made fully transparent.
     */
    private fun applyPageTransformation(view: View, position: Float) {
        view.apply {
            val pageWidth = view.width
            when {
                position <= -1 || position >= 1 -> {
                    translationX = pageWidth * position
                    alpha = 0F
                }
                position == 0f -> {
                    translationX = pageWidth * position
                    alpha = 1F
                }
                else -> {
                    translationX = pageWidth * -position
                    alpha = 1F - Math.abs(position)
                }
            }
        }
    }
}

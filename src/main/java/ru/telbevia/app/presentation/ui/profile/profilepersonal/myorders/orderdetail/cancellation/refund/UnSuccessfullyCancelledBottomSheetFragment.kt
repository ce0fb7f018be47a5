/*
 * Bottom sheet offered after a cancellation fails, giving two ways to continue: online or in a
 * shop. Each button runs its optional callback and then dismisses the sheet, so a null callback
 * makes the button only close it. The callbacks are held as constructor properties and are passed
 * in through create.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomUnsuccessfullCancelledBinding

class UnSuccessfullyCancelledBottomSheetFragment(
    private val onContinueInShop: (() -> Unit)? = null,
    private val onContinueOnline: (() -> Unit)? = null,
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; requireBinding throws on any earlier read.
     */
    private var binding: BottomUnsuccessfullCancelledBinding? = null

    private fun requireBinding() = binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomUnsuccessfullCancelledBinding.inflate(inflater)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().continueOnline.setOnClickListener {
            // The callback runs before dismiss, while the sheet is still showing.
            onContinueOnline?.invoke()

            dismiss()
        }

        requireBinding().continueInShop.setOnClickListener {
            // Same order as the online button: the shop callback runs first, and then the sheet is
            // dismissed.
            onContinueInShop?.invoke()

            dismiss()
        }
    }

    companion object {
        /**
         * Both callbacks must be passed explicitly here, although null is accepted for either one.
         */
        fun create(
            onContinueInShop: (() -> Unit)?,
            onContinueOnline: (() -> Unit)?,
        ): UnSuccessfullyCancelledBottomSheetFragment =
            UnSuccessfullyCancelledBottomSheetFragment(
                onContinueInShop = onContinueInShop,
                onContinueOnline = onContinueOnline,
            )
    }
}

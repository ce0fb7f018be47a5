/*
 * Bottom sheet that confirms a cancellation. onCreateView inflates the layout, then onViewCreated
 * fills the second body text and makes the continue button close the sheet. The contact phone
 * comes from InitHolder, which is injected in onCreate, so injection has to finish before the view
 * is bound.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSuccessfullyCancelledBinding
import ru.telbevia.app.domain.global.models.InitHolder

class SuccessfullyRefundedBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; requireBinding throws if it is read before then.
     */
    private var binding: BottomSuccessfullyCancelledBinding? = null

    private fun requireBinding() = binding!!

    @Inject
    lateinit var initHolder: InitHolder

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills initHolder, which onViewCreated reads later in the lifecycle.
        App.appComponent.injectSuccessfullyRefundedBottomSheetFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSuccessfullyCancelledBinding.inflate(inflater)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the contact phone when both init and its contactPhone are non-null, and otherwise
        // falls back to the fixed string resource.
        requireBinding().bodyText2.text = initHolder.init?.contactPhone
            ?: getString(R.string.order_cancelled_text_2)

        requireBinding().continueBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun create(): SuccessfullyRefundedBottomSheetFragment =
            SuccessfullyRefundedBottomSheetFragment()
    }
}

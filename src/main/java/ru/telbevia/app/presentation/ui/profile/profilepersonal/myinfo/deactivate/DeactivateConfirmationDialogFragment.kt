/*
 * Shows a bottom-sheet confirmation for deactivation with a delete button and a cancel button. The
 * host creates it with newInstance() and attaches the action through setCallback(). Confirming
 * reports an analytics event, dismisses the sheet and then runs that callback. The notifyOnDismiss
 * flag is shared by the confirm handler and onDismiss, so a different event is reported only when
 * the sheet closes some other way, such as cancel.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogDeactivateConfirmationBinding
import ru.telbevia.navigation_api.RouterProvider

@StabilityInferred(parameters = 0)
class DeactivateConfirmationDialogFragment : MvpBottomSheetDialogFragment() {

    // Prefers the parent fragment's router, falls back to the hosting activity's.
    private fun getRouter(): Router =
        (parentFragment as? RouterProvider)?.router ?: (activity as RouterProvider).router

    /**
     * Filled by the injection in onCreate, so reading it before then throws.
     */
    @Inject
    lateinit var analytics: Analytics

    private var _binding: BottomDialogDeactivateConfirmationBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; any earlier read throws.
     */
    private val binding get() = _binding!!

    private var notifyOnDismiss = true
    /**
     * Defaults to a no-op, so confirming without calling setCallback only dismisses the sheet.
     */
    private var callback: () -> Unit = {}

    private fun onConfirmClick(view: View?) {
        analytics.trackAddressErrorShown()
        // Must be cleared before dismiss(), because dismissing triggers onDismiss, which would
        // otherwise also report its event.
        notifyOnDismiss = false
        dismiss()
        callback()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * Returns this so a caller can chain it, as in newInstance().setCallback { ... }.
     */
    fun setCallback(body: () -> Unit): DeactivateConfirmationDialogFragment {
        this.callback = body
        return this
    }

    override fun getTheme(): Int { return R.style.CustomRoundedBottomSheetDialog }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. If the parent fragment is not a RouterProvider,
        // the hosting activity must be one, or the cast throws.
        App.appComponent.getAuthBuilder().setRouter(getRouter()).build().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomDialogDeactivateConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) {
            analytics.trackCheckoutOpened()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            deleteBtn.setOnClickListener(::onConfirmClick)
            cancelBtn.setOnClickListener(::onCancelClick)
        }
        analytics.trackPromoClosed()
    }

    companion object {
        fun newInstance() : DeactivateConfirmationDialogFragment = DeactivateConfirmationDialogFragment()
    }

}

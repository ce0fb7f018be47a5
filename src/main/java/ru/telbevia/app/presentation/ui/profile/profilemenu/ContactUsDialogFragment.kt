/*
 * Shows a bottom sheet with two ways to contact support. Each tap logs an analytics event and then
 * starts an external intent. Closing the sheet in any way logs a close event. Dependencies are
 * injected in onCreate before super, and the content view is built in onCreateDialog.
 */
package ru.telbevia.app.presentation.ui.profile.profilemenu

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetContactUsBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.core_ui.inflater

class ContactUsDialogFragment : MvpAppCompatDialogFragment() {

  @Inject
  lateinit var initHolder: InitHolder

  @Inject
  lateinit var analytics: Analytics

  private val binding get() = _binding!!
  private var _binding: BottomSheetContactUsBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    App.appComponent.injectContactUsDialogFragment(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog returned by super is discarded. A BottomSheetDialog with the custom style is used
    // instead.
    super.onCreateDialog(savedInstanceState)
    _binding = BottomSheetContactUsBinding.inflate(requireContext().inflater())
    val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
    dialog.setContentView(binding.root)
    setupClickListeners()
    return dialog
  }

  /**
   * Must run after the binding is inflated, which is why onCreateDialog calls it only after
   * setting the content view.
   */
  fun setupClickListeners() = with(binding) {
    contactUsPhone.setOnClickListener {
      analytics.trackLoginEntered("phone")
      // Falls back to a fixed number when the init data has no contact phone
      val number = Uri.fromParts("tel", initHolder.init?.contactPhone ?: "88000000000", null)
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
      val intent = Intent(Intent.ACTION_DIAL, number)
      startActivity(intent)
    }
    contactUsTelegram.setOnClickListener {
      analytics.trackLoginEntered("telegram")
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_chatbot"))
      startActivity(intent)
    }
  }

  companion object {}

  /**
   * Runs on every dismissal, including a swipe, an outside tap or back.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    analytics.logContactUsClose()
  }

}

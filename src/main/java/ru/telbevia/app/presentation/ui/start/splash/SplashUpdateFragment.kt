/*
 * Shows a full-screen update prompt whose title, description and critical flag come from the
 * arguments set by create. When the view is set up, it logs the popup as shown and hides the close
 * and later buttons for a critical update. It then wires the buttons: update logs a click and
 * opens the store intent, while close and later both log the format and send a true result through
 * the router under KEY_CLOSE_UPDATE_FRAGMENT.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentSplashUpdateBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.createStoreIntent
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType

class SplashUpdateFragment : BaseFragment() {

  companion object {
    /**
     * Values go into the arguments Bundle so they are kept when the system recreates the fragment;
     * read them only through the lazy properties below.
     */
    fun create(
      title: String,
      description: String,
      isCritical: Boolean
    ): SplashUpdateFragment {
      return SplashUpdateFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_TITLE, title)
          putString(ARG_DESCRIPTION, description)
          putBoolean(ARG_IS_CRITICAL, isCritical)
        }
      }
    }

    private const val ARG_TITLE = "ARG_TITLE"
    private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
    private const val ARG_IS_CRITICAL = "ARG_IS_CRITICAL"
  }

  @Inject
  lateinit var analytics: Analytics

  private var _binding: FragmentSplashUpdateBinding? = null

  /**
   * Each value is read from the arguments on first access; requireArguments throws if the fragment
   * was built without arguments.
   */
  private val title by uiLazy { requireArguments().getString(ARG_TITLE) }
  private val description by uiLazy { requireArguments().getString(ARG_DESCRIPTION) }
  private val isCritical by uiLazy { requireArguments().getBoolean(ARG_IS_CRITICAL) }

  /**
   * Throws if read before onCreateView has assigned _binding.
   */
  private val binding get() = _binding!!

  // region: onCreate()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so analytics is set before the base class's onCreate
    // and every later lifecycle step.
    SplashUpdateFragment_MembersInjector.injectAnalytics(this, App.instance.analytics)

    super.onCreate(savedInstanceState)
  }

  override fun onBackPressed() = false

  // endregion

  // region: Class members

  private fun dismissUpdate() {
    analytics.trackUpdatePopupFormat(UpdatePopupFormat.FULL_SCREEN)
    // The receiving side must listen on this exact key, and the value sent is always true.
    router.sendResult("KEY_CLOSE_UPDATE_FRAGMENT", true)
  }

  // endregion

  // region: Views

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSplashUpdateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun initView() {
    super.initView()

    // Computed once and captured by the update click handler, so the shown and clicked events
    // report the same type.
    val updateType = if (isCritical) UpdatePopupType.CRITICAL else UpdatePopupType.RECOMMEND
    analytics.trackUpdatePopupShown(updateType, UpdatePopupFormat.FULL_SCREEN)

    with(binding) {
      // For a critical update only the update button stays visible, so the prompt offers no way to
      // dismiss itself.
      if (isCritical) {
        closeButton.hideGone()
        laterButton.hideGone()
      } else {
        closeButton.show()
        laterButton.show()
      }
      titleText.setText(title)
      descriptionText.setText(description)

      updateButton.setOnClickListener { onUpdateClick(updateType, it) }
      closeButton.setOnClickListener { onCloseClick(it) }
      laterButton.setOnClickListener { onLaterClick(it) }
    }
  }

  // endregion

  // region: Callbacks

  private fun onUpdateClick(type: UpdatePopupType, v: View) {
    analytics.trackUpdatePopupClicked(type, UpdatePopupFormat.FULL_SCREEN)
    startActivity(createStoreIntent())
  }

  private fun onCloseClick(v: View) {
    dismissUpdate()
  }

  private fun onLaterClick(v: View) {
    dismissUpdate()
  }

  // endregion
}

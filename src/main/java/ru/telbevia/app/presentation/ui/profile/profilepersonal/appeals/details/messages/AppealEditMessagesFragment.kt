/*
 * Shows the editor for an appeal message and relays user input to a Moxy presenter, which answers
 * through the view methods here. The Dagger component injects the presenter and error view in
 * onCreate, and providePresenter hands that same instance to Moxy. The bound layout lives from
 * onCreateView to onDestroyView. initView attaches the text watcher and click listeners, and the
 * presenter later swaps the button listeners to enable or disable them. Text edits flow out
 * through a watcher, while text set by the presenter is written in with the watcher detached.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAppealMessageEditorBinding
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesSubcomponentHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessagePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessagesContract
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create.CreateAttachmentMessageDialogFragment
import ru.telbevia.app.presentation.utills.errorview.ErrorView
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.disable
import timber.log.Timber

class AppealEditMessagesFragment : BaseFragment(), AppealEditMessagesContract.View {

  @Inject
  @InjectPresenter
  lateinit var presenter: AppealEditMessagePresenter

  private val component: AppealDetailsMessagesComponent by lazy {
    AppealDetailsMessagesSubcomponentHolder.getComponent()
  }

  /**
   * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that span.
   */
  private var _binding: FragmentAppealMessageEditorBinding? = null

  private val binding: FragmentAppealMessageEditorBinding
    get() = _binding!!

  @Inject
  lateinit var errorView: ErrorView

  /**
   * Lazy so that one instance is both added and later removed in showTextMessage; a fresh instance
   * would not be found by removeTextChangedListener.
   */
  private val messageTextWatcher: MessageTextWatcher by lazy {
    MessageTextWatcher(presenter::onTextChanged)
  }

  override fun onBackPressed(): Boolean {
    presenter.onBackPressed()
    // Returning true consumes the back press, leaving the presenter to decide what happens next.
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val performanceTrace = FirebasePerformance.startTrace("onCreateAppealDetails")
    // Injection comes before super.onCreate so the presenter field is already set if the base
    // class asks for it there; providePresenter reads a lateinit field that throws until injected.
    component.inject(this)
    super.onCreate(savedInstanceState)
    performanceTrace.stop()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val performanceTrace = FirebasePerformance.startTrace("onInflateAppealDetails")
    _binding = FragmentAppealMessageEditorBinding
        .inflate(inflater, container, false)
    performanceTrace.stop()
    return binding.root
  }

  override fun initView() {
    val initTrace = FirebasePerformance.startTrace("initAppealDetails")
    binding.commentText.addTextChangedListener(messageTextWatcher)

    binding.commentText.setOnFocusChangeListener { view, hasFocus ->
      onCommentFocusChanged(view, hasFocus)
    }

    // Initial handlers; enableSendButton and enableAttachmentsButton later install handlers that
    // make the same presenter calls.
    binding.sendActionButton.setOnClickListener(::onSendClick)
    binding.attachmentsButton.setOnClickListener(::onAttachmentsClick)

    initTrace.stop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the views be collected while the fragment itself lives on.
    _binding = null
  }

  override fun onStart() {
    // Tells the host, only when it is a MainActivity, that this child screen started; onStop sends
    // the matching stop notice.
    super.onStart()
    (activity as? MainActivity)?.onChildScreenStarted()
  }

  override fun onStop() {
    super.onStop()
    (activity as? MainActivity)?.onChildScreenStopped()
  }

  override fun showFileSelector(appealId: String, customerId: String) {
    Timber.d("showFileSelector")
    CreateAttachmentMessageDialogFragment.newInstance(
        buttonListener = {},
        isHideAfterReturnFiles = true,
    )
        .show(childFragmentManager, "showFileSelector")
  }

  override fun showTextMessage(text: String) {
    Timber.d("showAttachments - $text")
    // The watcher is detached while setting text so the presenter does not receive its own text
    // back through onTextChanged, then reattached for later user edits.
    binding.commentText.removeTextChangedListener(messageTextWatcher)
    binding.commentText.setText(text)
    binding.commentText.addTextChangedListener(messageTextWatcher)
  }

  override fun showAttachments(list: List<AppealMessagesViewModel.Attachment>) {
    Timber.d("showAttachments - $list")
  }

  override fun showMessageTooLongError() {
    Timber.d("showMessageTooLongError")
    errorView.showError(
        message = getString(R.string.appeal_message_edit_error),
    )
  }

  override fun enableSendButton() {
    Timber.d("enableSendButton")
    // Enabling and disabling swap the click handler rather than the view's enabled state, so a
    // disabled button still takes taps but ignores them.
    binding.sendActionButton.setOnClickListener(::onSendEnabledClick)
  }

  override fun disableSendButton() {
    Timber.d("disableSendButton")
    binding.sendActionButton.setOnClickListener(::disabledSendClick)
  }

  override fun enableAttachmentsButton() {
    Timber.d("enableAttachmentsButton")
    binding.attachmentsButton.setOnClickListener(::onAttachmentsEnabledClick)
  }

  override fun disableAttachmentsButton() {
    Timber.d("disableAttachmentsButton")
    binding.attachmentsButton.setOnClickListener(::disabledAttachmentsClick)
  }

  override fun enableTextField() {
    Timber.d("enableTextField")
    binding.commentText.enable()
  }

  override fun disableTextField() {
    Timber.d("disableTextField")
    binding.commentText.disable()
  }

  private fun onSendClick(view: View) {
    presenter.onSendClick()
  }

  private fun onAttachmentsClick(view: View) {
    presenter.onAttachClick()
  }

  private fun disabledAttachmentsClick(view: View) {
    // NOP
  }

  private fun disabledSendClick(view: View) {
    // NOP
  }

  private fun onAttachmentsEnabledClick(view: View) {
    presenter.onAttachClick()
  }

  private fun onSendEnabledClick(view: View) {
    presenter.onSendClick()
  }

  private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
    // Only gaining focus is reported to the presenter; losing focus does nothing.
    if (hasFocus) {
      presenter.onBackClick()
    }
  }

  @ProvidePresenter
  fun providePresenter(): AppealEditMessagePresenter {
    // Hands Moxy the Dagger-injected presenter instead of letting Moxy build its own.
    return presenter
  }

  private class MessageTextWatcher(
      private val textChangeListener: (String) -> Unit
  ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // NOP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // NOP
    }

    override fun afterTextChanged(s: Editable?) {
      // Passes the whole current text, not the changed range; a null Editable becomes the string
      // "null" through toString.
      textChangeListener.invoke(s.toString())
    }
  }
}

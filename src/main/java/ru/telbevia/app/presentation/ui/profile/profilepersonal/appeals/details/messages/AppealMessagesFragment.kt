/*
 * Shows the message thread of one appeal as a chat screen and forwards user input to a Moxy
 * presenter, which calls back through the view methods to update the screen. The arguments written
 * by newInstance are read lazily and passed into a Dagger subcomponent, which injects this
 * fragment in onCreate. View setup runs from onViewReady and reads the binding, so it must come
 * after onCreateView: toolbar, list adapter, paging scroll listener, input listeners and the child
 * dialog's result listener. The binding and error delegate exist only between onCreateView and
 * onDestroyView. The presenter switches the send and attachment controls on and off by setting or
 * clearing their click listeners.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.File
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAppealMessagesBinding
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesSubcomponentHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.DateMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.IncomeTextMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingAttachmentMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingTextMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create.CreateAttachmentMessageDialogFragment
import ru.telbevia.app.presentation.utills.PaginationListener
import ru.telbevia.app.presentation.utills.errorview.ErrorView
import ru.telbevia.app.presentation.utills.errorview.ErrorViewDelegate
import ru.telbevia.app.presentation.utills.errorview.ErrorViewHolder
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.insets.applyInsets

/**
 * Lazily reads a required fragment argument, failing if it is absent or of another type.
 */
private inline fun <reified T : Any> Fragment.extra(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // A missing key gives null, which also fails the type check, so an absent argument and a wrong
    // type both throw. Mode NONE skips locking, so the first read must not race with another
    // thread.
    val value = arguments?.get(key)
    if (value !is T) {
        throw IllegalArgumentException(
            "Extra with key \"" + key + "\" from type " + T::class.java.canonicalName + " was not found"
        )
    }
    // Smart-cast to T here, this is the value the lazy delegate caches for later reads.
    value
}

class AppealMessagesFragment : BaseFragment(), AppealMessagesContract.View, ErrorView {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null binding accessor throws
     * whenever this is null.
     */
    private var _binding: FragmentAppealMessagesBinding? = null

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @InjectPresenter
    lateinit var presenter: AppealMessagesPresenter

    /**
     * The key strings in these three reads must match the ones newInstance writes into the bundle.
     */
    private val appealId by extra<String>("ARG_APPEAL_ID")

    private val customerId by extra<String>("ARG_CUSTOMER_ID")

    private val readOnly by extra<Boolean>("ARG_READ_ONLY")

    private var _errorViewDelegate: ErrorViewDelegate? = null

    /**
     * Built from the current binding on first access after onCreateView; dropped in onDestroyView.
     */
    private val errorViewDelegate: ErrorViewDelegate
        get() = _errorViewDelegate
            ?: ErrorViewDelegate(binding.warningLayout, binding.rootLayout).also { _errorViewDelegate = it }

    /**
     * Built once per fragment instance, so it outlives view recreation. The presenter method
     * references are bound on first access, so presenter must already be set by then.
     */
    private val newMessagesAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            DateMessageDelegate.createDelegate(),
            IncomeTextMessageDelegate.delegate(presenter::onMessageUrlClick),
            OutgoingAttachmentMessageDelegate.createDelegate(
                presenter::onAttachmentClick,
                presenter::onOutgoingAttachmentClick
            ),
            OutgoingTextMessageDelegate.delegate(presenter::onMessageUrlClick, presenter::onOutgoingTextClick)
        )
    }

    /**
     * One shared instance, so showTextMessage can remove and re-add the same watcher object.
     */
    private val messageTextWatcher by lazy {
        MessageTextWatcher(presenter::onInputTextChanged)
    }

    /**
     * First accessed in onCreate and built from the lazily read arguments. Arguments must
     * therefore be set before the fragment is created, or extra throws here.
     */
    private val component: AppealDetailsMessagesComponent by lazy {
        AppealDetailsMessagesSubcomponentHolder.initAndGet {
            App.appComponent
                .getAppealDetailsMessagesBuilder()
                .setAppealId(appealId)
                .setCustomerId(customerId)
                .setReadOnly(readOnly)
                .setRouter(router2)
                .setErrorView(ErrorViewHolder(this))
                .build()
        }
    }

    /**
     * Valid only while a view exists; reading it after onDestroyView throws.
     */
    private val binding: FragmentAppealMessagesBinding
        get() = _binding!!

    /**
     * Always reports the press as handled; presenter.onBackPressed decides what happens next.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            title = getString(R.string.appeal_messages_title),
            subTitle = getString(R.string.appeal_messages_sub_title, appealId),
            backButtonListener = { onBackPressed() },
        )
    }

    private fun setupAdapter() {
        binding.messagesList.adapter = newMessagesAdapter
    }

    private fun processFiles(files: List<File>) {
        presenter.onFilesSelected(files)
    }

    private fun setupRecyclerView() {
        binding.messagesList.apply {
            // Assumes the list's layout manager is a LinearLayoutManager, otherwise the cast
            // throws.
            val layoutManager = layoutManager as LinearLayoutManager
            val margin = 71.dpToPxByDensity()
            // The list's bottom padding is the editor height plus 71dp, e.g. a 150px editor at
            // density 2 gives 150 + 142 = 292px. Heights read before layout are 0.
            val padding = binding.editor.height + margin
            // The top padding is one pixel more than the toolbar height, so the first item starts
            // below the toolbar.
            setPadding(0, binding.toolbar.height + 1, 0, padding)
            // Each hook asks the presenter on every call, so the paging state lives only in the
            // presenter. ITEM_SIZE is passed as the listener's constructor argument.
            addOnScrollListener(object : PaginationListener(layoutManager, ITEM_SIZE) {
                override val isLastPage get() = presenter.hasNoNextPage()

                override val isLoading get() = presenter.isLoading

                override fun loadNextPage() = presenter.loadNextPage()
            })
        }
    }

    private fun setupListeners() {
        binding.apply {
            commentText.addTextChangedListener(messageTextWatcher)
            // Only gaining focus notifies the presenter; losing focus does nothing.
            commentText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    presenter.onViewShown()
                }
            }
            // enableSendButton and enableAttachmentsButton install these same listeners again
            // after the disable methods clear them.
            sendActionButton.setOnClickListener { presenter.onSendClicked() }
            attachments.setOnClickListener { presenter.onAppealInfoClicked() }
        }
    }

    private fun setupFragmentResultListener() {
        // Receives results from the dialog that showDeleteMessageOrResendDialog shows on
        // childFragmentManager. The keys are plain strings, so they must match the ones the dialog
        // writes.
        childFragmentManager.setFragmentResultListener("SendOrDeleteFragment.Result.Key", this) { _, bundle ->
            val isDelete = bundle.getBoolean("SendOrDeleteFragment.Flag.Key", false)
            val id = bundle.getString("SendOrDeleteFragment.Id.Key")

            // An absent flag reads as false and leads to resend. A null id does nothing in either
            // branch. For example, flag true with id "42" deletes message 42.
            if (isDelete) {
                id?.let { messageId ->
                    presenter.onDeleteMessageClicked(messageId)
                }
            } else if (isDelete.not()) {
                id?.let { messageId ->
                    presenter.onResendMessageClicked(messageId)
                }
            }
        }
    }

    override fun enableTextField() {
        binding.commentText.enable()
    }

    override fun enableAttachmentsButton() {
        // Here "enabled" only means a click listener is set; the view's own enabled state is
        // untouched.
        binding.attachments.setOnClickListener { presenter.onAppealInfoClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so deeplinkService is set before the base class
        // starts its setup.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentAppealMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            // The toolbar takes top padding from the chosen inset type and the editor takes bottom
            // padding, so both stay clear of the system bars.
            type(false, false, true, false, false, false, false, false) { padding(top = true) }
        }
        binding.editor.applyInsets {
            type(true, false, false, false, false, false, false, false) { padding(bottom = true) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate holds views from the old binding, so it is dropped with it. The next access
        // rebuilds it from the new binding.
        _errorViewDelegate = null
        _binding = null
    }

    override fun onKeyboardOpen() {
        // The parent's tab bar is hidden while the keyboard is open and shown again in
        // onKeyboardClose.
        parentBaseFragment.showTabBar(false)
    }

    override fun hideLoading() {
        binding.progress.hideGone()
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun showErrorText(error: String) {
        errorViewDelegate.showError(error)
    }

    /**
     * Both error entry points end in the same delegate.
     */
    override fun showError(message: String) = showErrorText(message)

    override fun showErrorRes(stringId: Int) {
        showErrorText(getString(stringId))
    }

    override fun onViewReady() {
        initToolbar()
        setupAdapter()
        setupRecyclerView()
        setupListeners()
        setupFragmentResultListener()
    }

    override fun onKeyboardClose() {
        parentBaseFragment.showTabBar(true)
    }

    override fun showMessages(messages: List<Any>, isScrollToFirstItem: Boolean) {
        // The scroll runs in the commit callback, after the new list is applied, so position 0
        // refers to the new data; the view may be gone by then (the chat left mid-diff).
        newMessagesAdapter.submitList(messages.filterIsInstance<Diffable<*>>()) {
            if (isScrollToFirstItem) _binding?.messagesList?.scrollToPosition(0)
        }
    }

    override fun showDeleteMessageOrResendDialog(id: String) {
        // The user's choice comes back as a fragment result, handled in
        // setupFragmentResultListener.
        MessageDeleteOrReSendDialogFragment.newInstance(id).show(childFragmentManager, "AppealMessagesFragment")
    }

    override fun enableSendButton() {
        binding.sendActionButton.setOnClickListener { presenter.onSendClicked() }
    }

    /**
     * The dialog passes the picked files to processFiles, which forwards them to
     * presenter.onFilesSelected.
     */
    override fun showFileSelector(appealId: String, customerId: String) {
        CreateAttachmentMessageDialogFragment.newInstance(
            ::processFiles,
            isHideAfterReturnFiles = true
        ).show(childFragmentManager, "CreateAttachmentMessageDialogFragment.TAG")
    }

    override fun showTextMessage(text: String) {
        binding.commentText.apply {
            // The watcher is detached during setText so that text set by the code does not echo
            // back to presenter.onInputTextChanged. It is attached again right after.
            removeTextChangedListener(messageTextWatcher)
            setText(text)
            addTextChangedListener(messageTextWatcher)
        }
    }

    override fun disableAttachmentsButton() {
        binding.attachments.setOnClickListener(null)
    }

    override fun showToast(stringId: Int) {
        // Posted to the UI thread so calls from other threads are allowed. If the fragment is
        // detached, activity is null and no toast is shown.
        activity?.runOnUiThread { showShortToast(stringId) }
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    override fun hideEditor() {
        binding.editor.hideGone()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Tracks every visit, whatever the value of isTabBarClicked.
        presenter.trackPageOpened()
    }

    override fun disableSendButton() {
        binding.sendActionButton.setOnClickListener(null)
    }

    override fun disableTextField() {
        binding.commentText.disable()
    }

    override fun showEditor() {
        binding.editor.show()
    }

    /**
     * Only afterTextChanged forwards anything. It passes the whole current text on every edit,
     * e.g. typing "hi" sends "h" and then "hi".
     */
    private class MessageTextWatcher(private val textChangeListener: (String) -> Unit) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(editable: Editable?) = textChangeListener(editable.toString())

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    companion object {

        /**
         * Passed to the PaginationListener in setupRecyclerView.
         */
        private const val ITEM_SIZE = 10

        fun newInstance(
            appealId: String,
            customerId: String,
            readOnly: Boolean
        ): AppealMessagesFragment {
            // Writes the three arguments under the keys the extra delegates read; omitting any of
            // them makes the first access in onCreate throw.
            val fragment = AppealMessagesFragment()
            val bundle = Bundle()
            bundle.putString("ARG_APPEAL_ID", appealId)
            bundle.putString("ARG_CUSTOMER_ID", customerId)
            bundle.putBoolean("ARG_READ_ONLY", readOnly)
            fragment.arguments = bundle
            return fragment
        }
    }
}

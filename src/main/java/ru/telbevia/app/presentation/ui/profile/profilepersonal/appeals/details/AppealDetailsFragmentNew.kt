/*
 * Shows the details of one appeal as a scrolling list and routes the list's clicks to the
 * presenter. The AppealModel comes from the fragment arguments, and the presenter is injected in
 * onCreate before super.onCreate. Presenter callbacks such as applyData and showMessagesButton
 * push data into AppealDetailsContentBuilder. Each list the builder's observe stream emits is
 * submitted to a delegate adapter. Item clicks go either to the presenter or to the builder's
 * expand and collapse by item id. Every view method goes through getBinding, so it only works
 * between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import java.io.File
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.FragmentAppealDetailsNewBinding
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.content_builder.AppealDetailsContentBuilder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.AddFiles
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Description
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ExchangeHeader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ExchangeItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.HideAll
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Manager
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Messages
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.PartItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.PartsHeader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ShowAll
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Space
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Status
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create.CreateAttachmentMessageDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.app.presentation.utills.extension.dialPhone
import ru.telbevia.app.presentation.utills.extension.sendEmail
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.insets.applyInsets
import timber.log.Timber

class AppealDetailsFragmentNew : BaseFragment(), AppealDetailsView {

    companion object {
        /**
         * This is the only shown way to supply the appeal, and the key must match the one the
         * appeal lazy reads, or the first read throws IllegalStateException.
         */
        fun newInstance(appeal: AppealModel): AppealDetailsFragmentNew {
            return AppealDetailsFragmentNew().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_APPEAL", appeal)
                }
            }
        }
    }

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    @InjectPresenter
    lateinit var presenter: AppealDetailsPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window getBinding throws
     * NullPointerException.
     */
    private var binding: FragmentAppealDetailsNewBinding? = null

    /**
     * One transition instance is reused both to show the warning and to hide it.
     */
    private val autoTransition by lazy(LazyThreadSafetyMode.NONE) { AutoTransition() }

    /**
     * The first read happens in onCreate, so missing arguments fail there with this message.
     */
    private val appeal: AppealModel by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getParcelable<AppealModel>("ARG_APPEAL")) {
            "ARG_APPEAL should be provided!"
        }
    }

    /**
     * Holds this fragment's list content, which presenter callbacks and expand or collapse clicks
     * change; its observe stream feeds the adapter.
     */
    private val contentBuilder = AppealDetailsContentBuilder()

    /**
     * Each delegate renders one item type; ShowAll and HideAll pass an item id to the content
     * builder, and the other click lambdas reach the presenter only when clicked.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            Description.createDelegate({ orderClicked() }) { presenter.onAnchorSelected(it) },
            ExchangeHeader.createDelegate(),
            ExchangeItem.createDelegate(),
            Manager.createDelegate({ phoneClicked() }, { emailClicked() }),
            Messages.delegate { onShowMessagesClicked(it) },
            AddFiles.createDelegate { presenter.onAddFileClick() },
            PartItem.delegate(),
            PartsHeader.createDelegate(),
            ShowAll.createDelegate { onExpand(it) },
            HideAll.createDelegate { onCollapse(it) },
            Status.createDelegate(),
            Space.createDelegate()
        )
    }

    private fun attachmentButtonPicked(files: List<Any>) {
        // Entries that are not File are dropped, and an empty result is still passed to the
        // presenter.
        presenter.attachFiles(files.filterIsInstance<File>())
    }

    private fun emailClicked() {
        presenter.openEmail()
    }

    private fun getBinding(): FragmentAppealDetailsNewBinding = binding!!

    private fun initRecycler() {
        // The lazy adapter is first created here.
        getBinding().content.adapter = adapter
        // Each emitted list fully replaces the adapter contents; items that are not Diffable are
        // filtered out and never shown.
        disposables.add(
            contentBuilder.observe()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribeOn(schedulersProvider.getMainScheduler())
                .subscribe { adapter.submitList(it.filterIsInstance<Diffable<*>>()) }
        )
    }

    private fun initToolbar() {
        val dateFormatter = resources.createFormatter(R.string.my_appeals_invalid_create_date)
        val incorrectDateText = dateFormatter.invoke(resources.getString(R.string.my_appeals_invalid_date))
        // The fallback text is built with the same formatter, from the invalid-date string, so
        // both cases share one pattern.
        val subtitle = formatOrDefault(appeal.treatmentCreatedDateValue, incorrectDateText, dateFormatter)
        // When treatmentIDValue is null the title is an empty string; otherwise the id fills the
        // appeal_details_title resource.
        getBinding().toolbar.configure(
            "${appeal.treatmentIDValue?.let { getString(R.string.appeal_details_title, it) }.orEmpty()}",
            subtitle,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun onCollapse(id: String) {
        // Failures from the builder are only logged.
        disposables.add(contentBuilder.collapse(id).subscribeBy(onError = Timber::e))
    }

    private fun onExpand(id: String) {
        disposables.add(contentBuilder.expand(id).subscribeBy(onError = Timber::e))
    }

    private fun onShowMessagesClicked(btnText: String) {
        presenter.openChat()
    }

    private fun orderClicked() {
        presenter.openOrderDetails()
    }

    private fun phoneClicked() {
        presenter.onPhoneClick()
    }

    override fun openEmailActivity(email: String) {
        sendEmail(email)
    }

    @ProvidePresenter
    fun provideAppealsDetailsPresenter(): AppealDetailsPresenter {
        return presenter
    }

    override fun showMessagesButton(unReadMessagesCount: Int, totalMessageCount: Int, readOnly: Boolean) {
        // Forwards the counts and the read-only flag to the builder, which owns the messages
        // item's state.
        contentBuilder.updateMessageState(unReadMessagesCount = unReadMessagesCount, totalMessageCount = totalMessageCount, readOnly = readOnly)
    }

    /**
     * Uses the same tag as showAddFileDialog and does nothing if no such dialog is found;
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved.
     */
    override fun hideFileLoading() {
        (childFragmentManager.findFragmentByTag("CreateAttachmentMessageDialogFragment.TAG") as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
    }

    override fun openPhoneActivity(phone: String) {
        dialPhone(phone)
    }

    override fun showError(error: String) {
        with(getBinding()) {
            // Animates the warning coming into view.
            TransitionManager.beginDelayedTransition(
                rootLayout, autoTransition
            )
            warningLayout.message.text = error
            with(warningLayout.root) {
                show()
            }

            // Hide the warning again after three seconds
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3_000)
                TransitionManager.beginDelayedTransition(
                    rootLayout, autoTransition
                )
                warningLayout.root.hideGone()
            }
        }
    }

    override fun showAddFileDialog(appealId: String, customerId: String) {
        // The picked items come back through attachmentButtonPicked, and hideFileLoading later
        // finds this dialog by its tag.
        CreateAttachmentMessageDialogFragment.newInstance({ attachmentButtonPicked(it) }, false)
            .show(childFragmentManager, "CreateAttachmentMessageDialogFragment.TAG")
    }

    override fun onViewReady() {
        // The trace times toolbar and list setup together, and both need the binding from
        // onCreateView.
        val trace = FirebasePerformance.startTrace("initAppealDetails")
        initToolbar()
        initRecycler()
        trace.stop()
    }

    override fun hideLoading() {
        getBinding().progress.hideGone()
    }

    override fun showLoading() {
        getBinding().progress.show()
    }

    override fun applyData(model: AppealDetailsResponseNet) {
        // The builder receives both the appeal from the arguments and the loaded response.
        contentBuilder.updateAppeal(appeal, model)
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreen()
    }

    override fun showToast(resId: Int) {
        showShortToast(resId)
    }

    override fun setupInsets() {
        getBinding().toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always reports the press as handled and leaves the navigation to the presenter.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateAppealDetails")
        // Injection comes before super.onCreate so the lateinit presenter and schedulersProvider
        // are set before anything calls provideAppealsDetailsPresenter. Reading appeal here runs
        // its argument check, and a null treatmentUIDValue becomes an empty string.
        App.appComponent
            .getAppealDetailsBuilder()
            .setAppealId(appeal.treatmentUIDValue.orEmpty())
            .setRouter(router2)
            .build()
            .injectAppealDetailsNew(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateAppealDetails")
        // Not attached here because the fragment framework adds the returned root to the container
        // itself.
        binding = FragmentAppealDetailsNewBinding.inflate(inflater, container, false)
        val root = getBinding().root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed views, and any getBinding
        // call after this throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen starts the presenter again.
        presenter.onStart()
    }
}

/*
 * Shows the notification list as an MVP view whose presenter is injected and then handed to Moxy
 * through providePresenter. The presenter pushes state into renderNotificationListState, which
 * turns it into list items for a diffing adapter and forwards the same state to the selector and
 * mark-all-read helper views. Those helper views are wired to the presenter in onCreateView, so
 * their user actions go back to it, just as item clicks do. The view binding exists only between
 * onCreateView and onDestroyView, while the adapter and helper views live as long as the fragment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentNotificationsListBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.AppealNotification
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.OrderNotification
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.PromoNotification
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views.NotificationsListMarkAllReadButtonView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views.ProfileNotificationsSelectorView
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class NotificationsListFragment :
    BaseFragment(),
    NotificationsListContract.View {


    companion object {
        fun newInstance(): NotificationsListFragment = NotificationsListFragment()
    }

    private var viewBinding: FragmentNotificationsListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because viewBinding is null
     * outside that window.
     */
    private val binding: FragmentNotificationsListBinding get() = viewBinding!!

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    @InjectPresenter
    lateinit var presenter: NotificationsListPresenter

    @ProvidePresenter
    fun providePresenter(): NotificationsListPresenter = presenter

    /**
     * These three objects belong to the fragment instance, not the view, so they survive view
     * recreation and are reconnected to new views in onCreateView.
     */
    private val contentBuilder = NotificationsListContentBuilder()
    private val selectorView = ProfileNotificationsSelectorView()
    private val markAllReadView = NotificationsListMarkAllReadButtonView()


    /**
     * Lazy so that presenter::onItemClicked is only referenced after injection has set presenter;
     * the same adapter is reattached to each new RecyclerView in setupContent.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            AppealNotification.createDelegate(presenter::onItemClicked),
            OrderNotification.createDelegate(presenter::onItemClicked),
            PromoNotification.delegate(presenter::onItemClicked)
        )
    }

    /**
     * Built once on first use in showError and reused for both the show and hide transitions; NONE
     * skips synchronization.
     */
    private val autoTransition: AutoTransition by lazy(LazyThreadSafetyMode.NONE) {
        AutoTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateAppealDetails")
        // Injection runs before super.onCreate so the presenter field is already set if
        // super.onCreate asks for it through providePresenter.
        App.appComponent.getNotificationsListBuilder().setRouter(router2).build().inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateAppealDetails")
        viewBinding = FragmentNotificationsListBinding.inflate(inflater, container, false)

        // Both connect calls read binding, so they must come after the inflate above.
        selectorView.connect(binding.selectorContainer, presenter)
        markAllReadView.connect(binding.markAllRed, presenter)

        return binding.root.apply {
            trace.stop()
        }
    }

    private fun setupContent() {
        binding.content.adapter = adapter
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            configure(
                title = getString(R.string.text_notification),
                backButtonListener = { presenter.openLocalRoute() }
            )
        }
    }

    override fun renderNotificationListState(state: NotificationsListContract.State) {
        // A loaded state hides the progress indicator; any other state shows it over the content.
        when (state.isLoaded) {
            true -> binding.progress.hideGone()
            false -> binding.progress.show()
        }

        // The full item list is rebuilt on every render; the async differ inside the adapter works
        // out which rows actually changed.
        val items = contentBuilder.buildItems(state)
        adapter.submitList(items)
        selectorView.renderNotificationListState(state)
        markAllReadView.renderNotificationListState(state)
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    override fun showError(error: String) {
        with(binding) {
            TransitionManager.beginDelayedTransition(container, autoTransition)
            warningLayout.message.text = error
            warningLayout.root.show()
            // Hides the warning 3000 ms after it appears. The block is tied to the view lifecycle,
            // so it waits while the view is below STARTED and is cancelled when the view is
            // destroyed, before it can touch a released binding.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000L)
                TransitionManager.beginDelayedTransition(container, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    /**
     * The toolbar is configured before the adapter is attached; the trace measures both steps.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initAppealDetails")
        attachLkIxreNiaHelper(getString(R.string.text_notification))
        initToolbar()
        setupContent()
        trace.stop()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) { padding(top = true) }
        }
        binding.content.applyInsets {
            type(navigationBars = true) { padding(bottom = true) }
        }
    }

    /**
     * Opens the URI in another app when some activity can handle ACTION_VIEW for it; otherwise the
     * URL opens on the in-app external URL screen.
     */
    override fun openWithIntent(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        // The resolution check runs only while the fragment is attached to an activity that
        // provides a package manager.
        activity?.packageManager?.let { packageManager ->
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                router2.navigateTo(screens.toExternalUrlScreen(url = uri.toString()))
            }
        } ?: {
            // this fallback lambda is only created, never invoked
            router2.navigateTo(screens.toExternalUrlScreen(url = uri.toString()))
        }

    }

    /**
     * Always reports the back press as consumed; the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // The tab-bar flag is ignored; every page visit asks the presenter to open notifications.
        presenter.openNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter is notified each time the
        // screen comes back into view.
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // itself stays alive.
        viewBinding = null
    }
}

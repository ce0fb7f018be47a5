/*
 * Shows a connection-error screen with a refresh button and a call button. Clicks become events
 * for the view model, which answers with actions that handleAction carries out. Injection in
 * onCreate must come before the view model is first read, because the factory is needed to build
 * it. The binding only lives between onCreateView and onDestroyView, and onViewReady and
 * setupInsets read it within that span.
 */
package ru.telbevia.app.presentation.ui.error.connection_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentConnectionErrorBinding
import ru.telbevia.app.domain.global.enums.TransitionType
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.dialPhone
import ru.telbevia.app.presentation.utills.extension.restartApp
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.insets.applyInsets

class ConnectionErrorFragment : BaseFragment() {

    companion object {
        fun newInstance() = ConnectionErrorFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily with the injected factory, so it must not be read before onCreate has run the
     * injection.
     */
    private val viewModel: ConnectionErrorViewModel by viewModels { viewModelFactory }

    // Bottom navigation visibility of the main flow at the moment this screen is created
    private val initialTabBarVisibility by createLazyNone {
        (activity?.supportFragmentManager?.fragments?.
            firstOrNull { it is MainFlowFragment } as? MainFlowFragment)
            ?.isBottomNavVisible()
    }

    /**
     * Non-null only from onCreateView until onDestroyView, which is what every binding!! in this
     * class relies on.
     */
    private var binding: FragmentConnectionErrorBinding? = null
    override fun getTransitionType(): TransitionType = TransitionType.NONE

    override fun onViewReady() {
        super.onViewReady()
        // Null means there was no activity or no MainFlowFragment among its fragments; in that
        // case the bottom navigation is left alone.
        if (initialTabBarVisibility != null){
            setBottomNavVisibility(false)
        }
        // Null emissions are skipped, and each action is handled with this fragment as the
        // lifecycle owner.
        viewModel.events.collectOnLifecycle(this, collector = { it?.let(::handleAction) })
        with(binding!!) {
            refreshButton.setOnClickListener(::onRefreshClicked)
            callButton.setOnClickListener(::onCallClicked)
        }
        // Sent last, after the subscription and the click listeners are in place; this event only
        // logs that the screen was shown.
        viewModel.sendEvent(ConnectionErrorEvent.ScreenCreated)
    }

    private fun onRefreshClicked(ignored: View) {
        viewModel.sendEvent(ConnectionErrorEvent.OnRefreshClicked)
    }

    private fun onCallClicked(ignored: View) {
        viewModel.sendEvent(ConnectionErrorEvent.OnCallClicked)
    }

    /**
     * Returns true for every back press, and no navigation is done here.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * If the fragment is detached, activity is null and Refresh does nothing; the number for Call
     * comes from a string resource.
     */
    private fun handleAction(action: ConnectionErrorAction) {
        when (action) {
            ConnectionErrorAction.Refresh -> {
                activity?.application?.restartApp()
            }
            ConnectionErrorAction.Call -> {
                dialPhone(getString(R.string.my_cards_solve_problem_phone_num))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModelFactory is set before anything can reach the
        // view model.
        App.appComponent.getConnectionErrorFactory().create(router2).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConnectionErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupInsets() {
        // Pads the call button by the navigation bar inset so the system bar does not cover it.
        binding!!.callButton.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Passes the request to the enclosing base fragment, which owns the bottom navigation.
     */
    override fun setBottomNavVisibility(show: Boolean) {
        parentBaseFragment.setBottomNavVisibility(show)
    }
}

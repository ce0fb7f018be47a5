/*
 * Shows an error screen with refresh and more-info buttons, and hides the main flow's bottom
 * navigation while it is shown. Button taps go to the activity-scoped QratorErrorViewModel as
 * QratorEvent values, and the actions it emits come back through events into handleAction. Refresh
 * restores the saved navigation state and sends a result through router2, while MoreInfo opens
 * QratorErrorDialogFragment as a child dialog.
 */
package ru.telbevia.app.presentation.ui.error.qrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.databinding.LayoutQratorErrorBinding
import ru.telbevia.app.domain.global.enums.TransitionType
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.createLazyNone
import timber.log.Timber

class QratorErrorFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory

    // Bottom navigation visibility of the main flow at the moment this screen was created
    private val initialTabBarVisibility: Boolean? by createLazyNone {
        // Null when the fragment has no activity or the activity holds no MainFlowFragment; in
        // that case the bottom navigation is neither hidden nor restored.
        activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is MainFlowFragment
        }?.let {
            (it as MainFlowFragment).isBottomNavVisible()
        }
    }

    private val viewModel by activityViewModels<QratorErrorViewModel> { viewModelFactory.createViewModelFactory() }
    private var binding: LayoutQratorErrorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is null there.
     */
    private val bind get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before anything reads
        // viewModel.
        App.appComponent.getQratorFactory()
            .create(router2)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LayoutQratorErrorBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewReady() {
        super.onViewReady()
        // Hides the bar only when an earlier visibility was found, so that Refresh has a value to
        // restore.
        initialTabBarVisibility?.let { setBottomNavVisibility(false) }
        // Null events emitted by the view model are ignored.
        viewModel.events.collectOnLifecycle(this@QratorErrorFragment) { it?.let(::handleAction) }

        bind.refreshButton.setOnClickListener(::onRefreshClick)
        bind.moreInfo.setOnClickListener(::onMoreInfoClick)

        viewModel.trackScreenShown()
    }

    override fun onBackPressed() = true

    override fun getTransitionType(): TransitionType {
        return TransitionType.NONE
    }

    override fun setBottomNavVisibility(show: Boolean) {
        parentBaseFragment.setBottomNavVisibility(show)
    }

    private fun handleAction(action: QratorAction) {
        Timber.tag("TAG_QRATOR").d("QratorErrorFragment, handleAction: $action")
        when (action) {
            QratorAction.Refresh -> {
                Timber.tag("initialTabBarVisibility").d("QratorAction.Refresh")
                // Puts the bottom navigation back as it was before this screen hid it, then
                // notifies the result listener under the fixed key with no payload.
                initialTabBarVisibility?.let { setBottomNavVisibility(it) }

                router2.sendResult("QRATOR_ERROR_FRAGMENT_RESULT_KEY", Unit)
            }

            QratorAction.MoreInfo -> {
                QratorErrorDialogFragment.newInstance()
                    .show(childFragmentManager, QratorErrorDialogFragment::class.simpleName)
            }

            else -> Unit
        }
    }

    private fun onRefreshClick(view: View) {
        viewModel.obtainEvent(QratorEvent.OnRefreshClicked)
    }

    private fun onMoreInfoClick(view: View) {
        viewModel.obtainEvent(QratorEvent.OnMoreInfoClicked)
    }

    companion object {

        fun newInstance() = QratorErrorFragment()
    }
}

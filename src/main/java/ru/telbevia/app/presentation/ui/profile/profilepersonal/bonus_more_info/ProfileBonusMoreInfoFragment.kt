/*
 * Shows the bonus details screen as a vertical list whose content and scroll requests come from
 * BonusMoreInfoPresenter through updateScreen. List callbacks go either straight to the browser
 * (onUrlClick, onRulesClick) or back to the presenter (question toggles). The presenter is
 * injected in onCreate and handed to Moxy through provideMoreInfoPresenter. The view binding
 * exists only from onCreateView to onDestroyView. Confirming the consent sheet returns here
 * through onConsentConfirmed, which asks the presenter to handle a fixed link.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMoreBonusInfoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info.BonusMoreInfoPresenter
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.utills.ScrollConrolLinearLayoutManager
import ru.telbevia.core_ui.openUrl
import ru.telbevia.insets.applyInsets

@Suppress("TooManyFunctions")
class ProfileBonusMoreInfoFragment() : BaseFragment(), ProfileBonusMoreInfoView, ProfileBonusMoreInfoAdapter.Callback,
    ConsentSheetCallback {
    companion object {
        fun newInstance(): ProfileBonusMoreInfoFragment = ProfileBonusMoreInfoFragment()
    }


    override fun onUrlClick(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onQuestionSelected(questionId: String) {
        presenter.toggleQuestion(questionId)
    }

    override fun onRulesClick() {
        context?.openUrl("https://shop.example/bonus/rules/")
    }

    @Suppress("UnsafeOptionalUsageError")
    override fun updateScreen(list: List<ProfileBonusInfoMorePart>, isNeedScrollToTop: Boolean) {
        // The scroll runs in the commit callback, so it happens after the diff is applied and
        // smoothScrollToPosition(0) targets the first item of the new list, not the old one.
        adapter.submitList(list) {
            scrollToTopIfNeeded(isNeedScrollToTop)
        }
    }

    override fun openLinkInBrowser(link: String) {
        context?.openUrl(link)
    }

    override fun onConsentConfirmed() {
        presenter.onLinkClick("https://shop.example/services/perechen_tretikh_storon/")
    }


    @InjectPresenter
    lateinit var presenter: BonusMoreInfoPresenter

    private val adapter = ProfileBonusMoreInfoAdapter(this)
    private var binding: FragmentMoreBonusInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is set to null
     * there to drop view references.
     */
    private val getBinding: FragmentMoreBonusInfoBinding get() = binding!!
    private var layoutManager: ScrollConrolLinearLayoutManager? = null

    @ProvidePresenter
    fun provideMoreInfoPresenter(): BonusMoreInfoPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because provideMoreInfoPresenter returns this
        // lateinit field, which would not be initialized yet if the presenter were requested
        // first.
        App.appComponent.getBonusMoreInfoBuilder().setRouter(router2).build().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMoreBonusInfoBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun init() {
        super.init()
        getBinding.toolbar.configure(
            title = getString(R.string.hoff_bonus),
            backButtonListener = { onBackPressed() },
        )
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        getBinding.recyclerView.apply {
            // Inside apply, the bare names refer to the RecyclerView's own properties, so the
            // labelled this is needed to also store the instance in the fragment's field.
            layoutManager = ScrollConrolLinearLayoutManager(context, RecyclerView.VERTICAL, false).also {
                this@ProfileBonusMoreInfoFragment.layoutManager = it
            }
            adapter = this@ProfileBonusMoreInfoFragment.adapter
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled here and leaves the navigation to the
        // presenter.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onRetry() {
        presenter.reload()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        super.onPageVisit(isTabBarClicked)
        presenter.logScreenView()
    }

    override fun showConsentBottomSheet() {
        // The sheet is shown on the child fragment manager with the class name as its tag, and its
        // confirm action comes back through onConsentConfirmed.
        ConsentBottomFragment.newInstance()
            .show(childFragmentManager, ConsentBottomFragment::class.simpleName)
    }

    @Suppress("UnsafeOptionalUsageError")
    private fun scrollToTopIfNeeded(shouldScrollToTop: Boolean) {
        if (shouldScrollToTop) {
            getBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun setupInsets() {
        getBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

}

/*
 * Shows a screen listing the cards of one BonusBalanceUi handed to newInstance. The balance
 * travels in the fragment arguments under "ARG_BONUS", is read in onCreate, and is submitted to
 * BonusCardListAdapter when initView sets up the toolbar and list. The toolbar's close icon goes
 * through onBackPressed, which sends router2 back to the bonus card screen. Creation, inflation
 * and view setup are each timed with a Firebase performance trace.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.bonusesinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentBonusesInfoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.domain.models.presentation.BonusBalanceUi

class BonusesCardInfoFragment : BaseFragment() {
    companion object {
        fun newInstance(
            bonusBalanceUi: BonusBalanceUi
        ): BonusesCardInfoFragment {
            val fragment = BonusesCardInfoFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreate.
            bundle.putParcelable("ARG_BONUS", bonusBalanceUi)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when no arguments were set, and then the list is left empty.
     */
    private var bonusBalance: BonusBalanceUi? = null

    private var _viewBinding: FragmentBonusesInfoBinding? = null
    private val viewBinding get() = _viewBinding!!

    /**
     * lazyOf wraps an instance that is already built, so the adapter exists as soon as the
     * fragment does and lives longer than any one view.
     */
    private val cardsAdapter: BonusCardListAdapter by lazyOf(BonusCardListAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        val myTrace = FirebasePerformance.startTrace("onCreateBonusesCardInfo")
        bonusBalance = arguments?.getParcelable("ARG_BONUS")
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        App
            .appComponent
            .getBonusesCardBuilder()
            .setFragment(this)
            .setRouter(router2)
            .build().injectBonusesCardInfo(this)
        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myTrace = FirebasePerformance.startTrace("onInflateBonusesCardInfo")
        _viewBinding = FragmentBonusesInfoBinding.inflate(inflater, container, false)
        val root = viewBinding.root
        myTrace.stop()
        return root
    }

    private fun setupRecyclerView() = viewBinding.infoListRecycler.apply {
        addItemDecoration(DividerItemDecoration(context, R.drawable.divider))
        adapter = cardsAdapter
        // Submitted on each initView call, so a recreated view gets the same cards again.
        bonusBalance?.let { cardsAdapter.submitList(it.cards) }
    }

    override fun initView() {
        val myTrace = FirebasePerformance.startTrace("initBonusesCardInfo")
        initToolbar()
        setupRecyclerView()
        myTrace.stop()
    }

    private fun initToolbar() = viewBinding.toolbar.configure(getString(R.string.bonuses_card_info_title),
        backButtonListener = {
            onBackPressed()
        },
        customNavIcon = R.drawable.ic_close_window)

    override fun onBackPressed(): Boolean {
        router2.backTo(ScreensImpl.bonusCardScreen())
        // Returning true reports the back press as handled.
        return true
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter so it does not keep the destroyed RecyclerView; the
        // binding is cleared only after super, so it can still be read during the base cleanup.
        _viewBinding?.infoListRecycler?.adapter = null
        super.onDestroyView()
        _viewBinding = null
    }
}

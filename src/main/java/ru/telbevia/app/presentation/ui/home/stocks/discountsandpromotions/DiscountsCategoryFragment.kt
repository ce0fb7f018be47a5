/*
 * Shows the discounts category screen, where a Moxy presenter drives the view through
 * DiscountsCategoryView callbacks such as loading, results, errors, the advertising sheet and
 * deeplinks. Dagger injection in onCreate supplies the presenter, the deeplink service and the
 * dependencies of the lazy adapter, so neither may be touched before injection. applyResult fills
 * a RecyclerView with a single DiscountsBlockItem built from the StockModel's discounts. The view
 * binding exists only between onCreateView and onDestroyView, so every binding access must fall
 * inside that window.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentDiscountBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions.DiscountsCategoryPresenter
import ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions.DiscountsCategoryView
import ru.telbevia.app.presentation.ui.home.main.blocks.banners.EndlessBannerBlockItem
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.setOnCollapseListener
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeItemAnimatorFast
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.StockModel
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.insets.applyInsets

class DiscountsCategoryFragment :
    BaseFragment(),
    DiscountsCategoryView {
    private var _binding: FragmentDiscountBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding
        get() = _binding!!

    /**
     * The same injected instance is handed to Moxy by providePresenter, so the presenter comes
     * from the Dagger graph.
     */
    @[Inject InjectPresenter]
    lateinit var presenter: DiscountsCategoryPresenter

    @Inject
    lateinit var deeplinkService: DeeplinkService

    /**
     * Built lazily on first use, which is after injection and while a context is attached, because
     * the delegates capture presenter references and the screen width.
     */
    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<*>> by uiLazy {
        asyncListDifferDelegationAdapter(
            EndlessBannerBlockItem.delegate(
                presenter::trackBannerScroll,
                presenter::trackBannerClick,
                presenter::trackBannerTabEvent,
                {
                    // The block tag tells the presenter that the link came from the discounts
                    // slider.
                    presenter.openLinkSafely(it, LandingOpenBlock.SLIDER_DISCOUNTS)
                },
                presenter::showErid,
                { articul -> presenter.openProduct(articul = articul) },
                { category, name, sortBy -> presenter.openCatalog(category, name.orEmpty(), sortBy) }
            ),
            SpaceBlockItem.delegate(R.dimen.dimen_24),
            DiscountsBlockItem.delegate(
                itemWidth = (Utils.getScreenWidth(context) - 48.dpToPxByDensity()) / 3,
                spacingValue = spacing,
                gridColumnCount = 3,
                discountClickListener = {
                    presenter.openDiscountProducts(it)
                }
            )
        )
    }

    @ProvidePresenter
    fun providePresenter(): DiscountsCategoryPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base class setup asks providePresenter for it.
        App
            .appComponent
            .getHomeBuilder()
            .setRouter(router2)
            .setFragment(this)
            .build()
            .injectDiscountsCategory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The attach flag is false because the fragment manager adds the returned root itself.
        _binding = FragmentDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding destroyed views while it lives on
        // without a view.
        _binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configure(
            title = resources.getString(R.string.discounts_category_fragment_title),
            backButtonListener = { onBackPressed() }
        )
    }

    override fun openAdvertisingBottomSheet(erid: String?) {
        // The sheet is configured with a zero peek height, skipCollapsed and isHideable, so
        // collapsing it leaves nothing visible and it only switches between expanded and hidden.
        val bottomSheetBehavior = BottomSheetBehavior
            .from(binding.advertisingBottomSheet.root)
            .apply {
                peekHeight = 0
                skipCollapsed = true
                isHideable = true
                halfExpandedRatio = 0.9f
            }
        binding.advertisingBottomSheetParent.visibility = View.VISIBLE
        // With a null erid the generic advertising message is shown instead of the erid-specific
        // text.
        binding.advertisingBottomSheet.advertisingText.text = erid?.let { getString(R.string.advertising_message_erid, erid) }
            ?: getString(R.string.advertising_message)
        binding.advertisingBottomSheet.outsideContainer.setOnClickListener {
            // A tap outside the sheet collapses it and hides the parent at once, without waiting
            // for the collapse callback.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.advertisingBottomSheetParent.visibility = View.GONE
        }
        // The callback removes itself once the sheet has collapsed
        bottomSheetBehavior.setOnCollapseListener {
            binding.advertisingBottomSheetParent.visibility = View.GONE
            bottomSheetBehavior.removeBottomSheetCallback(this)
        }
        // Expansion is requested last, so the text and listeners are already in place when the
        // sheet appears.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideWarningLayout() {
        binding.warningLayoutDiscounts.root.hideGone()
    }

    override fun applyResult(model: StockModel) {
        with(binding.recycler) {
            // The layout manager and adapter are reassigned on every result. submitItems then
            // diffs the new list against the adapter's current items.
            setBackgroundColor(resources.getColor(R.color.white_FFFFFF))
            layoutManager = LinearLayoutManager(context)
            adapter = delegationAdapter
            delegationAdapter.submitItems(
                listOf(
                    DiscountsBlockItem(
                        discounts = model.discounts
                    )
                )
            )
            makeItemAnimatorFast()
        }
    }

    override fun hideLoading() {
        binding.progressShops.hideGone()
    }

    override fun showLoading() {
        binding.progressShops.show()
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    override fun showError(message: String) {
        // The block runs only while the fragment is at least STARTED and pauses below that state,
        // so the warning disappears after three seconds of started time.
        lifecycleScope.launchWhenStarted {
            binding.warningLayoutDiscounts.apply {
                this.message.text = message
                this.root.show()
            }
            delay(3000)
            hideWarningLayout()
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Every visit is logged the same way, whether or not it came from a tab bar click.
        presenter.logDiscountsView()
    }

    override fun setupInsets() {
        // Adds status bar padding to the toolbar so its content sits below the status bar.
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled after router2 leaves this screen.
        router2.exit()
        return true
    }
    companion object {
        fun newInstance() = DiscountsCategoryFragment()
        /**
         * Passed to the discount grid as spacingValue.
         */
        private const val spacing = 8
    }
}

/*
 * Hosts the menu categories as tabs over a ViewPager2, with a Moxy presenter driving it through
 * the CategoriesView callbacks. The presenter toggles progress and error states and calls
 * populateMenuItems, which installs the pager adapter and then binds tab titles to it. The view
 * binding exists only from onCreateView to onDestroyView, and the page-change callback is
 * registered in onViewCreated and removed before the binding is cleared. When a page is selected
 * or the screen is revisited, the fragment finds the current page's CategoriesTabFragment by its
 * tag and asks it to refresh. The scanner button asks for camera permission, and when it is
 * granted the activity router is handed to the presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentCategoriesBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategoriesTabPagerAdapter
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment
import ru.telbevia.app.presentation.ui.catalog.menu.utils.scaleTouchSlop
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.core_ui.isFirstVisibleChildFragment
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel
import ru.telbevia.insets.applyInsets

class CategoriesFragment : BaseFragment(), CategoriesView {
    companion object {
        fun createInstance(): CategoriesFragment = CategoriesFragment()
    }

    /**
     * Null outside the view lifecycle; the binding getter throws there, so code that can run after
     * the view is destroyed reads _binding instead.
     */
    private var _binding: FragmentCategoriesBinding? = null

    @InjectPresenter
    lateinit var presenter: CategoriesPresenter

    /**
     * Held so the same instance can be unregistered on re-registration and in onDestroyView.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created as a field initializer, so the launcher is registered while the fragment is being
     * constructed, before any click can launch it.
     */
    private val cameraPermissionLauncher = requestPermissionsForFragment(
        arrayOf(Manifest.permission.CAMERA),
        ::cameraPermissionGranted,
        ::cameraPermissionDenied
    )

    private fun cameraPermissionDenied() {
        showShortToast(getString(R.string.need_permission_to_camera_scan))
    }

    private fun cameraPermissionGranted() {
        // Does nothing when activityRouter is null; otherwise passes the router together with the
        // current screen orientation.
        activityRouter?.let { presenter.attachRouter(it, resources.configuration.orientation) }
    }

    private val binding get() = _binding!!
    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Unregisters any earlier callback first, so repeated calls never leave two callbacks
     * refreshing the same page.
     */
    private fun registerPageChangeCallback() {
        pageChangeCallback?.let { callback ->
            binding.viewPager.unregisterOnPageChangeCallback(callback)
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs in the view's lifecycle scope, so the pending lookup is cancelled if the
                // view is destroyed during the 200 ms wait; if no page fragment with the matching
                // tag exists yet, nothing is refreshed.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    // FragmentStateAdapter tags its pages as "f" + item id
                    childFragmentManager.fragments
                        .firstOrNull { it is CategoriesTabFragment && it.tag == "f${binding.viewPager.currentItem}" }
                        ?.let {
                            (it as CategoriesTabFragment).refreshCategories()
                        }
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val catalogTrace = FirebasePerformance.startTrace("onCreateCategories")
        // Injection runs before super.onCreate, so the presenter's dependencies are in place
        // before base-class creation continues; the trace covers both steps.
        App.appComponent
            .getMenuCategoriesBuilder()
            .setFragment(this)
            .setRouter(router)
            .build()
            .injectCategories(this)
        super.onCreate(savedInstanceState)
        catalogTrace.stop()
    }

    override fun onCreateView(
        inflater      : LayoutInflater,
        container     : ViewGroup?,
        savedInstState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        registerPageChangeCallback()
    }

    override fun showTabBar(show: Boolean) {
        parentBaseFragment.showTabBar(show)
    }
    /**
     * Titles are looked up by position, so menuItems must be in the same order as the adapter's
     * pages; the mediator needs the pager's adapter already set, which is why this runs after
     * setupViewPager.
     */
    private fun setupTabs(menuItems: List<Menu.MenuItem>) {
        with(binding) {
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = menuItems[position].title.text
            }.attach()
            tabLayout.isVisible = true
        }
    }

    private fun setupViewPager(adapter: CategoriesTabPagerAdapter) {
        binding.viewPager.apply {
            this.adapter = adapter
            isSaveEnabled = true
            scaleTouchSlop(2)
        }
    }

    /**
     * Waits until the fragment is started, plus 500 ms, before asking the presenter to locate the
     * menu item.
     */
    fun selectCategory(id: Long, name: String, catalogCategories: CatalogCategories) {
        lifecycleScope.launchWhenStarted {
            delay(500)
            presenter.findMenuItem(id, name, catalogCategories)
        }
    }

    fun providePresenter(): CategoriesPresenter = presenter

    /**
     * Moves only when the pager has more than one page: with 3 pages it selects index 1, the
     * second tab; with one page or no adapter it stays put.
     */
    fun scrollToRoomTab() {
        lifecycleScope.launchWhenStarted {
            delay(500)
            _binding?.viewPager?.let {
                if ((it.adapter?.itemCount).orZeroInt() > 1) {
                    it.setCurrentItem(1)
                }
            }
        }
    }

    /**
     * The positive button retries by calling presenter.getMenuCategories; view!! requires the
     * fragment's view to exist when the presenter reports the error.
     */
    override fun showError(errorMessage: String) {
        AlertDialogHelper(
            view!!.context,
            getString(R.string.spay_status_is_not_supported_title),
            false,
            errorMessage,
            true
        )
            .apply { setPositiveButton(getString(R.string.restart_connection), presenter::getMenuCategories) }
            .create()
            .show()
    }

    /**
     * Mirror of showProgress: content is shown and the spinner hidden, so exactly one of the two
     * states is visible.
     */
    override fun hideProgress() {
        with(binding) {
            tabLayout.isVisible = true
            viewPager.isVisible = true
            progress.isVisible = false
        }
    }

    override fun showProgress() {
        with(binding) {
            tabLayout.isVisible = false
            viewPager.isVisible = false
            progress.isVisible = true
        }
    }

    /**
     * Reloads the categories every time the screen is shown; the tab bar is forced visible only
     * when this is the first visible child fragment.
     */
    override fun onShow() {
        if (isFirstVisibleChildFragment()) {
            showTabBar(true)
        }
        presenter.getMenuCategories()
    }


    /**
     * Ignored unless resumed; otherwise it reloads the categories and refreshes the current page,
     * passing on whether a tab bar click triggered the visit.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        if (isResumed) {
            presenter.getMenuCategories()
            childFragmentManager.fragments
                .firstOrNull {
                    it is CategoriesTabFragment && it.tag == "f${binding.viewPager.currentItem}"
                }?.let {
                    val tabFragment = it as CategoriesTabFragment
                    tabFragment.refreshCategories(isTabBarClicked)
                }
        }
    }
    /**
     * Each call builds a fresh adapter from the unwrapped menu data, replacing any previous pages.
     */
    override fun populateMenuItems(menuItems: List<MenuUiModel.MenuItem>) {
        val data = menuItems.map { it.data }
        setupViewPager(CategoriesTabPagerAdapter(this, data))
        setupTabs(data)
    }

    override fun onTabSelected(tabPos: Int) {
        super.onTabSelected(tabPos)
        if (tabPos == getThirdTabId()) showTabBar(true)
    }
    override fun refreshContent() {
        binding.findOnHoffContainer.applyInsets {
            type(false, false, true, false, false, false, false, false) {
                padding()
            }
        }
    }
    /**
     * The callback is unregistered while _binding is still set, because the pager is reached
     * through it.
     */
    override fun onDestroyView() {
        pageChangeCallback?.let { callback ->
            _binding?.viewPager?.unregisterOnPageChangeCallback(callback)
        }
        pageChangeCallback = null

        _binding = null
        super.onDestroyView()
    }



    private fun setupClickListeners() {
        with(binding) {
            findOnHoff.setOnClickListener(::onSearchClicked)
            scanner.setOnClickListener(::onCameraClicked)
        }
    }

    private fun onSearchClicked(view: View) {
        presenter.openMainCatalog()
    }

    private fun onCameraClicked(view: View) {
        requestCameraPermission()
    }
    /**
     * Consumes back presses only when the parent fragment is the home container; otherwise it
     * returns false so the caller handles them.
     */
    override fun onBackPressed(): Boolean = if (parentFragment?.tag == ContainerTag.HOME.tag) {
        presenter.onBackPressed()
        true
    } else false

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }


}

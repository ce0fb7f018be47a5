/*
 * Runs a shop search screen with three lists: shops found by a typed query, shops near the user,
 * and shops grouped by area. The fragment sets up views and passes user actions to the injected
 * presenter, which calls back through the SearchShopsView methods to fill lists, toggle progress
 * and show warnings. Location permission is requested when the view is ready. Its result sets
 * locationGranted, which gates the near-shops list, and gives coordinates to
 * presenter.initHelpShops. The binding exists from onCreateView to onDestroyView, and getBinding
 * may only be read in that window.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSearchShopsBinding
import ru.telbevia.app.presentation.global.DebouncingQueryTextListener
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsPresenter
import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsView
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets

/**
 * router2 and parentBaseFragment, used below, are not declared here and are inherited.
 */
class SearchShopsFragment : BaseFragment(), SearchShopsView {
    @InjectPresenter
    lateinit var presenter: SearchShopsPresenter

    /**
     * Nullable so onDestroyView can drop view references while the fragment instance outlives its
     * view.
     */
    private var binding: FragmentSearchShopsBinding? = null

    private var searchView: SearchView? = null
    private var searchEditText: EditText? = null

    /**
     * Written only by the permission callbacks and read by initNearShopsRecycler and
     * showNearestShops, so the near-shops list is neither configured nor filled until permission
     * is granted.
     */
    private var locationGranted = false

    /**
     * The first lambda runs when permission is granted and the second when it is denied. Each is a
     * separate path to presenter.initHelpShops.
     */
    private val permissionRequest = requestPermissionsForFragment(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        {
            // The callback reads a last known GPS fix only when both fine and coarse location are
            // granted. With no fix, initHelpShops gets 0.0, 0.0 as a fallback.
            val localMgr = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            context?.let {
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                    val location = localMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location != null) {
                        presenter.initHelpShops(location.longitude, location.latitude)
                    } else {
                        presenter.initHelpShops(0.0, 0.0)
                    }
                }
            }
            // Set after the lookup whether or not the coarse check passed. The result arrives
            // after onViewReady already ran initNearShopsRecycler with locationGranted false, so
            // the recycler setup is repeated here.
            locationGranted = true
            // The result can arrive after onDestroyView. Checking binding keeps getBinding's !!
            // from throwing.
            if (binding != null) initNearShopsRecycler()
        },
        {
            // On denial a warning shows for three seconds, and helper shops still load with
            // coordinates 0.0, 0.0.
            val msg = getString(R.string.need_location_permission_shops)
            showError(msg)
            locationGranted = false
            presenter.initHelpShops(0.0, 0.0)
        }
    )

    /**
     * Lazy, so one adapter instance serves every view this fragment creates. It is first built by
     * initSearchRecycler.
     */
    private val shopsAdapter by lazy {
        SearchShopsAdapter { shop ->
            presenter.onShopSelected(shop)
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * The trace measures only view setup, not data loading. The bottom navigation hidden here is
     * shown again in onDestroyView.
     */
    override fun onViewReady() {
        val myTrace = FirebasePerformance.startTrace("initSearchShops")
        parentBaseFragment.setBottomNavVisibility(false)

        requestLocationPermission()  // Нужно для списка ближайших магазинов
        initToolbar()
        inflateToolbarMenu()
        // Needs the menu inflated on the line above, because it reads the menu's first item.
        initSearchMenu()
        initSearchRecycler()
        initNearShopsRecycler()
        initAreasRecycler()

        myTrace.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myTrace = FirebasePerformance.startTrace("onCreateSearchShops")
        // Injection runs before super.onCreate, so the presenter field is set before the base
        // onCreate can ask getPresenterForMoxy for it.
        App.appComponent.getSearchShopsBuilder()
            .setRouter(router2)
            .setFragment(this)
            .build()
            .injectSearchShops(this)
        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myTrace = FirebasePerformance.startTrace("onInflateSearchShops")
        binding = FragmentSearchShopsBinding.inflate(inflater, container, false)
        val view = getBinding.root
        myTrace.stop()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentBaseFragment.setBottomNavVisibility(true)
        binding = null
    }

    /**
     * Требует диалога разрешения
     */
    private fun requestLocationPermission() {
        permissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Gives Moxy the Dagger-injected instance instead of letting Moxy build its own.
     */
    @ProvidePresenter
    fun getPresenterForMoxy() = presenter

    private fun initNearShopsRecycler() {
        // Without permission the recycler gets no layout manager. The grant callback calls this
        // again.
        if(locationGranted) {
            with(getBinding.nearShopsRecycler) {
                layoutManager = LinearLayoutManager(this@SearchShopsFragment.context, RecyclerView.VERTICAL, false)
            }
        }

    }

    private fun initAreasRecycler() {
        with(getBinding.inCertainAreaRecycler) {
            layoutManager = LinearLayoutManager(this@SearchShopsFragment.context, RecyclerView.VERTICAL, false)
        }
    }

    private fun initSearchRecycler() {
        with(getBinding.searchShopRecycler) {
            // Here context is the RecyclerView's own context, since this runs inside with.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply { setDrawable(requireContext().getDrawableCompat(R.drawable.divider_item_color)!!) })
            adapter = shopsAdapter
        }
    }

    private fun initToolbar() {
        getBinding.toolbar.configure(
            title = "\u041f\u043e\u0438\u0441\u043a",
            backButtonListener = { onBackPressed() }
        )
    }

    private fun inflateToolbarMenu() {
        getBinding.toolbar.apply {
            // Inflates and wires the menu only when the toolbar has none, so repeated calls do not
            // duplicate items or listeners.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.search_pickup)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_search -> {
                            // Tapping the search action runs initSearchMenu again, which restyles
                            // the same action view and replaces its query listener.
                            initSearchMenu()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

    private fun initSearchMenu() {
        // Expects the search item to be the first entry of R.menu.search_pickup.
        val searchMenuItem = getBinding.toolbar.menu.getItem(0)
        searchView = searchMenuItem.actionView as SearchView
        searchEditText = searchView?.findViewById(androidx.appcompat.R.id.search_src_text)
        val searchCloseBtn = searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        // The clear button starts without an icon. showOrHideCloseImage below adds it once text is
        // entered and removes it when the text is empty.
        searchCloseBtn?.setImageDrawable(null)
        searchView?.maxWidth = android.R.attr.width
        searchEditText?.apply {
            setTextColor(Color.BLACK)
            setHintTextColor(requireContext().getColorFromRes(R.color.gray_ced2d9))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_normal))
        }
        searchView?.apply {
            setIconifiedByDefault(true)
            // Opens the search field at once instead of leaving it as an icon.
            isIconified = false
            // Text changes trigger nothing. Only a submit reaches presenter.searchClicked, and a
            // null query is sent as an empty string.
            setOnQueryTextListener(DebouncingQueryTextListener(onDebouncingQueryTextChange = {
            }, onDebouncingQueryTextSubmit = {
                presenter.searchClicked(it ?: "")
            }, showOrHideCloseImage = {
                if (it.isNullOrEmpty()) {
                    searchCloseBtn?.setImageDrawable(null)
                } else {
                    searchCloseBtn?.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_clear_search))
                }
            }))
        }
    }

    override fun showShopsContainer() {
        with(getBinding) {
            // Replaces the parameter block with the results list once a search runs.
            paramsContainer.hideGone()
            searchShopRecycler.show()
        }
    }


    override fun hideProgress() {
        getBinding.progressView.root.hideGone()
    }

    override fun showProgress() {
        getBinding.progressView.root.show()
    }

    override fun showFoundShops(showList: ArrayList<SearchShop>) {
        shopsAdapter.setShops(showList)
        // Hides the keyboard and clears focus after results arrive so the list is not covered.
        hideKeyboardFromFragment()
        searchEditText?.clearFocus()
    }

    override fun showShopsByAreas(showList: ArrayList<HelpShopNetModel.ShopByCityNetModel>) {
        with(getBinding) {
            inCertainAreaRecycler.isNestedScrollingEnabled = false
            with(inCertainAreaRecycler) {
                // A new adapter is built on every call. Tapping an area entry passes it to
                // presenter.applyShops.
                adapter = ByCityShopAdapter(showList) {
                    presenter.applyShops(it)
                }
                show()
            }
            inCertainAreaDivider.show()
            inCertainAreaTitle.show()

            // After the unconditional show calls above, setVisibleIfNotEmpty decides the final
            // visibility of the list, divider and title from showList.
            inCertainAreaRecycler.setVisibleIfNotEmpty(showList)
            inCertainAreaDivider.setVisibleIfNotEmpty(showList)
            inCertainAreaTitle.setVisibleIfNotEmpty(showList)
        }
    }

    override fun showNearestShops(showList: ArrayList<SearchShopNetModel>) {
        // Results delivered before permission is granted are not shown.
        if(locationGranted) {
            with(getBinding) {
                nearShopsRecycler.isNestedScrollingEnabled = false
                with(nearShopsRecycler) {
                    adapter = NearShopsAdapter(showList) {
                        presenter.onNetShopSelected(it)
                    }
                    show()
                }
                nearShopsDivider.show()
                nearShopsTitle.show()

                nearShopsRecycler.setVisibleIfNotEmpty(showList)
                nearShopsDivider.setVisibleIfNotEmpty(showList)
                nearShopsTitle.setVisibleIfNotEmpty(showList)
            }
        }
    }

    override fun showError(msg: String) {
        with(getBinding) {
            warningLayout.message.text = msg
            warningContainer.show()
            // Hides the warning after 3000 ms. The coroutine is tied to the view lifecycle, so it
            // only runs while that lifecycle is at least STARTED and stops with the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                warningContainer.hideGone()
            }
        }
    }

    override fun setupInsets() {
        with(getBinding) {
            // Pads only the toolbar by the display-cutout inset.
            toolbar.applyInsets {
                type(
                    displayCutout = true,
                ) {
                    padding()
                }
            }
        }
    }

    /**
     * isTabBarClicked is ignored. Every visit is reported through presenter.trackScreen.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreen()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always returns true, so back navigation is left entirely to the presenter.
        return true
    }

    private companion object
}

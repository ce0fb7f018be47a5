/*
 * Shows the catalog as a two-page pager for categories and rooms, with a tab strip, a search
 * button and a camera scanner button, and passes every user action to the Moxy
 * CategoriesPresenter. Dagger injection runs in onCreate, the binding is created in onCreateView
 * and cleared in onDestroyView, and initCategories wires the pager and click listeners onto that
 * binding. A scanner tap starts a camera permission request through a launcher created at
 * construction, and its grant or denial is reported back to the presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentCategoriesOldBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesPresenter
import ru.telbevia.app.presentation.utills.extension.registerPermissionRequest
import ru.telbevia.app.presentation.utills.imageviewer.common.extensions.addPageSelectedListener
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.localstorage_api.PreferenceStorage

class CategoriesFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and read through viewBinding, which
     * throws outside that window.
     */
    private var binding: FragmentCategoriesOldBinding? = null

    @Inject
    @JvmField
    var globalPreferenceStorage: PreferenceStorage? = null

    /**
     * Created as a property initializer, so the launcher already exists when the fragment is built
     * and before any click can call launch.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerPermissionRequest(
        permissions = arrayOf("android.permission.CAMERA"),
        onGranted = { startCameraScanner() },
        onDenied = { showCameraPermissionDenied() }
    )

    @InjectPresenter
    lateinit var presenter: CategoriesPresenter

    @ProvidePresenter
    fun providePresenter(): CategoriesPresenter = presenter

    private fun showCameraPermissionDenied() {
        showShortToast(getString(R.string.need_permission_to_camera_scan))
        // Records the denial so the presenter knows the camera cannot be used.
        presenter.updatePermissionsFlag(false)
    }

    private fun startCameraScanner() {
        // Passes the orientation and the selected page, for example 1 for the rooms tab, so the
        // presenter can pick which screen to open.
        presenter.openOrientedScreen(resources.configuration.orientation, viewBinding.viewPager.currentItem)
        presenter.updatePermissionsFlag(true)
    }

    private fun requestCameraPermission() {
        // Tracking runs on every scanner tap, before the permission result is known.
        presenter.trackCatalogView()
        cameraPermissionLauncher.launch(arrayOf("android.permission.CAMERA"))
    }

    private val viewBinding get() = binding!!

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        when (v?.id) {
            R.id.find_on_hoff -> {
                presenter.openCategoriesScreen(viewBinding.viewPager.currentItem)
            }
            R.id.scanner -> {
                requestCameraPermission()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press unconsumed.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myPerformanceTrace = FirebasePerformance.startTrace("onCreateCategories")
        // Injection runs before super.onCreate so injected fields are set before the base onCreate
        // runs.
        App.appComponent.catalogComponent()
            .categoriesComponentBuilder()
            .fragment(this)
            .dependency(getDependency())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        myPerformanceTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val myPerformanceTrace = FirebasePerformance.startTrace("onInflateCategories")
        // The view is not attached here because the fragment manager adds the returned root
        // itself.
        binding = FragmentCategoriesOldBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        myPerformanceTrace.stop()
        return view
    }


    override fun onTabSelected(tabPos: Int) {
        // Position 1 is the second title, rooms, and only that tab turns item selection on; every
        // other position clears the listener.
        if (tabPos == 1) presenter.initItemSelection()
        else presenter.clearItemSelectionListener()
    }

    override fun initCategories() {
        val myPerformanceTrace = FirebasePerformance.startTrace("initCategories")
        initViewPager()
        setClickListeners()
        myPerformanceTrace.stop()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views while the instance
        // itself lives on.
        binding = null
    }

    private fun setClickListeners() {
        viewBinding.findOnHoff.setOnClickListener(this)
        viewBinding.scanner.setOnClickListener(this)
    }

    private fun initViewPager() = viewBinding.run {
        viewPager.run {
            // The child fragment manager ties the page fragments to this fragment, and the list
            // order sets both page order and tab titles.
            adapter = PageCategoriesAdapter(
                childFragmentManager,
                arrayListOf(CATALOG_CATEGORIES, CATALOG_ROOMS)
            )
        }
        tabLayout.setupWithViewPager(viewPager)
        // Every page change is reported to the presenter.
        viewPager.addPageSelectedListener(onPageSelected = { p ->
            presenter.setTabPosition(p)
        })
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    companion object {
        /**
         * Tab titles, whose positions 0 and 1 also select the category passed to each page.
         */
        private const val CATALOG_CATEGORIES = "Категории"
        private const val CATALOG_ROOMS = "Комнаты"
    }
}

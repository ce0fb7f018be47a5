/*
 * Shows which shops stock a product, using the remains list, title and toolbar flag that
 * newInstance stores in the arguments. onCreate builds the dependency component with the router
 * and that same remains list, then injects the presenter. The binding exists only between
 * onCreateView and onDestroyView. showShops and showProgress fill the shop list and toggle the
 * progress overlay. Each setup phase is timed with a Firebase Performance trace.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentGoodsInStoresBinding
import ru.telbevia.app.presentation.global.adapters.GoodsInStoresAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresView
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.insets.applyInsets

/**
 * Фрагмент наличия товара в магазинах
 */
class GoodsInStoresFragment : BaseFragment(), GoodsInStoresView {

    /**
     * Read on first access, which happens in onCreate. A missing key gives null, for example when
     * newInstance got null shops, and the cast to a non-null ArrayList then throws.
     */
    private val remains by uiLazy {
        arguments?.getParcelableArrayList<Product.ExtendedStatus.Remain>(ARG_PRODUCT_IN_STORES) as ArrayList<Product.ExtendedStatus.Remain>
    }

    @InjectPresenter
    internal lateinit var presenter: GoodsInStoresPresenter

    // Required argument: fails when the title is missing or not a String
    private val title: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_TITLE)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_TITLE\" from type " + String::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    // Required argument: fails when the flag is missing or not a Boolean
    private val showToolbar: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_SHOW_TOOLBAR)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SHOW_TOOLBAR\" from type " + Boolean::class.javaObjectType.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree after it is destroyed.
     */
    private var binding: FragmentGoodsInStoresBinding? = null

    /**
     * Throws NullPointerException if used outside the view lifetime, so every view callback must
     * run while the view exists.
     */
    private val requireBinding: FragmentGoodsInStoresBinding
        get() = binding!!

    override fun showProgress(show: Boolean) {
        requireBinding.storesProgressBinding.root.setVisibleOrGone(show)
    }

    /**
     * Reading title and showToolbar here is the first time they are read, so a missing or wrongly
     * typed argument fails at this point.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initGoodsInStore")
        requireBinding.toolbar.configure(
            title,
            backButtonListener = ::onBackPressed
        )

        requireBinding.toolbar.setVisibleOrGone(showToolbar)
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.openShowroomList()
    }

    /**
     * Status-bar padding goes on the toolbar only when the toolbar is shown; otherwise no insets
     * are applied.
     */
    override fun setupInsets() {
        if (showToolbar) {
            requireBinding.toolbar.applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Always returns true, so the back press counts as handled here and the presenter decides the
     * navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Injection comes before super.onCreate so the presenter field is set before any base-class
     * setup runs; presenterForBinder reads that field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateGoodsInStore")
        App.appComponent.getGoodsInStoresBuilder()
            .setRouter(router2)
            .setItems(remains)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateGoodsInStore")
        binding = FragmentGoodsInStoresBinding.inflate(inflater, container, false)
        val root = requireBinding.root
        trace.stop()
        return root
    }

    /**
     * The presenter is notified before the base class finishes destroying the fragment.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds a new adapter on each call, pairing the shops with the remains list taken from the
     * arguments.
     */
    override fun showShops(shops: List<Shop>) {
        requireBinding.shopsRecyclerView.apply {
            adapter = GoodsInStoresAdapter(shops, remains)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    val presenterForBinder: GoodsInStoresPresenter
        get() = presenter

    companion object {
        private const val ARG_PRODUCT_IN_STORES = "ARG_PRODUCT_IN_STORES"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"

        /**
         * showToolbar defaults to false. When shops is null, the list key is never stored, so the
         * remains read in onCreate would fail. The list is copied into an ArrayList because the
         * Bundle needs that type.
         */
        fun newInstance(showToolbar: Boolean = false, shops: List<Product.ExtendedStatus.Remain>?, title: String): GoodsInStoresFragment =
            GoodsInStoresFragment().apply {
                arguments = Bundle().apply {
                    shops?.let { putParcelableArrayList(ARG_PRODUCT_IN_STORES, ArrayList(it)) }
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
                }
            }
    }
}

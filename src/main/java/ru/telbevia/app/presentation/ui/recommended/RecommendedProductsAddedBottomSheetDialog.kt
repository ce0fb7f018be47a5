/*
 * Shows a bottom sheet listing recommended products, with buttons to change their basket quantity,
 * continue shopping or go to the cart. The product list is passed in as fragment arguments and
 * handed to a dependency component, which injects the presenter. The presenter drives the view
 * through the RecommendedProductsAddedView callbacks: product lists go to the adapter, progress
 * locks the buttons, and navigation is delegated to the parent fragment.
 */
package ru.telbevia.app.presentation.ui.recommended

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.BottomDialogRecommendedProductsBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.recommended.adapters.RecommendedProductsAddAdapter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.withTransition

class RecommendedProductsAddedBottomSheetDialog : MvpBottomSheetDialogFragment(),
    RecommendedProductsAddedView {

    companion object {
        private const val PRODUCTS_ARG = "PRODUCTS_ARG"

        /**
         * Wraps the list in an ArrayList so the bundle can store it as a parcelable array list,
         * which is the form products reads back.
         */
        fun newInstance(products: List<RecommendedProductModel>) =
            RecommendedProductsAddedBottomSheetDialog().apply {
                arguments = bundleOf(
                    PRODUCTS_ARG to ArrayList(products),
                )
            }
    }

    /**
     * Hands Moxy the instance already injected in onCreate rather than letting Moxy construct one.
     */
    @ProvidePresenter
    fun providePresenter(): RecommendedProductsAddedPresenter = presenter

    @InjectPresenter
    lateinit var presenter: RecommendedProductsAddedPresenter

    /**
     * The callbacks are bound references to presenter methods, so the adapter must not be created
     * before onCreate injects the presenter.
     */
    private val adapter by uiLazy { RecommendedProductsAddAdapter(presenter::onProductIncrementQuantityClicked, presenter::onProductDecrementQuantityClicked) }

    /**
     * The cast fails unless the dialog was shown with a child fragment manager of a BaseFragment.
     */
    private val parentBaseFragment: BaseFragment
        get() = parentFragment as BaseFragment

    /**
     * Reads the bundle again on each access; a missing list yields an empty one.
     */
    private val products: List<RecommendedProductModel>
        get() = requireArguments().getParcelableArrayList<RecommendedProductModel>(PRODUCTS_ARG).orEmpty().toList()

    private var _binding: BottomDialogRecommendedProductsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws on the
     * null check.
     */
    private val binding: BottomDialogRecommendedProductsBinding get() = _binding!!

    override fun swipeToCart() {
        // Tab switching belongs to the parent fragment, which owns the tabs.
        parentBaseFragment.selectTab(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy resolves the presenter there
        // through providePresenter.
        App.appComponent.recommendedProductsAddedBuilder().setProducts(products).build().injectRecommendedProductsDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded instead of at its peek height; other dialog types are
        // returned unchanged.
        return super.onCreateDialog(savedInstanceState).apply {
           (this as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogRecommendedProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerProducts.adapter = adapter
            continueShopping.setOnClickListener {
                presenter.onContinueShopping()
            }
            goToCart.setOnClickListener {
                presenter.onGoToCart()
            }
         }
    }

    override fun updateProducts(products: List<RecommendedProductModel>) {
        adapter.setProducts(products)
    }

    override fun showProgress() {
        // Disables both buttons while a basket change runs, so the sheet cannot be left or
        // navigated mid-request.
        binding.root.withTransition {
            binding.progress.root.show()
            binding.continueShopping.disable()
            binding.goToCart.disable()
        }
    }

    override fun hideProgress() {
        binding.root.withTransition {
            binding.progress.root.hideGone()
            binding.continueShopping.enable()
            binding.goToCart.enable()
        }
    }

    fun showDialog(manager: FragmentManager) {
        // Uses a fixed tag for the fragment transaction.
        show(manager, "RecommendedProductsAddedBottomSheetDialog")
    }
}

/*
 * Shows the detail screen for one pickup point and lets the user choose it. newInstance stores the
 * point id, its coordinates and a from-product-detail flag in the arguments. onCreate reads these
 * lazily and passes the id and coordinates into the dependency graph, which injects the presenter.
 * The presenter then drives the view through showPointDetail, the progress and error calls, and
 * backToBasket. When the screen was opened from product detail, the take-from-here button stays
 * hidden both at init and after loading.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse
import ru.telbevia.app.databinding.FragmentPvzDetailBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz.PvzDetailPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz.PvzDetailView
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.CoordinatesUiModel

class PvzDetailFragment : BaseFragment(), PvzDetailView {

    companion object {
        private const val ARG_POINT_ID = "ARG_POINT_ID"
        private const val ARG_PVZ_COORDINATES = "ARG_PVZ_COORDINATES"
        private const val ARG_FROM_PRODUCT_DETAIL = "ARG_FROM_PRODUCT_DETAIL"

        /**
         * The arguments are read back by the lazy properties below, so the keys here must match
         * theirs.
         */
        fun newInstance(pointId: String, coordinates: CoordinatesUiModel, fromProductDetail: Boolean) = PvzDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_POINT_ID, pointId)
                putParcelable(ARG_PVZ_COORDINATES, coordinates)
                putBoolean(ARG_FROM_PRODUCT_DETAIL, fromProductDetail)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PvzDetailPresenter

    private var _binding: FragmentPvzDetailBinding? = null

    /**
     * A missing argument yields an empty id rather than null.
     */
    private val pointIdLazy: Lazy<String> = uiLazy { arguments?.getString(ARG_POINT_ID).orEmpty() }
    /**
     * This is null when there are no arguments or when the stored value is not a
     * CoordinatesUiModel.
     */
    private val coordinatesLazy: Lazy<CoordinatesUiModel?> = uiLazy {
        arguments?.let { args ->
            // The typed getParcelable overload exists only since API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_PVZ_COORDINATES, CoordinatesUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_PVZ_COORDINATES) as? CoordinatesUiModel
            }
        }
    }
    /**
     * This defaults to false when there are no arguments.
     */
    private val fromProductDetailLazy: Lazy<Boolean> = uiLazy { arguments?.getBoolean(ARG_FROM_PRODUCT_DETAIL).orFalse() }

    private val coordinates: CoordinatesUiModel? get() = coordinatesLazy.value
    private val fromProductDetail: Boolean get() = fromProductDetailLazy.value
    private val pointId: String get() = pointIdLazy.value
    /**
     * This is only valid between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val binding: FragmentPvzDetailBinding get() = _binding!!

    private fun initViews() {
        with(binding) {
            toolbar.configure(title = getString(R.string.pickup_maps_title),
                backButtonListener = { onBackPressed() })
            // The button is hidden when the screen came from product detail, because choosing a
            // pickup point applies only to the checkout flow.
            btnTakeFromHere.setVisibleOrGone(!fromProductDetail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePvzDetail")
        // The component is built and injected before super.onCreate, so the presenter field that
        // providePresenter returns is filled before the base class runs.
        App.appComponent
            .pvzDetailComponentBuilder()
            .router(router)
            .pointId(pointId)
            .coordinatesUiModel(coordinates)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflatePvzDetail")
        _binding = FragmentPvzDetailBinding.inflate(inflater, container, false)
        val result = binding.root
        trace.stop()
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        _binding = null
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initPvzDetail")
        initViews()
        trace.stop()
    }

    /**
     * Returning true marks the back press as handled, so navigation is left entirely to the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showPointDetail(point: PointDetailResponse.Data) {
        with(binding) {
            pvzNameText.text = getString(R.string.pvz_point_name, point.nameInternalFull, point.pointId)
            pvzDescriptionText.text = point.schedule
            // The short address is preferred. The full address is used only when the short one is
            // null.
            pvzAddressText.text = point.addressShort ?: point.addressFull
            // The listener captures this point, so a later showPointDetail call replaces it with
            // the new one.
            btnTakeFromHere.setOnClickListener { presenter.setPickup(point) }
        }
    }

    override fun showProgress() {
        with(binding) {
            progressFull.root.show()
            btnTakeFromHere.hideGone()
        }
    }

    override fun hideProgress() {
        with(binding) {
            progressFull.root.hideGone()
            // The button is restored only in the checkout flow, so loading never brings it back
            // when it was hidden by initViews.
            if (!fromProductDetail) {
                btnTakeFromHere.show()
            }
        }
    }

    override fun showError(message: String) {
        with(binding) {
            warningLayout.message.text = message
            warningContainer.show()
            // The coroutine belongs to the view lifecycle, so it is cancelled if the view is
            // destroyed before the 3000 ms delay ends. Otherwise it hides the warning after about
            // three seconds.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                hideError()
            }
        }
    }

    override fun backToBasket() {
        // Finishing the host activity is how the screen returns to the basket.
        activity?.finish()
    }

    fun hideError() {
        binding.warningContainer.hideGone()
    }

    @ProvidePresenter
    fun providePresenter() = presenter
}

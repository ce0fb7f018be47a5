/*
 * Collects the data for a storage pass on an order: a responsible person's name, vehicle number,
 * brand and model, two check boxes and a pickup slot picked in a bottom sheet. newInstance passes
 * six order strings as arguments, and onCreate hands them to the Dagger component that injects
 * StoragePassPresenter. Each edit goes straight to the presenter. The presenter drives this view
 * back through applyData, the loading and save-button methods and toasts, and the apply button
 * calls presenter.save().
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentStoragePassBinding
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterSheetCallback
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.data.ServiceQuotasModel

class StoragePassFragment : BaseFragment(), StoragePassContract.View, DateServiceFilterSheetCallback {

    private var binding: FragmentStoragePassBinding? = null
    private val viewBinding get() = binding!!

    /**
     * A missing key yields an empty string. requireArguments throws IllegalStateException when the
     * fragment has no arguments at all, for example when it is created without newInstance.
     */
    private val orderId by uiLazy { requireArguments().getString(ARG_ORDER_ID).orEmpty() }
    private val orderUID by uiLazy { requireArguments().getString(ARG_ORDER_UID).orEmpty() }
    private val orderType by uiLazy { requireArguments().getString(ARG_ORDER_TYPE).orEmpty() }
    private val pickUpTimeId by uiLazy { requireArguments().getString(ARG_PICK_UP_TIME_ID).orEmpty() }
    private val pickUpTime by uiLazy { requireArguments().getString(ARG_PICK_UP_TIME).orEmpty() }
    private val pickUpDate by uiLazy { requireArguments().getString(ARG_PICK_UP_DATE).orEmpty() }

    @Inject
    internal lateinit var presenterImpl: StoragePassPresenter

    @InjectPresenter
    lateinit var presenter: StoragePassPresenter

    @ProvidePresenter
    fun providePresenter(): StoragePassPresenter = presenterImpl

    /**
     * The lazy argument properties are first read here while the component is built, so arguments
     * must be set before onCreate. Injection comes before super.onCreate so that presenterImpl is
     * set when Moxy calls providePresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent
            .getStoragePassBuilder()
            .setRouter(router2)
            .setOrderId(orderId)
            .setOrderUID(orderUID)
            .setOrderType(orderType)
            .setPickUpTimeId(pickUpTimeId)
            .setPickUpTime(pickUpTime)
            .setPickUpDate(pickUpDate)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoragePassBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewReady() {
        presenter.trackScreen()
        viewBinding.toolbar.configure(
            title = getString(R.string.storage_pass_title),
            backButtonListener = { presenter.onBackPressed() }
        )
        // These listeners also fire when applyData writes the fields. setText always triggers the
        // watcher, and isChecked triggers the check-box listener when it changes state. So loaded
        // VehicleDataModel values are sent back to the presenter field by field.
        viewBinding.fullNameEditText.doAfterTextChanged { presenter.setResponsiblePersonName(it.toString()) }
        viewBinding.numberCarEditText.doAfterTextChanged { presenter.setVehicleNumber(it.toString()) }
        viewBinding.brandCarEditText.doAfterTextChanged { presenter.setVehicleBrand(it.toString()) }
        viewBinding.modelCarEditText.doAfterTextChanged { presenter.setVehicleModel(it.toString()) }
        viewBinding.differentFormatCheckBox.setOnCheckedChangeListener { _, checked -> presenter.setForeignVehicle(checked) }
        viewBinding.availabilityTrailerCheckBox.setOnCheckedChangeListener { _, checked -> presenter.setDataConfirmed(checked) }
        // The slot chosen in the sheet comes back through onDateSelected, not through this click
        // handler.
        viewBinding.selectPickupDate.setOnClickListener {
            DateServiceFilterBottomSheetFragment.newInstance(orderType = orderType, orderUID = orderUID)
                .show(childFragmentManager, DateServiceFilterBottomSheetFragment::class.simpleName)
        }
        viewBinding.applyButton.setOnClickListener { presenter.save() }
    }

    override fun applyData(date: String?, time: String?, vehicleData: VehicleDataModel) {
        // Null parts are dropped before joining. Date "D" with time "T" gives "D T", date alone
        // gives "D", and both null give empty text.
        viewBinding.dateTextView.text = listOfNotNull(date, time).joinToString(" ")
        viewBinding.fullNameEditText.setText(vehicleData.responsiblePersonName)
        viewBinding.numberCarEditText.setText(vehicleData.vehicleNumber)
        viewBinding.brandCarEditText.setText(vehicleData.vehicleBrand)
        viewBinding.modelCarEditText.setText(vehicleData.vehicleModel)
        viewBinding.differentFormatCheckBox.isChecked = vehicleData.isForeignOrSpecificVehicleNumber
        viewBinding.availabilityTrailerCheckBox.isChecked = vehicleData.trailerAvailable
    }

    override fun showLoading() {
        viewBinding.progressBar.show()
    }

    override fun hideLoading() {
        viewBinding.progressBar.hideGone()
    }

    /**
     * showError and onError both show the given text as a short toast.
     */
    override fun showError(message: String) {
        showShortToast(message)
    }

    override fun disableSave() {
        viewBinding.applyButton.isEnabled = false
    }

    override fun enableSave() {
        viewBinding.applyButton.isEnabled = true
    }

    /**
     * The message comes from a string resource, not from the presenter.
     */
    override fun showPassIssued() {
        showShortToast(R.string.storage_pass_issued)
    }

    override fun onError(error: String) {
        showShortToast(error)
    }

    /**
     * Has no effect here. The sheet's result is handled in onDateSelected.
     */
    override fun onApply() = Unit

    override fun onDateSelected(orderUID: String, type: String, quota: ServiceQuotasModel.ServiceQuota) {
        // orderUID and type are ignored. The date text is written here straight from the quota
        // instead of waiting for applyData.
        viewBinding.dateTextView.text = "${quota.serviceDate} ${quota.serviceTime}"
        presenter.setServiceQuota(quota)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any call that reads viewBinding throws until onCreateView runs again.
        binding = null
    }

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"
        private const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
        private const val ARG_PICK_UP_TIME_ID = "ARG_PICK_UP_TIME_ID"
        private const val ARG_PICK_UP_TIME = "ARG_PICK_UP_TIME"
        private const val ARG_PICK_UP_DATE = "ARG_PICK_UP_DATE"

        /**
         * Stores the six values under the keys that the lazy properties read. Because they live in
         * the arguments bundle, they survive fragment recreation.
         */
        fun newInstance(
            orderId: String,
            orderUID: String,
            orderType: String,
            pickUpTimeId: String,
            pickUpTime: String,
            pickUpDate: String
        ) = StoragePassFragment().apply {
            arguments = bundleOf(
                ARG_ORDER_ID to orderId,
                ARG_ORDER_UID to orderUID,
                ARG_ORDER_TYPE to orderType,
                ARG_PICK_UP_TIME_ID to pickUpTimeId,
                ARG_PICK_UP_TIME to pickUpTime,
                ARG_PICK_UP_DATE to pickUpDate
            )
        }
    }
}

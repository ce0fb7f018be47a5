/*
 * Shows the shop locations it receives as arguments in a bottom sheet, lets the user filter them
 * with a debounced search, and returns the chosen location id to the caller as a fragment result
 * before closing. Injection in onCreate must run before the lazy view model is first used in
 * onViewCreated, because the view model is built from the injected factory. The view model's
 * uiState sets the selected city label, the list and the progress bar. Item clicks go through a
 * listener that saves the region, publishes the result and dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.home.locationselectdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.databinding.BottomSheetLocationSelectDialogBinding
import ru.telbevia.app.presentation.global.DebouncingQueryTextListener
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.showSoftInput
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class LocationSelectDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: LocationSelectViewModel.LocationSelectViewModelFactory.Factory

    private var _binding: BottomSheetLocationSelectDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns the inflated binding.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on first access only; a missing bundle or a value of another type
     * gives an empty array.
     */
    private val cities: Array<ShopLocationModel> by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("DEPRECATION")
        arguments?.get(CITIES_ARG) as? Array<ShopLocationModel> ?: emptyArray()
    }
    /**
     * The parsed cities become the view model's initial locations, so the list can be built
     * without another source.
     */
    private val viewModel: LocationSelectViewModel by viewModels {
        viewModelFactory.createViewModelFactory(
            initialLocations = cities.toList()
        )
    }

    private val locationSelectItemListener = object : LocationSelectItem.Listener {
        override fun onLocationSelected(name: String, id: Long, region: String?) {
            // A null region skips saving; the id is still published and the sheet is still closed.
            region?.let { viewModel.saveRegion(it) }
            publishResult(locationId = id)
            dismiss()
        }
    }

    private val debouncingQueryTextListener by createLazyNone {
        // Both function arguments point at searchLocations, so either callback of the listener
        // ends in the same search call.
        DebouncingQueryTextListener(
            300,
            viewModel::searchLocations,
            viewModel::searchLocations
        )
    }

    private val adapterDelegate by createLazyNone {
        asyncListDifferDelegationAdapter(
            LocationSelectItem.adapterDelegate(
                listener = locationSelectItemListener,
            )
        )
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.injectLocationSelectDialogFragment(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With skipCollapsed set, fit-to-contents off and the expanded offset taken from a
        // dimension resource, the sheet opens straight into the expanded state and never stops
        // half-collapsed.
        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) {
                behavior.skipCollapsed = true
                behavior.isFitToContents = false
                behavior.expandedOffset = resources.getDimensionPixelOffset(R.dimen.dimen_0)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLocationSelectDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the state collector are attached before openCitiesList runs, so the state
        // it produces reaches a ready view.
        bindListeners()
        collectUiState()
        viewModel.openCitiesList()
    }

    private fun bindListeners() = with(binding) {
        searchField.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                requireActivity().showSoftInput(view.findFocus())
            }
        }
        searchField.setOnQueryTextListener(debouncingQueryTextListener)
        // The placeholder and the search field swap visibility; requestFocus triggers the focus
        // listener above, which opens the soft keyboard.
        btnSearchPlaceholder.setOnClickListener {
            searchField.show()
            ivSearchBack.show()
            btnSearchPlaceholder.hideGone()
            searchField.requestFocus()
        }
        // Hiding the field does not clear the query, so the last search stays applied to the list.
        ivSearchBack.setOnClickListener {
            searchField.hideGone()
            ivSearchBack.hideGone()
            btnSearchPlaceholder.show()
        }
        rvLocations.adapter = adapterDelegate
    }

    private fun collectUiState() = lifecycleScope.launch {
        // Collection runs while the view lifecycle is at least CREATED, so it keeps updating the
        // list while the sheet is stopped.
        viewModel.uiState.collectOnLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
        ) {
            binding.tvSelectCityValue.text = it.selectedCityName
            adapterDelegate.submitList(it.locationsItems)
            binding.progressBar.isVisible = it.isLoading
            // The screen-open event is only reported once loading has finished and at least one
            // location is shown.
            if (!it.isLoading && it.locationsItems.isNotEmpty())
                viewModel.trackScreenOpenOnce()
        }
    }

    private fun publishResult(locationId: Long) {
        // The caller's fragment result listener must use this same key; the id is sent as a
        // String, not a Long.
        val key = "LocationSelectDialogFragmentKey"
        val bundle = bundleOf(LOCATION_ID_ARG to locationId.toString())

        setFragmentResult(key, bundle)
    }

    companion object {
        private const val CITIES_ARG = "cities_key"
        private const val LOCATION_ID_ARG = "location_id"

        fun newInstance(
            cities: List<ShopLocationModel>,
        ): LocationSelectDialogFragment {
            return LocationSelectDialogFragment().apply {
                // The list is stored as an array because the cities property reads it back as an
                // array of ShopLocationModel.
                arguments = bundleOf(
                    CITIES_ARG to cities.toTypedArray(),
                )
            }
        }
    }
}

/*
 * Shows a bottom-sheet dialog that lists the countries passed in its arguments and filters them by
 * a search query. onCreate turns the argument list into items and an adapter. onCreateView
 * inflates the layout and swaps in a search view, and onViewCreated then wires the list, toolbar,
 * query subscription and keyboard observer. The subscription and observer are released in
 * onDestroyView, and the styled context set in onAttach is dropped in onDetach. Taps on countries
 * go to a CountrySelectionListener built around this fragment.
 */
package com.vk.auth.enterphone.choosecountry

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardController
import com.vk.core.extensions.tint
import com.vk.core.extensions.toArrayList
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.palette.VkThemeHelperBase
import com.vk.rx.TextViewTextChangeEvent
import com.vk.superapp.utils.styledContext
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Диалог выбора страны из списка.
 */
class ChooseCountryFragment : BottomSheetDialogFragment() {

    companion object {

        private const val BUNDLE_KEY_COUNTRY_LIST = "countries"

        /**
         * This is the only code that fills the required arguments; without it, getCountries fails
         * in onCreate.
         */
        fun newInstance(countries: List<Country>): ChooseCountryFragment {
            val bundle = Bundle(1)
            bundle.putParcelableArrayList(
                BUNDLE_KEY_COUNTRY_LIST,
                countries.toArrayList()
            )
            return ChooseCountryFragment().apply { arguments = bundle }
        }

        /**
         * Throws if the list key is missing, which is why instances must come from newInstance;
         * the suppression covers the platform's deprecated getter.
         */
        @Suppress("DEPRECATION")
        private fun Bundle.getCountries(): List<Country> {
            return getParcelableArrayList(BUNDLE_KEY_COUNTRY_LIST)!!
        }
    }

    private lateinit var items: List<Item>
    private lateinit var adapter: CountriesAdapter

    private lateinit var toolbar: Toolbar

    private lateinit var searchView: BaseVkSearchView
    private lateinit var searchDisposable: Disposable

    /**
     * Set in onAttach to a styled copy of the host context and cleared in onDetach. getContext
     * returns it, so requireContext and any caller asking this fragment for a context get the
     * styled one.
     */
    private var fragmentContext: Context? = null

    override fun getContext(): Context? = fragmentContext

    /**
     * Height changes are ignored; only the hidden event is acted on, by calling hideKeyboard on
     * the search view.
     */
    private val keyboardObserver = object : KeyboardController.Observer {
        override fun onKeyboardHeightChanged(height: Int) {}

        override fun onKeyboardHidden() {
            searchView.hideKeyboard()
        }
    }

    override fun getTheme(): Int = R.style.ChooseCountryBottomSheetTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context.styledContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val countries = requireArguments().getCountries()
        items = CountryUtils.prepareItems(
            countries.map { CountryItem(it) }
        )
        adapter = CountriesAdapter(
            items,
            CountrySelectionListener(this)
        )
    }

    /**
     * Expansion waits for the show listener, because the sheet view is looked up inside the shown
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                expandBottomSheet(dialog)
            }
        }

    /**
     * Forces the sheet open and stretches it to full height; if the sheet view is not found,
     * nothing changes.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = sheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(null)
        val root = inflater.inflate(R.layout.choose_country_fragment, container, false)
        // The search view comes from the auth UI manager and takes the placeholder's place. Its
        // back icon is hidden, which leaves the toolbar's navigation button as the way to dismiss.
        searchView = AuthLibBridge.getAuthUiManager().createSearchView(inflater.context).apply {
            setIsBackNavigationIconVisible(false)
        }
        root.findViewById<VKPlaceholderView>(R.id.search_view_placeholder).replaceWith(searchView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchDisposable.dispose()
        KeyboardController.removeObserver(keyboardObserver)
    }

    override fun onDetach() {
        super.onDetach()
        fragmentContext = null
    }

    override fun onResume() {
        super.onResume()
        // Turns light navigation bar mode on only when the window's current navigation bar color
        // is light.
        dialog?.window?.let { window ->
            AuthUtils.setLightNavigationBar(window, AuthUtils.isLightColor(window.navigationBarColor))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)

        // Each query event from the search view filters the adapter by the full current text.
        searchDisposable = searchView.observeQueryChanges(300L, true).subscribe(::onQueryChanged)

        with(toolbar) {
            // Here requireContext returns the styled context, so the title style and icon tint
            // come from its theme.
            setTitleTextAppearance(requireContext(), R.style.ChooseCountryToolbarTitle)
            setNavigationOnClickListener {
                dismiss()
            }
            navigationIcon?.let {
                it.tint(VkThemeHelperBase.resolveColor(requireContext(), R.attr.navigationIconColor))
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.countries_recycler)
        recyclerView.adapter = adapter
        recyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling lets the bottom sheet react to list scrolling.
        ViewCompat.setNestedScrollingEnabled(recyclerView, true)

        // The observer is added here and removed in onDestroyView, so it lives only as long as the
        // view.
        KeyboardController.addObserver(keyboardObserver)
        searchView.activateSearch()
    }

    private fun onQueryChanged(event: TextViewTextChangeEvent) {
        adapter.filter(event.text().toString())
    }
}

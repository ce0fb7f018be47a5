/*
 * Shows a searchable list of either cities or shop names taken from the fragment arguments, and
 * returns the item the user taps to the previous screen through router2. The fragment is in city
 * mode whenever a city list was passed, and in shop mode otherwise. That mode picks the toolbar
 * title, the names shown and the type of the returned item. onCreate reads the arguments and
 * injects dependencies, and onViewReady then builds the toolbar, listener, menu, search view and
 * list in a fixed order. Debounced queries refill the filtered copies that item taps index into.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWriteUsSelectDetailsBinding
import ru.telbevia.app.presentation.global.DebouncingQueryTextListener
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectsAdapter
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.data.CityNetModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class WriteUsSelectDetailsFragment : BaseFragment() {

  companion object {
    private const val ARG_SHOPS: String = "ARG_SHOPS"
    private const val ARG_CITIES: String = "ARG_CITIES"

    /**
     * Both lists are stored in the arguments, so they are read back again in onCreate when the
     * fragment is recreated.
     */
    fun newInstance(shops: ArrayList<String>, cities: ArrayList<CityNetModel>) =
      WriteUsSelectDetailsFragment().apply {
        arguments = Bundle().apply {
          putStringArrayList(ARG_SHOPS, shops)
          putParcelableArrayList(ARG_CITIES, cities)
        }
      }
  }

  private var binding: FragmentWriteUsSelectDetailsBinding? = null
  /**
   * Read in onCreate, where a missing shop list becomes an empty list.
   */
  private var shopNames: List<String>? = null
  /**
   * Stays null when no cities were passed, and null here is what puts the fragment in shop mode.
   */
  private var cities: List<CityNetModel>? = null
  private var searchView: SearchView? = null
  private var queryTextListener: DebouncingQueryTextListener? = null
  /**
   * Created on first use, after onCreate has set cities, so before any query it holds the full
   * list and matches what the adapter shows.
   */
  private val filteredCities by lazy(LazyThreadSafetyMode.NONE) { ArrayList(cities ?: listOf()) }
  /**
   * Like filteredCities, this mirrors the rows currently in the adapter, so a tapped position can
   * be looked up directly.
   */
  private val filteredShops by lazy(LazyThreadSafetyMode.NONE) { ArrayList(shopNames) }

  @Inject
  lateinit var screens: Screens

  @Inject
  internal lateinit var analytics: Analytics

  private val adapterSelections by lazy(LazyThreadSafetyMode.NONE) {
    MessageSubjectsAdapter { _, position ->
      onItemSelected(position)
    }
  }

  /**
   * Reads the arguments and injects dependencies before calling super.onCreate, all inside one
   * performance trace.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val trace = FirebasePerformance.startTrace("onCreateWriteUsSelectDetails")
    shopNames = arguments?.getStringArrayList(ARG_SHOPS) ?: listOf()
    cities = arguments?.getParcelableArrayList<CityNetModel>(ARG_CITIES)

    App.appComponent.getProfileBuilder()
      .setRouter(router2)
      .setPhone(null)
      .setEmail(null)
      .setAbValue(null)
      .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
      .setAppealsRouter(StepsRouterImpl(childFragmentManager))
      .build()
      .injectWriteUsSelectDetails(this)
    super.onCreate(savedInstanceState)
    trace.stop()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val trace = FirebasePerformance.startTrace("onInflateWriteUsSelectDetails")
    binding = FragmentWriteUsSelectDetailsBinding.inflate(inflater, container, false)
    val view = getBinding().root
    trace.stop()
    return view
  }

  /**
   * Throws if called before onCreateView or after onDestroyView, because binding is null outside
   * the view's lifetime.
   */
  private fun getBinding() = binding!!

  /**
   * Order matters: the listener must exist before the search view is wired to it, and the menu
   * must be inflated before initSearchView reads its first item.
   */
  override fun onViewReady() {
    val traceViewCreated = FirebasePerformance.startTrace("initWriteUsSelectDetails")
    initToolbar()
    initQueryTextListener()
    initMenu()
    initSearchView()
    initRecyclerView()
    traceViewCreated.stop()
  }

  override fun onPageVisit(isTabBarClicked: Boolean) {
    analytics.trackPageView(PageType.WriteUsSubDetails, true)
  }

  override fun setupInsets() {
    getBinding().toolbar.applyInsets {
      type(statusBars = true) {
        padding()
      }
    }
    getBinding().recyclerSelections.applyInsets {
      type(navigationBars = true) {
        padding()
      }
    }
  }

  /**
   * Returns true so the back press counts as handled after leaving the screen.
   */
  override fun onBackPressed(): Boolean {
    router2.exit()
    return true
  }

  override fun onDestroyView() {
    // Cancels any pending debounced query before the view goes away, so no late filter runs
    // against a destroyed screen.
    queryTextListener?.cancelPendingSearch()
    super.onDestroyView()
    binding = null
  }

  private fun initQueryTextListener() {
    queryTextListener = DebouncingQueryTextListener(
      onDebouncingQueryTextChange = { query ->
        query.let {
          // The query is lowercased here and item names are lowercased in applyQuery, so matching
          // ignores case; an empty query matches every item.
          applyQuery(query = it.lowercase())
        }
      },
      onDebouncingQueryTextSubmit = {
        hideKeyboardFromFragment()
      }
    )
  }

  /**
   * Filters cities when that list exists, and shop names otherwise. For example, cities "Moscow"
   * and "Kazan" with query "ka" leave only "Kazan", and the adapter then shows that one row.
   */
  private fun applyQuery(query: String) {
    val citiesL = cities
    var wasShown = false
    if (citiesL != null) {
      wasShown = true
      filteredCities.clear()
      filteredCities.addAll(
        citiesL.filter { item ->
          item.name.lowercase().contains(query)
        }
      )
      adapterSelections.updateSubjects(filteredCities.map { it.name })
    }
    if (!wasShown) {
      filteredShops.clear()
      filteredShops.addAll(
        shopNames?.filter { it.lowercase().contains(query) } ?: listOf()
      )
      adapterSelections.updateSubjects(filteredShops)
    }
  }

  /**
   * Takes the first toolbar menu item as the search action, so initMenu must have inflated the
   * menu first.
   */
  private fun initSearchView() {
    val searchMenuItem = getBinding().toolbar.menu.getItem(0)
    searchView = searchMenuItem.actionView as SearchView

    val searchText = searchView?.findViewById<EditText>(R.id.search_src_text)
    searchView?.maxWidth = android.R.attr.width
    searchText?.apply {
      setTextColor(Color.BLACK)
      setHintTextColor(context.getColorFromRes(R.color.gray_ced2d9))
      setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_normal))
    }

    searchView?.setOnQueryTextListener(queryTextListener)
  }

  /**
   * init toolbar title and back button
   */
  private fun initToolbar() {
    // City mode gets the city title; in shop mode the null falls through to the shop title below.
    val defaultTitle = if (cities != null) {
      getString(R.string.write_us_select_details_city_toolbar_title)
    } else {
      null
    }
    val toolbarTitle = defaultTitle ?: getString(R.string.write_us_select_details_shop_toolbar_title)
    with(getBinding().toolbar) {
      configure(toolbarTitle, backButtonVisible = true, backButtonListener = {
        onBackPressed()
      })
    }
  }

  /**
   * creates search menu item
   */
  private fun initMenu() {
    with(getBinding().toolbar) {
      // Inflates only into an empty menu, so calling this again does not add a second search item.
      if (menu.size() <= 0) {
        inflateMenu(R.menu.search_pickup)
        // When the search item is clicked, its action view is styled again and connected to the
        // same debounced listener.
        setOnMenuItemClickListener { item ->
          if (item.itemId == R.id.action_search) {
            searchView = item.actionView as SearchView
            searchView?.findViewById<EditText>(R.id.search_src_text)?.apply {
              setTextColor(Color.BLACK)
              setHintTextColor((this@with.context).getColorFromRes(R.color.gray_ced2d9))
              setTextSize(TypedValue.COMPLEX_UNIT_PX, this@with.resources.getDimension(R.dimen.text_normal))
            }
            searchView?.setOnQueryTextListener(queryTextListener)
            true
          } else {
            false
          }
        }
      }
    }
  }

  /**
   * Fills the adapter with city names when cities exist, otherwise with shop names, matching the
   * lists applyQuery filters.
   */
  private fun initRecyclerView() {
    getBinding().recyclerSelections.apply {
      val selectionsAdapter = adapterSelections
      selectionsAdapter.updateSubjects(cities?.map { it.name } ?: shopNames ?: listOf())
      adapter = selectionsAdapter
      addItemDecoration(
        DividerItemDecoration(
          context = requireContext(),
          drawableResId = R.drawable.divider_item_color
        )
      )
    }
  }

  /**
   * The position refers to the filtered list currently shown. In the "ka" example above, position
   * 0 returns the CityNetModel for Kazan, while in shop mode a plain String is returned.
   */
  private fun onItemSelected(position: Int) {
    val itemToPass =
      if (cities == null) {
        filteredShops[position]
      } else {
        filteredCities[position]
      }
    // Sends the result under a fixed key and then closes the screen.
    router2.sendResult("ARG_DETAILS_SELECTED_ITEM", itemToPass)
    router2.exit()
  }
}

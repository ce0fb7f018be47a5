/*
 * Shows the list of pickup points during order registration. It reads state from
 * PickupListViewModel and sends it UiAction values. One-shot side effects are collected only while
 * the screen is at least STARTED, and each one becomes a navigation callback. Shops are loaded on
 * entry, and again whenever orderUid or type changes. The search text lives in local Compose state
 * and reaches the view model only after a 500 ms pause in typing. The top bar switches between a
 * search field and a centred title, and one trailing icon clears the search, closes it or reopens
 * it.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListScreenContract.UiAction
import ru.telbevia.domain.models.domain.Pickup

@Composable
fun PickupListScreen(
    modifier: Modifier = Modifier,
    viewModel: PickupListViewModel,
    orderUid: String?,
    type: String,
    onBackClick: () -> Unit,
    navigateToDetail: (Pickup) -> Unit,
    onNavigateBack: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The search field is open when the screen first appears, so the top bar starts in its search
    // variant.
    var isSearchVisible by remember { mutableStateOf(true) }
    var searchQuery by remember { mutableStateOf("") }
    // Stays false until the user edits the query. This keeps the first run of the search effect,
    // with an empty query, from sending a search alongside LoadShops. Clearing or closing resets
    // it, so the resulting change of the query to empty is ignored as well.
    var isFirst by remember { mutableStateOf(false) }

    LaunchedEffect(lifecycleOwner) {
        // Collection stops when the lifecycle drops below STARTED and resumes when it returns.
        // Navigation callbacks therefore fire only while the screen is visible.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffects.collect { side ->
                when (side) {
                    is PickupListScreenContract.SideEffect.NavigateToDetail -> {
                        navigateToDetail(side.pickup)
                    }

                    PickupListScreenContract.SideEffect.NavigateBack -> {
                        onNavigateBack()
                    }
                }
            }
        }
    }

    // Runs on first composition and again whenever orderUid or type changes, each time asking for
    // the full, unfiltered shop list.
    LaunchedEffect(orderUid, type) {
        viewModel.onUiAction(
            UiAction.LoadShops(
                orderUID = orderUid,
                type = type
            )
        )
    }

    // Debounce search input once the user has typed something
    LaunchedEffect(searchQuery) {
        if (!isFirst) return@LaunchedEffect

        // Each change to searchQuery cancels this effect and restarts it. If the user types "a"
        // and then "ab" within 500 ms, only one SearchQueryChanged is sent, carrying "ab".
        delay(500)
        viewModel.onUiAction(
            UiAction.SearchQueryChanged(
                query = searchQuery,
                orderUID = orderUid,
                type = type
            )
        )
    }

    // Only the top inset from innerPadding is applied to the content. The caller's modifier goes
    // to the Scaffold, not to the list.
    Scaffold(
        modifier = modifier,
        topBar = {
            PickupListTopBar(
                isSearchVisible = isSearchVisible,
                query = searchQuery,
                onBackClick = onBackClick,
                onQueryChanged = {
                    searchQuery = it
                    isFirst = true
                },
                onSearchClick = {
                    if (isSearchVisible) {
                        // The icon has three outcomes. With text present it clears the query and
                        // reloads the full list, and the field stays open. With an empty field it
                        // closes the search. When closed, it only reopens the search, which then
                        // shows an empty query.
                        if (searchQuery.isNotEmpty()) {
                            searchQuery = ""
                            isFirst = false
                            viewModel.onUiAction(
                                UiAction.LoadShops(orderUID = orderUid, type = type)
                            )
                        } else {
                            isSearchVisible = false
                            isFirst = false
                        }
                    } else {
                        isSearchVisible = true
                    }
                }
            )
        }
    ) { innerPadding ->
        PickupListContent(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            uiState = state,
            onPickupSelected = {
                viewModel.onUiAction(
                    UiAction.PickupSelected(
                        pickup = it,
                        orderUID = orderUid,
                        type = type
                    )
                )
            },
            onPickupDetailClicked = {
                viewModel.onUiAction(UiAction.PickupDetailClicked(pickup = it))
            }
        )
    }
}

@Composable
private fun PickupListTopBar(
    isSearchVisible: Boolean,
    query: String,
    onBackClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onSearchClick: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(R.color.white_FFFFFF)
    )

    // Both bar variants share this modifier and the colours. With clip set to false, the shadow is
    // drawn below the bar without clipping the bar's own content.
    val topAppBarModifier =
        Modifier.shadow(
            elevation = dimensionResource(R.dimen.dimen_2),
            shape = RectangleShape,
            clip = false
        )

    // The open search shows an editable field in the title slot. Otherwise a centred static title
    // is shown, with the same navigation and action slots.
    if (isSearchVisible) {
        TopAppBar(
            title = {
                Column {
                    PickupListSearchBar(
                        searchQuery = query,
                        onSearchQueryChange = onQueryChanged
                    )
                    // Draws an underline beneath the search field, inset from the start edge, at
                    // the text field's unfocused indicator thickness.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.dimen_8)
                            ),
                        thickness = TextFieldDefaults.UnfocusedIndicatorThickness,
                        color = colorResource(R.color.gray_e2e4e8)
                    )
                }
            },
            navigationIcon = {
                PickupListTopBarNavigationIcon(onBackClick = onBackClick)
            },
            actions = {
                PickupListTopBarSearchAction(
                    isSearchVisible = isSearchVisible,
                    query = query,
                    onSearchClick = onSearchClick,
                    controller = keyboardController
                )
            },
            modifier = topAppBarModifier,
            colors = colors
        )
    } else {
        CenterAlignedTopAppBar(
            title = pickupMapsTitle,
            navigationIcon = {
                PickupListTopBarNavigationIcon(onBackClick = onBackClick)
            },
            actions = {
                PickupListTopBarSearchAction(
                    isSearchVisible = isSearchVisible,
                    query = query,
                    onSearchClick = onSearchClick,
                    controller = keyboardController
                )
            },
            modifier = topAppBarModifier,
            colors = colors
        )
    }
}

@Composable
private fun PickupListTopBarNavigationIcon(onBackClick: () -> Unit) {
    IconButton(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.dimen_4)),
        onClick = onBackClick,
        content = pickupBackIcon
    )
}

@Composable
private fun PickupListTopBarSearchAction(
    isSearchVisible: Boolean,
    query: String,
    onSearchClick: () -> Unit,
    controller: SoftwareKeyboardController?
) {
    // The lambda is remembered with all four inputs as keys, so it is rebuilt whenever any of them
    // changes and never calls a stale callback. The keyboard is hidden only when an empty search
    // field is being closed. Clearing a non-empty query leaves the field open and keeps the
    // keyboard up.
    val onClick: () -> Unit = remember(isSearchVisible, query, onSearchClick, controller) {
        {
            if (isSearchVisible) {
                if (query.isNotEmpty()) {
                    onSearchClick()
                } else {
                    onSearchClick()
                    controller?.hide()
                }
            } else {
                onSearchClick()
            }
        }
    }

    IconButton(onClick = onClick) {
        // While the search is open the button shows a close icon with a light grey tint. While it
        // is closed it shows a search icon with a darker grey tint.
        val icon = if (isSearchVisible) {
            R.drawable.ic_close_search
        } else {
            R.drawable.ic_search_pickup
        }

        val tint = if (isSearchVisible) {
            R.color.gray_c0c0c0
        } else {
            R.color.color_808080
        }

        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dimen_24)),
            tint = colorResource(tint)
        )
    }
}

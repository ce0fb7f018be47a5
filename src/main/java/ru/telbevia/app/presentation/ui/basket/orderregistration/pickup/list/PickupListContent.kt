/*
 * Renders the pickup-point list for order registration as Jetpack Compose UI. PickupListContent
 * shows a fading error banner above a lazy list built from UiState, and lays a full-screen loader
 * over everything while the state reports loading. Each row can be swiped: its white card slides
 * left over a gray layer that holds a detail button. A tap on the card reports a selection, and a
 * tap on the uncovered strip reports a detail request, through callbacks passed unchanged from
 * PickupListContent down to each row. PickupListSearchBar is a separate input field that takes
 * focus once, when it first enters composition.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose.FullScreenLoader
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose.WarningBanner
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListScreenContract.UiState
import ru.telbevia.domain.models.domain.Pickup

/**
 * Stateless search field: the caller owns the query and receives every edit through
 * onSearchQueryChange, while search and expand callbacks do nothing and expanded stays true, so
 * the field keeps its expanded look.
 */
@Composable
fun PickupListSearchBar(
    modifier: Modifier = Modifier,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on Unit, so focus is requested only on first composition and not again after each
    // query change; the effect runs after the composition that attaches focusRequester below, so
    // the request finds its target.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Makes bodyMedium the ambient text style for everything composed inside the input field.
    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
        SearchBarDefaults.InputField(
            query = searchQuery,
            onQueryChange = onSearchQueryChange,
            onSearch = {},
            expanded = true,
            onExpandedChange = {},
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = {},
            colors = SearchBarDefaults.inputFieldColors(
                cursorColor = colorResource(R.color.color_red_last),
            ),
            interactionSource = interactionSource,
        )
    }
}

@Composable
internal fun PickupListContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onPickupSelected: (Pickup) -> Unit,
    onPickupDetailClicked: (Pickup) -> Unit,
) {
    // The Box stacks its children in order, so the loader declared last draws on top of the banner
    // and list.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.gray_F1F1F1)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Visibility is driven by isErrorVisible() while the content reads errorMsg, so a
            // visible state with a null errorMsg leaves the animated area empty.
            AnimatedVisibility(
                visible = uiState.isErrorVisible(),
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                uiState.errorMsg?.let {
                    WarningBanner(text = it)
                }
            }

            val list = uiState.pickups
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.dimen_16),
                ),
            ) {
                // Keying by pickup id keeps each row's composition, including its remembered swipe
                // state, tied to the same pickup when the list changes order; LazyColumn throws on
                // duplicate keys, so ids must be unique within the list.
                items(
                    count = list.size,
                    key = { index -> list[index].id },
                ) {
                    val pickup = list[it]
                    PickupListItem(
                        pickup = pickup,
                        onPickupSelected = onPickupSelected,
                        onPickupDetailClicked = onPickupDetailClicked,
                    )

                    // The divider is emitted inside each item after the row, so the last pickup is
                    // followed by one as well.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_e4e4e4),
                    )
                }
            }
        }

        // While loading, the list stays composed underneath and the loader covers it.
        if (uiState.isLoading) {
            FullScreenLoader()
        }
    }
}

@Composable
private fun PickupListItem(
    pickup: Pickup,
    onPickupSelected: (Pickup) -> Unit,
    onPickupDetailClicked: (Pickup) -> Unit,
) {
    // Thin wrapper: every row goes through the swipeable variant.
    SwipeablePickupListItem(
        pickup = pickup,
        onPickupSelected = onPickupSelected,
        onPickupDetailClicked = onPickupDetailClicked,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SwipeablePickupListItem(
    pickup: Pickup,
    onPickupSelected: (Pickup) -> Unit,
    onPickupDetailClicked: (Pickup) -> Unit,
) {
    // The reveal distance is the same dimen_76 as the detail column's width in
    // PickupDetailRevealBackground, so a full swipe uncovers exactly that button; at density 2.0,
    // 76dp becomes 152px and the Revealed anchor sits at -152f.
    val revealPx = with(LocalDensity.current) { dimensionResource(R.dimen.dimen_76).toPx() }
    // Swiping the item to the left reveals the detail action behind it.
    val state = remember(revealPx) {
        // Remembered with revealPx as key, so a density change builds a new state and the row
        // snaps back to Settled.
        AnchoredDraggableState(
            initialValue = PickupSwipeAnchor.Settled,
            anchors = DraggableAnchors {
                PickupSwipeAnchor.Settled at 0f
                PickupSwipeAnchor.Revealed at -revealPx
            },
        )
    }
    // With anchors 152px apart, a slow release past 76px settles on the other anchor, and a
    // shorter drag springs back.
    val flingBehavior = AnchoredDraggableDefaults.flingBehavior(
        state = state,
        positionalThreshold = { distance -> distance * 0.5f },
    )

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Composed first, so it lies under the card; matchParentSize takes the card's size without
        // affecting how the Box is measured.
        PickupDetailRevealBackground(
            onClick = { onPickupDetailClicked(pickup) },
            modifier = Modifier.matchParentSize(),
        )

        val interactionSource = remember { MutableInteractionSource() }

        // Because offset comes first in the chain, the drag area, white background and click
        // target all move with the card, and the opaque white hides the gray layer while Settled;
        // indication is null, so tapping the card shows no ripple.
        PickupListItemContent(
            pickup = pickup,
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(state.requireOffset().toInt(), 0) }
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                    flingBehavior = flingBehavior,
                )
                .background(colorResource(R.color.color_white))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onPickupSelected(pickup) },
                ),
        )
    }
}

@Composable
private fun PickupDetailRevealBackground(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fills the whole row behind the card, while only its right end holds the tappable button.
    Box(
        modifier = modifier.background(colorResource(R.color.gray_f5f5f5)),
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // Aligned to CenterEnd with the same width as the swipe distance, so the clickable area
        // matches the strip the card uncovers at the Revealed anchor.
        Column(
            modifier = Modifier
                .width(width = dimensionResource(R.dimen.dimen_76))
                .fillMaxHeight()
                .align(alignment = Alignment.CenterEnd)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onClick = onClick,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified draws the drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_detail_pickup),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dimen_20)),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_12)))
            // The font size reuses the dimension resource's numeric dp value as sp, so the system
            // font scale still applies to it.
            Text(
                text = stringResource(R.string.detail_pickup),
                color = colorResource(R.color.gray_8b929e),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = dimensionResource(R.dimen.text_min_10).value.sp,
                ),
            )
        }
    }
}

@Composable
private fun PickupListItemContent(
    pickup: Pickup,
    modifier: Modifier = Modifier,
) {
    // Padding is applied after the caller's modifier, so the swipe offset and white background set
    // by the caller cover the padded area too.
    Column(
        modifier = modifier
            .padding(dimensionResource(R.dimen.dimen_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_12)),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = pickup.name,
            style = MaterialTheme.typography.titleMedium,
        )
        // The schedule row is skipped when schedulers is null or empty, while the address row
        // below is always shown.
        pickup.schedulers
            ?.takeIf { it.isNotEmpty() }
            ?.let { schedulers ->
                PickupInfoRow(
                    iconRes = R.drawable.ic_clock_small,
                    text = schedulers,
                )
            }
        PickupInfoRow(
            iconRes = R.drawable.ic_pin_small,
            text = pickup.address,
        )
    }
}

@Composable
private fun PickupInfoRow(
    iconRes: Int,
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The Row aligns children to the top, and this small top padding brings the icon down to
        // sit next to the first line of text, which matters when the text wraps.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_2)),
            tint = Color.Unspecified,
        )
        // Fixed gap between icon and text, the same for schedule and address rows.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dimen_8)))
        Text(
            text = text,
            color = colorResource(R.color.black_70),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/*
 * Renders the saved-address list with a gray backdrop. Each address row can be swiped left to
 * reveal its action buttons, and the list ends with an "add new address" row. A loader can be laid
 * over the whole list. Addresses flow from uiState into MyAddressListItem, which decides whether a
 * set-default action exists and how far the row may slide. SwipeableAddressListItem then stacks
 * the content row over AddressSwipeActions and moves it with an AnchoredDraggableState. Every user
 * action leaves through the callbacks. Per row, the only state kept is the remembered drag state,
 * interaction sources and formatted details text.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.common.compose.FullScreenLoader
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * Lays the list and the optional loader in one Box. The loader is composed after the LazyColumn,
 * so it draws on top while the list stays composed underneath.
 */
@Composable
fun MyAddressesContent(
    modifier: Modifier = Modifier,
    uiState: MyAddressesScreenContract.UiState,
    onEditAddressClicked: (AddressNewUi) -> Unit,
    onSetDefaultAddressClicked: (AddressNewUi) -> Unit,
    onDeleteAddressClicked: (String?) -> Unit,
    onAddNewAddressClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_F1F1F1))
    ) {
        val addresses = uiState.addresses

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = dimensionResource(id = R.dimen.dimen_16))
        ) {
            // LazyColumn needs distinct keys, so each key is the id with the full address
            // appended. For example, id "7" with address "Lenina 1" gives "7Lenina 1". A null id
            // adds nothing, which leaves the full address alone to tell rows apart.
            items(
                count = addresses.size,
                key = { index -> (addresses[index].id ?: "") + addresses[index].fullAddress },
            ) { index ->
                val item = addresses[index]
                MyAddressListItem(
                    address = item,
                    onEditClick = onEditAddressClicked,
                    onSetDefaultClick = onSetDefaultAddressClicked,
                    onDeleteClick = onDeleteAddressClicked
                )
                // A divider follows every address, including the last, which separates it from the
                // add button.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.white_f1f4f9)
                )
            }

            // The add row is a single trailing item, shown even when addresses is empty.
            item {
                AddNewAddressButton(onAddNewAddressClicked)
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.white_f1f4f9)
                )
            }
        }

        // The loader only overlays the list; it does not remove or disable the list beneath it.
        if (uiState.isLoading) {
            FullScreenLoader()
        }

    }
}

/**
 * The whole row is the tap target. Padding comes after clickable in the chain, so the ripple
 * covers the padded area as well.
 */
@Composable
private fun AddNewAddressButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(dimensionResource(id = R.dimen.dimen_16)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f lets the label take the remaining width, which pushes the plus icon to the
        // row's end.
        Text(
            text = stringResource(id = R.string.my_addresses_btn_add_new_address),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.blue_3578FF),
            style = MaterialTheme.typography.bodyMedium
        )

        // Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_blue),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun MyAddressListItem(
    address: AddressNewUi,
    onEditClick: (AddressNewUi) -> Unit,
    onSetDefaultClick: (AddressNewUi) -> Unit,
    onDeleteClick: (String?) -> Unit
) {
    // A favorite address is already the default, so only its delete action is offered.
    val showSetDefault = !address.isFavorite
    // This is the same dimension SwipeActionColumn uses for its width, so the reveal distance
    // equals the combined width of the visible action columns.
    val actionWidth = dimensionResource(id = R.dimen.dimen_75)
    // Two actions (set default + delete) need twice the width of one
    val revealWidth = if (showSetDefault) actionWidth * 2 else actionWidth

    SwipeableAddressListItem(
        address = address,
        showSetDefault = showSetDefault,
        revealWidth = revealWidth,
        onEditClick = onEditClick,
        onSetDefaultClick = onSetDefaultClick,
        onDeleteClick = onDeleteClick,
    )
}

@Composable
private fun SwipeableAddressListItem(
    address: AddressNewUi,
    showSetDefault: Boolean,
    revealWidth: Dp,
    onEditClick: (AddressNewUi) -> Unit,
    onSetDefaultClick: (AddressNewUi) -> Unit,
    onDeleteClick: (String?) -> Unit,
) {
    val density = LocalDensity.current
    // Anchors are expressed in pixels, so the dp reveal width is converted using the current
    // density.
    val revealPx = with(density) { revealWidth.toPx() }

    // The state is keyed on revealPx, so when the width changes it is recreated and snaps back to
    // Settled. That happens, for example, when an address becomes the default and loses its second
    // action.
    val draggableState = remember(revealPx) {
        AnchoredDraggableState(
            initialValue = AddressSwipeAnchor.Settled,
            anchors = DraggableAnchors {
                AddressSwipeAnchor.Settled at 0f
                // The anchor is negative, so the content slides left and uncovers the actions,
                // which are packed against the right edge.
                AddressSwipeAnchor.Revealed at -revealPx
            }
        )
    }

    // With a threshold of half the distance, a slow release settles at whichever anchor is nearer.
    // With revealPx 300, a release after 160 px of drag ends Revealed, while 140 px springs back
    // to Settled.
    val flingBehavior = AnchoredDraggableDefaults.flingBehavior(
        state = draggableState,
        positionalThreshold = { totalDistance -> totalDistance * 0.5f }
    )

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The actions are composed first, so they sit underneath the content. matchParentSize
        // gives them exactly the content row's height without driving the Box's size.
        AddressSwipeActions(
            modifier = Modifier.matchParentSize(),
            showSetDefault = showSetDefault,
            onSetDefault = { onSetDefaultClick(address) },
            onDelete = { onDeleteClick(address.id) }
        )

        AddressListItemContent(
            ui = address,
            onEditClick = onEditClick,
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // The offset is read inside the layout-phase lambda, so drag frames move the
                    // row without recomposing it. The anchors are supplied at construction, so
                    // requireOffset has a value at the first layout.
                    IntOffset(
                        x = draggableState.requireOffset().toInt(),
                        y = 0
                    )
                }
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    flingBehavior = flingBehavior
                )
                .background(colorResource(id = R.color.color_white))
        )
    }
}

@Composable
private fun AddressListItemContent(
    ui: AddressNewUi,
    onEditClick: (AddressNewUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The keys are exactly the three fields formatAddressDetails reads, so the text is rebuilt
    // only when one of them changes.
    val addressDetails = remember(ui.door, ui.floor, ui.apartment) {
        formatAddressDetails(ui)
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.dimen_16)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ui.fullAddress,
                    color = colorResource(id = R.color.black),
                    style = MaterialTheme.typography.bodyMedium
                )

                // When the details are empty, the second line and its top padding are skipped
                // entirely.
                if (addressDetails.isNotEmpty()) {
                    Text(
                        text = addressDetails,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_8)),
                        color = colorResource(id = R.color.gray_8b929e),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            IconButton(
                onClick = { onEditClick(ui) },
                content = {}
            )
        }

        // The default address gets a divider and a label beneath its main row instead of a
        // set-default action.
        if (ui.isFavorite) {
            HorizontalDivider(
                color = colorResource(id = R.color.white_f1f4f9)
            )

            Text(
                text = stringResource(id = R.string.my_addresses_address_by_default),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.dimen_16),
                    vertical = dimensionResource(id = R.dimen.dimen_12)
                ),
                color = colorResource(id = R.color.blue_3578FF),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Keeps only the non-null parts, in the order door, floor, apartment, and joins them with commas.
 * Door 2, floor null and apartment 15 gives "подъезд 2, квартира 15". When all three are null, the
 * result is an empty string.
 */
private fun formatAddressDetails(address: AddressNewUi): String =
    buildList {
        address.door?.let { add("подъезд $it") }
        address.floor?.let { add("этаж $it") }
        address.apartment?.let { add("квартира $it") }
    }.joinToString(", ")

@Composable
private fun AddressSwipeActions(
    modifier: Modifier = Modifier,
    showSetDefault: Boolean,
    onSetDefault: () -> Unit,
    onDelete: () -> Unit,
) {
    // End arrangement packs the columns to the right edge, under the revealed area. The red row
    // background fills any width to their left.
    Row(
        modifier = modifier.background(colorResource(id = R.color.red)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Set-default is placed before delete, so delete always sits at the far right edge and is
        // uncovered first while dragging.
        if (showSetDefault) {
            SwipeActionColumn(
                backgroundColor = colorResource(id = R.color.blue_3578FF),
                iconRes = R.drawable.ic_default_address,
                text = stringResource(id = R.string.my_addresses_by_default),
                spacing = dimensionResource(id = R.dimen.dimen_6),
                onClick = onSetDefault
            )
        }

        SwipeActionColumn(
            backgroundColor = colorResource(id = R.color.red),
            iconRes = R.drawable.ic_delete,
            text = stringResource(id = R.string.delete),
            spacing = dimensionResource(id = R.dimen.dimen_12),
            onClick = onDelete
        )
    }
}

@Composable
private fun SwipeActionColumn(
    backgroundColor: Color,
    iconRes: Int,
    text: String,
    spacing: Dp,
    onClick: () -> Unit
) {
    // The fixed width matches actionWidth from MyAddressListItem. fillMaxHeight takes the height
    // the parent gets from matchParentSize.
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.dimen_75))
            .fillMaxHeight()
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_6),
                vertical = dimensionResource(id = R.dimen.dimen_8)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_20)),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(spacing))

        Text(
            text = text,
            color = colorResource(id = R.color.color_white),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = dimensionResource(id = R.dimen.text_min_10).value.sp,
                lineHeight = dimensionResource(id = R.dimen.text_min_12).value.sp
            )
        )
    }
}

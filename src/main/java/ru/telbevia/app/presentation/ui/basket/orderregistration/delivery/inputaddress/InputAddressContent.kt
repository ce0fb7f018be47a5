/*
 * Renders the delivery-address form for order registration and turns what the user enters into an
 * AddressNewUi. InputAddressContent seeds local saveable state from uiState.address and shows the
 * full address with a change action. Unless the private-house switch is on, it also shows
 * apartment, entrance, floor, intercom and elevator inputs, built from UnderlineTextField and
 * UnderlineDropdownField. Loading and the apartment error flag arrive through uiState, while field
 * edits stay local until the bottom button is pressed. At that point buildAddress merges the local
 * values into a copy of the address and hands it to onAddAddressClick.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import ru.telbevia.app.R
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * Stateful form body. The caller supplies state and callbacks, and the composable keeps the typed
 * field values itself. changeAddress and onApartmentChanged carry no data. onPrivateHouseChecked
 * gets the new switch value. onAddAddressClick gets the merged address only when uiState.address
 * is not null.
 */
@Composable
fun InputAddressContent(
    modifier: Modifier = Modifier,
    uiState: InputAddressScreenContract.UiState,
    changeAddress: () -> Unit,
    onPrivateHouseChecked: (Boolean) -> Unit,
    onApartmentChanged: () -> Unit,
    onAddAddressClick: (AddressNewUi) -> Unit
) {
    // Address may be null. In that case every field starts empty, the full-address line shows an
    // empty string, and the submit button does nothing when pressed.
    val address = uiState.address
    val colorLightAlpha200 = colorResource(R.color.gray_ced2d9)
    val colorPrimary = colorResource(R.color.black)
    val colorAlpha80 = colorResource(R.color.color_black_alpha80)
    val fieldDescriptionTitle = stringResource(R.string.input_address_fulladdress_field_hint_title)
    val colorBlue = colorResource(R.color.blue_3578FF)
    val colorGrayLight = colorResource(R.color.gray_e2e4e8)
    val noTitle = stringResource(R.string.filter_radio_no)
    val yesTitle = stringResource(R.string.filter_radio_yes)
    val invalidError = stringResource(R.string.input_address_field_empty_error)
    val apartmentTitle = stringResource(R.string.input_address_apartment_field_hint_title)
    val entranceTitle = stringResource(R.string.input_address_entrance_field_hint_title)
    val floorTitle = stringResource(R.string.input_address_floor_field_hint_title)
    val intercomTitle = stringResource(R.string.input_address_intercome_field_hint_title)
    val elevatorTitle = stringResource(R.string.input_address_elevator_field_hint_title)
    val switchTitle = stringResource(R.string.input_address_private_house_switch_title)
    // The button label depends only on uiState.hasAddressId(). It picks the "change" string when
    // that returns true and the "add" string otherwise.
    val buttonTitle = stringResource(
        if (uiState.hasAddressId()) R.string.changeAddress else R.string.addAddress
    )
    val dimen4 = dimensionResource(R.dimen.dimen_4)
    val dimen8 = dimensionResource(R.dimen.dimen_8)
    val dimen16 = dimensionResource(R.dimen.dimen_16)
    val colorBackground = colorResource(R.color.gray_F1F1F1)
    val backgroundContent = colorResource(R.color.white_FFFFFF)
    // Keying rememberSaveable on address discards the typed value and reseeds it whenever a
    // different address object arrives. Within one address, edits survive recomposition and
    // configuration changes. The same applies to entrance, floor and intercom below.
    var apartment by rememberSaveable(address) {
        mutableStateOf(address?.apartment ?: "")
    }
    var entrance by rememberSaveable(address) {
        mutableStateOf(address?.door ?: "")
    }
    var floor by rememberSaveable(address) {
        mutableStateOf(address?.floor ?: "")
    }
    var intercom by rememberSaveable(address) {
        mutableStateOf(address?.intercom ?: "")
    }
    // The stored value is the display text, not a Boolean. It starts as yesTitle when
    // address.elevator is true and empty otherwise. It is also keyed on yesTitle so that a changed
    // string resource reseeds it, since buildAddress later compares this text against yesTitle.
    var elevatorText by rememberSaveable(address, yesTitle) {
        mutableStateOf(
            if (address?.elevator == true) yesTitle else ""
        )
    }
    // Seeded from the address and then owned locally. The switch writes it, and both the
    // visibility of the apartment block and the branch taken in buildAddress read it.
    var isPrivateHouse by rememberSaveable(address) {
        mutableStateOf(address?.isPrivateHouse ?: false)
    }

    val focusManager = LocalFocusManager.current
    // Used only for the outer tap target so it can be made clickable without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping any empty area of the screen clears focus, which hides the keyboard. indication =
    // null keeps that tap invisible.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorBackground)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { focusManager.clearFocus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Modifier order matters here. The first top padding sits outside the background, so a
        // strip of colorBackground shows above the white card. The later paddings sit inside it
        // and inset the content within the white area.
        Column(
            modifier = Modifier
                .padding(top = dimen16)
                .verticalScroll(rememberScrollState())
                .background(backgroundContent)
                .padding(horizontal = dimen16)
                .padding(top = dimen16, bottom = dimen8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = fieldDescriptionTitle,
                    color = colorLightAlpha200,
                    style = MaterialTheme.typography.bodySmall
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimen4)
                        .padding(bottom = dimen8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows fullAddress exactly as received. The entrance suffix is removed only
                    // when the address is submitted.
                    Text(
                        text = address?.fullAddress ?: "",
                        modifier = Modifier.weight(1f),
                        color = colorPrimary,
                        maxLines = 6,
                        minLines = 2,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Only signals the caller. The new address is expected to come back through
                    // uiState, which then reseeds every field because of the address keys above.
                    TextButton(
                        onClick = changeAddress,
                        colors = ButtonDefaults.textButtonColors(contentColor = colorBlue)
                    ) {
                        Text(text = stringResource(R.string.input_address_address_change_title))
                    }
                }

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = TextFieldDefaults.UnfocusedIndicatorThickness,
                    color = colorGrayLight
                )
            }

            // Hiding this block does not clear apartment, entrance, floor, intercom or
            // elevatorText. Switching the private-house flag back shows the earlier values again.
            // buildAddress ignores them while isPrivateHouse is true.
            AnimatedVisibility(
                visible = !isPrivateHouse,
                enter = expandVertically(animationSpec = tween(300)) + fadeIn(
                    animationSpec = tween(300)
                ),
                exit = shrinkVertically(animationSpec = tween(300)) + fadeOut(
                    animationSpec = tween(300)
                )
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimen16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The error display is driven entirely by uiState.showApartmentError.
                        // After each accepted edit the caller is notified through
                        // onApartmentChanged, so clearing the error is the caller's decision. With
                        // digitsOnly, typing "12a" stores "12".
                        UnderlineTextField(
                            value = apartment,
                            onValueChange = {
                                apartment = it
                                onApartmentChanged()
                            },
                            modifier = Modifier.weight(1f),
                            label = apartmentTitle,
                            isError = uiState.showApartmentError,
                            supportingText = if (uiState.showApartmentError) invalidError else null,
                            digitsOnly = true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )
                        )
                        // Entrance, floor and apartment all strip non-digits. They have no length
                        // cap beyond the Int.MAX_VALUE default.
                        UnderlineTextField(
                            value = entrance,
                            onValueChange = { entrance = it },
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = dimen8), label = entranceTitle,
                            digitsOnly = true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )
                        )
                        UnderlineTextField(
                            value = floor,
                            onValueChange = { floor = it },
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = dimen8),
                            label = floorTitle,
                            digitsOnly = true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimen16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Free text capped at 10 characters. An edit that would make it 11 or more
                        // is dropped whole rather than truncated, so a long paste leaves the field
                        // unchanged.
                        UnderlineTextField(
                            value = intercom,
                            onValueChange = { intercom = it },
                            modifier = Modifier.weight(1f),
                            label = intercomTitle,
                            maxLength = 10,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            )
                        )
                        // Offers the no and yes strings in that order. Only an exact match with
                        // yesTitle later becomes elevator = true, so choosing no and never
                        // choosing anything both give false.
                        UnderlineDropdownField(
                            value = elevatorText,
                            onValueChange = { elevatorText = it },
                            options = listOf(noTitle, yesTitle),
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = dimen8),
                            label = elevatorTitle
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimen16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = switchTitle,
                    modifier = Modifier.weight(1f),
                    color = colorAlpha80,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Updates local state first so the fields animate out immediately, then reports
                // the new value to the caller.
                Switch(
                    checked = isPrivateHouse,
                    onCheckedChange = {
                        isPrivateHouse = it
                        onPrivateHouseChecked(it)
                    },
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = colorBlue,
                        uncheckedTrackColor = colorBackground
                    )
                )
            }
        }

        // Takes up the leftover height so the button sits at the bottom of the screen whenever the
        // form is shorter than the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Reads the current local values at click time rather than at composition time. When
        // address is null the let block is skipped and no callback fires.
        AddAddressButton(
            isLoading = uiState.isLoading,
            text = buttonTitle,
            onClick = {
                address?.let { target ->
                    onAddAddressClick(
                        buildAddress(
                            ui = target,
                            apartment = apartment,
                            entrance = entrance,
                            floor = floor,
                            intercom = intercom,
                            elevatorText = elevatorText,
                            elevatorYes = yesTitle,
                            isPrivateHouse = isPrivateHouse
                        )
                    )
                }
            }
        )

    }

}

/**
 * Merges the form values into a copy of ui, leaving every field not named here unchanged. Both
 * branches strip the entrance suffix from fullAddress and set isPrivateHouse explicitly.
 */
private fun buildAddress(
    ui: AddressNewUi,
    apartment: String,
    entrance: String,
    floor: String,
    intercom: String,
    elevatorText: String,
    elevatorYes: String,
    isPrivateHouse: Boolean
): AddressNewUi {
    // For example, "Main St 5, подъезд 12" becomes "Main St 5". Text without the pattern is
    // returned unchanged.
    val cleared = ui.fullAddress.stripEntranceSuffix()
    // For a private house, apartment, door, floor and intercom are forced to null and elevator to
    // false. This happens regardless of what is still held in the hidden fields.
    return if (isPrivateHouse) {
        ui.copy(
            fullAddress = cleared,
            apartment = null,
            door = null,
            floor = null,
            intercom = null,
            elevator = false,
            isPrivateHouse = true
        )
    } else {
        // Blank inputs become null instead of empty strings. Entrance maps onto the door property.
        // With elevatorText equal to yesTitle the result has elevator = true, and with noTitle or
        // "" it has elevator = false.
        ui.copy(
            fullAddress = cleared,
            apartment = apartment.blankToNull(),
            door = entrance.blankToNull(),
            floor = floor.blankToNull(),
            intercom = intercom.blankToNull(),
            elevator = elevatorText == elevatorYes,
            isPrivateHouse = false
        )
    }
}

/**
 * Matches the literal text ", подъезд " followed by one to three digits, including the leading
 * comma and space. replace removes every occurrence, not only a trailing one.
 */
private val entranceSuffixRegex = Regex(", подъезд \\d{1,3}")

private fun String.stripEntranceSuffix(): String =
    replace(entranceSuffixRegex, "")

/**
 * ifBlank treats whitespace-only strings as blank too, so "  " becomes null just as "" does.
 */
private fun String.blankToNull(): String? = this.ifBlank { null }

/**
 * A read-only UnderlineTextField that opens a menu of options. Choosing an item reports that
 * option's text through onValueChange. enabled only controls whether the anchor reacts to taps.
 * Styling and error display come from UnderlineTextField.
 */
@Composable
fun UnderlineDropdownField(
    value: String,
    onValueChange: (String) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier,
    label: String = "",
    isError: Boolean = false,
    supportingText: String? = null,
    enabled: Boolean = true
) {
    // Plain remember, not rememberSaveable, so an open menu closes after a configuration change.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // The PrimaryNotEditable anchor makes a tap on the field toggle expanded through
        // onExpandedChange. The field itself never edits its value, which is why its change
        // handler is empty.
        UnderlineTextField(
            value = value,
            onValueChange = { /* readOnly */ },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
            readOnly = true,
            label = label,
            isError = isError,
            supportingText = supportingText
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = colorResource(R.color.gray_F9F9F9)
        ) {
            // Each item reports its own string and then closes the menu. The value only changes
            // through this path.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onValueChange(option)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Single-line text field with an underline, built on BasicTextField and the Material decoration
 * box. Filtering is applied before onValueChange is called: digits first, then the length limit.
 * The optional supportingText appears below in the error color whenever it is non-empty, whatever
 * isError says.
 */
@Composable
fun UnderlineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    label: String = "",
    isError: Boolean = false,
    supportingText: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    digitsOnly: Boolean = false ,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {

    // Shared by BasicTextField and DecorationBox so that focus changes reach the decoration, which
    // then switches the label and underline to their focused colors.
    val interactionSource = remember { MutableInteractionSource() }
    val colorHint = colorResource(R.color.gray_ced2d9)
    val colorBlack = colorResource(R.color.black)
    val underlineColor = colorResource(R.color.gray_e2e4e8)
    val colorCursor = colorResource(R.color.red)
    val colorError = colorResource(R.color.color_red_last)
    val dimen0 = dimensionResource(R.dimen.dimen_0)
    val dimen4 = dimensionResource(R.dimen.dimen_4)

    // Containers are transparent in every state, so only the underline and the label carry state
    // color. Focused and error states both use colorError for the indicator and the label.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = colorBlack,
        unfocusedTextColor = colorBlack,
        errorTextColor = colorError,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = colorError,
        errorCursorColor = colorError,
        focusedIndicatorColor = colorError,
        unfocusedIndicatorColor = underlineColor,
        disabledIndicatorColor = underlineColor,
        errorIndicatorColor = colorError,
        focusedLabelColor = colorError,
        unfocusedLabelColor = colorHint,
        errorLabelColor = colorError,
        errorSupportingTextColor = colorError
    )

    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Order matters: non-digits are removed first, then the length is checked. With digitsOnly
        // and maxLength 3, pasting "1a2b34" filters to "1234", and that is rejected because it is
        // longer than 3. A rejected edit is never passed on, so the field keeps its previous text.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                val filtered = if (digitsOnly) newValue.filter { it.isDigit() } else newValue
                // фильтр по digitsOnly уже применён выше
                if (filtered.length <= maxLength) onValueChange(filtered)
            },
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = colorBlack
            ),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colorCursor),
            decorationBox = { innerTextField: @Composable () -> Unit ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = if (label.isNotEmpty()) {
                        {
                            // The label slot is only supplied when label is non-empty. Passing
                            // null leaves out the floating label entirely.
                            Text(label)
                        }
                    } else null,
                    colors = colors,
                    contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                        start = dimen0,
                        end = dimen0
                    )
                )
            }
        )

        // Shown for any non-empty supportingText, independent of isError. The apartment field
        // keeps the two in step by passing text only while its error flag is set.
        if (!supportingText.isNullOrEmpty()) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(top = dimen4),
                color = colorError,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Full-width submit button fixed to the bottom above the navigation bar. While isLoading is true
 * it shows a spinner instead of the text and ignores clicks.
 */
@Composable
private fun AddAddressButton(
    isLoading: Boolean,
    text: String,
    onClick: () -> Unit
) {
    val dimen0 = dimensionResource(R.dimen.dimen_0)
    val dimen4 = dimensionResource(R.dimen.dimen_4)
    val dimen16 = dimensionResource(R.dimen.dimen_16)
    val dimen34 = dimensionResource(R.dimen.dimen_34)
    val dimen50 = dimensionResource(R.dimen.dimen_50)
    // Reads the dimension's numeric value and reuses it as sp, so the text scales with the font
    // setting rather than being fixed in dp.
    val sizeLarge = dimensionResource(R.dimen.text_middle_18).value.sp
    val colorRed = colorResource(R.color.color_red_last)
    val colorWhitePrimary = colorResource(R.color.color_white_primary)


    // Disabled while loading. The disabled colors equal the enabled ones, so the button does not
    // grey out and the spinner alone signals that work is in progress.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = dimen16, vertical = dimen16),
        enabled = !isLoading,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_4)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorRed,        // фон
            contentColor = colorWhitePrimary,         // основной цвет
            disabledContainerColor = colorRed,
            disabledContentColor = colorWhitePrimary
        ),
        contentPadding = PaddingValues(dimen0)
    ) {
        // фиксируем высоту кнопки
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen50),
            contentAlignment = Alignment.Center
        ) {
            // The content box has a fixed height, so switching between the spinner and the text
            // does not change the button's size.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimen34),
                    strokeWidth = dimen4,
                    color = colorResource(R.color.white_FFFFFF)
                )
            } else {
                Text(
                    text = text,
                    fontSize = sizeLarge
                )
            }
        }
    }
}

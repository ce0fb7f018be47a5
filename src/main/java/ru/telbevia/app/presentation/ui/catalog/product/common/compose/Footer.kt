/*
 * Draws the bottom action bar of a product screen from a FooterState value. footer chooses one
 * layout per state subtype: a single full-width button for the add, unavailable and consultation
 * states, or a checkout button next to a quantity stepper once the item is in the cart. Click
 * callbacks are passed down unchanged, except that taps made while a cart request is in progress
 * (inCartProgress) are dropped here. During that progress, looping Lottie animations replace the
 * stepper count and the add button's label.
 */
package ru.telbevia.app.presentation.ui.catalog.product.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telbevia.app.R
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState

/**
 * Lays out the in-cart state as one row. The checkout button takes the width left over, and the
 * stepper is only as wide as its content.
 */
@Composable
private fun counterFooter(
    state: FooterState.AvailableAdded,
    onToCartClick: () -> Unit,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this button all the row width not used by the spacer and the stepper,
        // so a long label shrinks only this button.
        cartCheckoutButton(
            text = state.topLineBtnText,
            subText = state.bottomLineBtnText,
            onClick = onToCartClick,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dimen_8)))
        // Both stepper callbacks check inCartProgress before calling through, so repeated taps
        // during a pending update are dropped. The checkout click above has no such check and
        // still fires during progress.
        quantitySelector(
            text = state.countBtnLabel,
            inProgress = state.inCartProgress,
            iconTint = colorResource(state.increaseCartQuantityColorResId),
            onIncrementClick = {
                if (!state.inCartProgress) {
                    onIncrementClick()
                }
            },
            onDecrementClick = {
                if (!state.inCartProgress) {
                    onDecrementClick()
                }
            },
        )
    }
}

/**
 * Public entry point. Every branch is drawn inside a fixed-height white box with horizontal and
 * vertical padding, so switching states never changes the bar's height.
 */
@Composable
fun footer(
    state: FooterState,
    onCallManagerClick: () -> Unit,
    onRecordFormConsultationClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onIncrementQuantityClick: () -> Unit,
    onDecrementQuantityClick: () -> Unit,
    onToCartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(footerHeight))
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(R.dimen.dimen_16),
                vertical = dimensionResource(R.dimen.dimen_8),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Any FooterState subtype not listed here reaches else and leaves an empty white bar of
        // the same height. Only AvailableNotAdded passes a click lock, taken from inCartProgress.
        // NotAvailable is shown disabled with a no-op click.
        when (state) {
            is FooterState.AvailableNotAdded -> mainFooterButton(
                text = state.topLineBtnText,
                enabled = true,
                subText = state.bottomLineBtnText,
                onClick = { onAddToCartClick() },
                isClickLocked = state.inCartProgress,
            )

            is FooterState.NotAvailable -> mainFooterButton(
                text = state.mainBtnLabel,
                enabled = false,
                onClick = {},
            )

            is FooterState.RecordFormConsultation -> mainFooterButton(
                text = state.mainBtnLabel,
                enabled = true,
                onClick = onRecordFormConsultationClick,
            )

            is FooterState.AvailableAdded -> counterFooter(
                state = state,
                onToCartClick = onToCartClick,
                onIncrementClick = onIncrementQuantityClick,
                onDecrementClick = onDecrementQuantityClick,
            )

            else -> Unit
        }
    }
}

/**
 * Zero content padding lets the inner Box fill the whole button, so the one- or two-line label is
 * centred on the full button area, not on a padded inset.
 */
@Composable
private fun cartCheckoutButton(
    text: String,
    subText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(buttonHeight)),
        shape = RoundedCornerShape(dimensionResource(buttonCornerRadius)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.red_hoff),
            contentColor = colorResource(R.color.white_FFFFFF),
        ),
        contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_0)),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            buttonText(
                text = text,
                subText = subText,
            )
        }
    }
}

/**
 * Shows minus, a fixed-width centre slot and plus. Because the slot's width does not depend on its
 * content, swapping the count text for the animation does not move the icons. Only the plus icon
 * gets iconTint. The minus icon keeps Color.Unspecified, so it draws in its drawable's own
 * colours.
 */
@Composable
private fun quantitySelector(
    text: String,
    inProgress: Boolean,
    iconTint: Color,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(dimensionResource(buttonHeight))
            .background(
                color = colorResource(R.color.gray_F1F1F1),
                shape = RoundedCornerShape(dimensionResource(buttonCornerRadius)),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        quantityIconButton(
            iconRes = R.drawable.ic_minus_redesign,
            onClick = onDecrementClick,
        )
        Box(
            modifier = Modifier
                .width(dimensionResource(quantityProgressSize))
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // The progress animation and the count text are never shown together. The count
            // reappears as soon as inProgress becomes false.
            if (inProgress) {
                quantityProgress()
            } else {
                quantityText(text = text)
            }
        }
        quantityIconButton(
            iconRes = R.drawable.ic_plus_redesign,
            onClick = onIncrementClick,
            tint = iconTint,
        )
    }
}

/**
 * Stacks a medium main line over an optional smaller line. Each Text is capped at one line, so
 * long labels are cut off rather than wrapping and pushing past the fixed button height.
 */
@Composable
private fun buttonText(
    text: String,
    subText: String,
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_2)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Font size and line height come from a dimension resource's numeric value reinterpreted
        // as sp. For example, a resource of 16dp yields 16sp, which then follows the user's font
        // scale.
        Text(
            text = text,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
            fontSize = dimensionResource(R.dimen.text_middle_16).value.sp,
            lineHeight = dimensionResource(R.dimen.text_middle_16).value.sp,
            maxLines = 1,
        )

        // An empty subText omits the second Text entirely, so the main line sits alone at the
        // centre. mainFooterButton defaults subText to "" for exactly this case.
        if (subText.isNotEmpty()) {
            Text(
                text = subText,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(R.dimen.text_min_12).value.sp,
                lineHeight = dimensionResource(R.dimen.text_min_12).value.sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun quantityText(
    text: String,
) {
    Text(
        text = text,
        color = colorResource(R.color.black),
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = dimensionResource(R.dimen.text_middle_16).value.sp,
    )
}

/**
 * rememberLottieComposition keeps the loaded composition across recompositions. IterateForever
 * loops the animation for as long as it stays in the tree, which lasts while the selector's
 * inProgress is true.
 */
@Composable
private fun quantityProgress(
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.cart_quantity_progress_redesign),
    )

    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        modifier = modifier.size(dimensionResource(quantityProgressSize)),
    )
}

/**
 * Differs from quantityProgress in its raw resource and in having no built-in size. The caller's
 * modifier decides the size, and mainFooterButton makes it fill the button and clips it to the
 * rounded shape.
 */
@Composable
private fun cartButtonProgress(
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.cart_quantity_progress_product_details),
    )

    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        modifier = modifier,
    )
}

/**
 * enabled controls the Button's own disabled colours and clickability. isClickLocked is separate:
 * the button keeps its enabled colours but ignores taps and shows the animation. For example,
 * AvailableNotAdded with inCartProgress true gives enabled = true and a visible animation, while
 * taps do nothing.
 */
@Composable
private fun mainFooterButton(
    text: String,
    enabled: Boolean,
    subText: String = "",
    isClickLocked: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lock is checked inside the Button's onClick, so the press is still received but the
    // callback is skipped.
    Button(
        onClick = {
            if (!isClickLocked) {
                onClick()
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(buttonHeight)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(buttonCornerRadius)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.red_hoff),
            contentColor = colorResource(R.color.white_FFFFFF),
            disabledContainerColor = colorResource(R.color.gray_f5f7f7),
            disabledContentColor = colorResource(R.color.gray_C0C0C0),
        ),
        contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_0)),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The lock also decides the content, so a locked button never shows its label text.
            if (isClickLocked) {
                cartButtonProgress(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(dimensionResource(buttonCornerRadius))),
                )
            } else {
                buttonText(
                    text = text,
                    subText = subText,
                )
            }
        }
    }
}

/**
 * Draws an icon inside a strip as tall as the parent row and of fixed width, so the whole strip is
 * the touch target. indication = null removes any visual press feedback. The remembered
 * MutableInteractionSource keeps one source per button across recompositions.
 */
@Composable
private fun quantityIconButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .width(dimensionResource(quantityButtonWidth))
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services get no label for these icons.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = tint,
        )
    }
}

/**
 * These values are resource ids, not sizes. Each call site resolves them with dimensionResource
 * during composition.
 */
private val footerHeight = R.dimen.dimen_64
private val buttonHeight = R.dimen.dimen_48
private val buttonCornerRadius = R.dimen.dimen_50
private val quantityButtonWidth = R.dimen.dimen_36
/**
 * quantityProgressSize is used both for the centre slot's width and for the quantity animation's
 * size, so the animation exactly fills that slot's width.
 */
private val quantityProgressSize = R.dimen.dimen_48

/*
 * Draws a pickup point's details inside a card with rounded top corners. PvzDetailContent reads
 * the UiState and always composes PvzDetailBody. When no point has loaded yet, it passes a blank
 * placeholder and makes the body fully transparent, so the card keeps its measured size. The body
 * shows an operator logo and name header with a close button, then address, optional metro,
 * schedule, optional phone and a return note. Unless the screen was opened from product detail, it
 * ends with an apply button. That button reports the order UID and shows a looping animation while
 * loading.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import ru.telbevia.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telbevia.domain.models.data.pickup.PointDetailResponse

private val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_24)),
        tint = colorResource(id = R.color.gray_8b929e)
    )
}

// Placeholder laid out (invisibly) while the point details are not loaded yet
private val emptyData = PointDetailResponse.Data(
    pointId = "",
    addressFull = "",
    operatorId = "",
    latitude = 0.0,
    longitude = 0.0,
    nameInternalFull = "",
)

@Composable
internal fun PvzDetailContent(
    modifier: Modifier = Modifier,
    uiState: PvzDetailScreenContract.UiState,
    orderUID: String,
    onCloseClick: () -> Unit,
    onApplyClick: (String) -> Unit
) {
    // The body stays in the layout and is only faded out. With point null, alpha is 0, so the
    // invisible placeholder still gives the card its height.
    val contentAlpha = if (uiState.point != null) 1f else 0f
    // The spinner is shown only before the first point arrives. For example, point null and
    // isLoading true gives a spinner over the blank card. Point present and isLoading true gives
    // no overlay, because loading then shows inside the apply button. Point null and isLoading
    // false leaves a blank card.
    val showLoader = uiState.point == null && uiState.isLoading
    // Clip comes before background so the white fill follows the rounded top corners. Reordering
    // them would paint square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.dimen_16),
                    topEnd = dimensionResource(id = R.dimen.dimen_16)
                )
            )
            .background(colorResource(id = R.color.white_FFFFFF)),
        contentAlignment = Alignment.TopStart
    ) {
        // isLoading is passed through so the apply button can switch to its progress state while
        // the loaded point stays visible.
        PvzDetailBody(
            point = uiState.point ?: emptyData,
            fromProductDetail = uiState.fromProductDetail,
            orderUID = orderUID,
            isLoading = uiState.isLoading,
            modifier = Modifier.alpha(contentAlpha),
            onCloseClick = onCloseClick,
            onApplyClick = onApplyClick
        )
        if (showLoader) {
            // matchParentSize takes the Box's size, which the body has already set, so the spinner
            // centres over the whole card without changing its measurement.
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = colorResource(id = R.color.ui_primary_red)
                )
            }
        }
    }
}

/**
 * The icon and text row used for address, schedule and phone. The text starts at 8 dp icon padding
 * + 24 dp icon + 14 dp spacing = 46 dp past the row's own start.
 */
@Composable
private fun PvzInfoRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_14)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dimen_8))
                .size(dimensionResource(R.dimen.dimen_24)),
            tint = colorResource(R.color.color_black),
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Lays out the point's fields top to bottom, start-aligned. When point is the placeholder, every
 * field renders empty but still takes up space.
 */
@Composable
private fun PvzDetailBody(
    point: PointDetailResponse.Data,
    fromProductDetail: Boolean,
    orderUID: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onApplyClick: (String) -> Unit
) {
    // The button animation is loaded and remembered on every composition, not only while loading,
    // so it is ready as soon as isLoading turns true.
    val buttonComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.button_progress_white)
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.dimen_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A small 40 by 4 dp rounded gray bar. It is the only child centred horizontally in the
        // otherwise start-aligned column.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(
                    width = dimensionResource(id = R.dimen.dimen_40),
                    height = dimensionResource(id = R.dimen.dimen_4)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dimen_2)))
                .background(color = colorResource(id = R.color.gray_ced2d9))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_4),
                    top = dimensionResource(id = R.dimen.dimen_20),
                    end = dimensionResource(id = R.dimen.dimen_4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo depends only on operatorId, so any unknown id still gets a drawable from
            // the fallback branch.
            Image(
                painter = painterResource(id = getOperatorLogoRes(point.operatorId)),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dimen_36))
            )
            // weight(1f) gives the title all width left between the logo and the close button, so
            // the button is never pushed off. Long names are ellipsized after two lines.
            Text(
                text = stringResource(R.string.pvz_point_name, point.nameInternalFull, point.pointId),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.dimen_10)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
            // Clip to CircleShape comes before background so the gray fill is a 40 dp circle
            // behind the close icon.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dimen_4))
                    .size(dimensionResource(R.dimen.dimen_40))
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.gray_F1F1F1)),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_default),
                        contentDescription = null,
                    )
                }
            )
        }
        PvzInfoRow(
            iconRes = R.drawable.ic_location_black,
            text = point.addressFull,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dimen_4),
                top = dimensionResource(R.dimen.dimen_20),
                end = dimensionResource(R.dimen.dimen_4),
            )
        )
        // The metro row appears only for a non-null, non-empty station. Its 52 dp start puts it 2
        // dp past the info rows' text column (4 + 46 = 50 dp).
        if (!point.metroStation.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_52),
                        top = dimensionResource(id = R.dimen.dimen_2),
                        end = dimensionResource(id = R.dimen.dimen_4)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_metro_logo),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dimen_16)),
                    tint = Color.Unspecified
                )
                Text(
                    text = point.metroStation.orEmpty(),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.dimen_4)),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Unlike phone, the schedule row is always drawn. A null schedule gives an icon with empty
        // text.
        PvzInfoRow(
            iconRes = R.drawable.ic_clock_redisign,
            text = point.schedule.orEmpty(),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dimen_4),
                top = dimensionResource(R.dimen.dimen_16),
                end = dimensionResource(R.dimen.dimen_4),
            )
        )
        // The phone row is skipped only when phone is null. An empty string still draws the icon
        // with no text.
        point.phone?.let { phone ->
            PvzInfoRow(
                iconRes = R.drawable.ic_phone,
                text = phone,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dimen_4),
                    top = dimensionResource(R.dimen.dimen_16),
                    end = dimensionResource(R.dimen.dimen_4),
                )
            )
        }
        // A 50 dp start lines this note up with the info rows' text: 4 dp row padding + 8 dp icon
        // padding + 24 dp icon + 14 dp spacing.
        Text(
            text = stringResource(R.string.about_return_pvz),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dimen_50),
                top = dimensionResource(R.dimen.dimen_8),
                end = dimensionResource(R.dimen.dimen_4)
            ),
            style = MaterialTheme.typography.bodyMedium
        )
        // When opened from product detail, no apply button is shown and onApplyClick is never
        // called.
        if (!fromProductDetail) {
            // The callback gets the orderUID passed in, not anything from the point. The disabled
            // colours match the enabled ones, so turning the button off while loading does not
            // change its look.
            Button(
                onClick = { onApplyClick(orderUID) },
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_50)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.dimen_24))
                    .height(dimensionResource(id = R.dimen.dimen_48)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.red_DA0916),
                    contentColor = colorResource(id = R.color.white_FFFFFF),
                    disabledContainerColor = colorResource(id = R.color.red_DA0916),
                    disabledContentColor = colorResource(id = R.color.white_FFFFFF)
                ),
                enabled = !isLoading
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // While loading, the looping animation takes the place of the label inside the
                    // same 48 dp button.
                    if (isLoading) {
                        LottieAnimation(
                            composition = buttonComposition,
                            modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_40)),
                            iterations = LottieConstants.IterateForever
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.pickup_here),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps a fixed set of known operator ids to their logos. Any other value, including casing
 * differences, falls back to the ic_pvz_logo_hoff drawable.
 */
private fun getOperatorLogoRes(operatorId: String): Int = when (operatorId) {
    "pochta" -> R.drawable.ic_pvz_logo_rus_post
    "yandex" -> R.drawable.ic_pvz_logo_yamarket
    "cdek" -> R.drawable.ic_pvz_logo_cdek
    "5post" -> R.drawable.ic_pvz_logo_5_post
    else -> R.drawable.ic_pvz_logo_hoff
}

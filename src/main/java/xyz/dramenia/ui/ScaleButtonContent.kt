/*
 * Draws one numbered, equally wide outlined button of a rating scale inside a row, colouring it
 * from the feedback store by selection and error state and reporting its index on click.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
public fun RowScope.ScaleButton(
    index: Int,
    selectedIndex: Int,
    callback: (value: Int) -> Unit,
) {
    val state = LocalFeedbackStore.current
    // Error state takes priority: when LocalErrorState is true, every button gets the error
    // border, even the selected one.
    val borderColor: Color = when {
        LocalErrorState.current.value -> {
            state.errorColor.toColor()
        }

        index == selectedIndex -> {
            state.linkColor.toColor()
        }

        else -> state.textSecondary.toColor()

    }
    // Only the selected button is filled, with linkColor; the others keep the default outlined
    // colours.
    val buttonColor: ButtonColors =
        if (index == selectedIndex) {
            ButtonDefaults.outlinedButtonColors(
                containerColor = state.linkColor.toColor(),
            )
        } else {
            ButtonDefaults.outlinedButtonColors()
        }
    val textColor = if (index == selectedIndex) {
        state.iconWhite
    } else {
        state.white
    }
    val textSize = state.smallTextSize
    // weight(1f) gives each button in the row an equal share of the width.
    val modifier = Modifier
        .weight(1f)
        .fillMaxHeight()
    OutlinedButton(
        onClick = remember(callback, index) { { callback(index) } },
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = buttonColor,
        contentPadding = PaddingValues(0.dp),
    ) {
        ButtonLabel(
            index.toString(),
            modifier = Modifier,
            fontSize = textSize,
            color = textColor,
        )
    }
}

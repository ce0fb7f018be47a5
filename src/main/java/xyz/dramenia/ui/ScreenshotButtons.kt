/*
 * Draws the screenshot field's bordered 112 dp box with two stacked buttons: the first runs the
 * receiver's takeClick, the second its attachClick. Each icon is rebuilt from fixed path data on
 * every composition and filled with the theme's primary colour. Nothing is drawn when the field
 * read from LocalScaleState has no screenshot captions.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The screenshot field's two buttons: take a screenshot (the field's create caption) and attach
 * one from the gallery (its upload caption).
 */
@Composable
fun ScreenshotFieldCallbacks.ScreenshotButtons() {
    // Returning here comes before any layout, so a field without captions gets no border either.
    val captions = LocalScaleState.current.screenshotCaptions ?: return
    val theme = LocalFeedbackStore.current
    Column(
        Modifier.fillMaxWidth().height(112.dp)
            .border(1.dp, theme.textDim.toColor(), RoundedCornerShape(theme.dividerSpacing.toDp))
    ) {
        // A caption missing from the server shows as an empty label; the button itself still
        // shows.
        FeedbackScreenshotButton(
            imageVector = screenshotIcon(CAMERA_PATH, theme.primaryColor),
            type = ScrollDirection.UP,
            buttonCaption = captions.createCaption.orEmpty(),
            actionClick = takeClick
        )
        FeedbackScreenshotButton(
            imageVector = screenshotIcon(IMAGE_PATH, theme.primaryColor),
            type = ScrollDirection.DOWN,
            buttonCaption = captions.uploadCaption.orEmpty(),
            actionClick = attachClick
        )
    }
}

private const val CAMERA_PATH =
    "M12,12m-3.2,0a3.2,3.2 0,1 1,6.4 0a3.2,3.2 0,1 1,-6.4 0M9,2L7.17,4L4,4c-1.1,0 -2,0.9 -2,2v12c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2L22,6c0,-1.1 -0.9,-2 -2,-2h-3.17L15,2L9,2zM12,17c-2.76,0 -5,-2.24 -5,-5s2.24,-5 5,-5 5,2.24 5,5 -2.24,5 -5,5z"
private const val IMAGE_PATH =
    "M21,19V5c0,-1.1 -0.9,-2 -2,-2H5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h14c1.1,0 2,-0.9 2,-2zM8.5,13.5l2.5,3.01L14.5,12l4.5,6H5l3.5,-4.5z"

/**
 * The path data uses a 24 by 24 viewport drawn at 24 dp, so one path unit is one dp; the colour's
 * int value is read when the icon is built.
 */
private fun screenshotIcon(path: String, color: IntValueSource): ImageVector =
    ImageVector.Builder("screenshot", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes(path), fill = SolidColor(Color(color.intValue)))
        .build()

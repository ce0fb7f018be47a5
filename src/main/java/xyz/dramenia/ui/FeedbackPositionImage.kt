/*
 * Places a header image above or below the supplied content, depending on the header position read
 * from LocalScaleState. When no header is set, or the position is neither top nor bottom, only the
 * content is shown. Tapping the image passes its url to create on the router from
 * NonImplementLocal.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackPositionImage(content: @Composable () -> Unit) {
    val clickHandler = NonImplementLocal.current.router
    val header = LocalScaleState.current.image

    // A null header fails both position checks and falls to the else branch, so the content is
    // shown alone.
    when (header?.position) {
        // The top variant adds 8dp of top padding. The bottom variant has only bottom padding,
        // because the content already sits above it.
        HeaderPosition.TopHeader -> {
            FeedbackImage(
                header.url,
                "",
                Modifier.wrapContentHeight()
                    .padding(top = 8.dp, bottom = 16.dp),
                Modifier.fillMaxSize().noRippleClickable {
                        clickHandler.create(header.url)
                    }.sizeIn(maxHeight = 240.dp),
                alignment = header.alignment.toAlignment(),
                scale = ContentScale.Inside
            )
            // The content is emitted after the image, so in a vertical parent it renders below the
            // header.
            content()
        }
        HeaderPosition.BottomHeader -> {
            content()
            FeedbackImage(
                header.url,
                "",
                Modifier.wrapContentHeight().padding(bottom = 16.dp),
                Modifier.fillMaxSize().noRippleClickable{
                        clickHandler.create(header.url)
                    }.sizeIn(maxHeight = 240.dp),
                alignment = header.alignment.toAlignment(),
                scale = ContentScale.Inside
            )
        }
        else -> {
            content()
        }
    }
}

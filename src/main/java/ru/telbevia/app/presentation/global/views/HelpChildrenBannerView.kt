/*
 * Card with no elevation and rounded corners that holds one full-width banner image and opens the
 * help page when tapped. After the first layout pass, the image's measured width sets a scale. The
 * card's own layout params are then set to the drawable's intrinsic size times that scale, so the
 * card keeps the image's proportions. The layout listener removes itself at once, so this sizing
 * runs only one time.
 */
package ru.telbevia.app.presentation.global.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import ru.telbevia.app.R
import ru.telbevia.core_ui.openUrl

import kotlin.math.roundToInt

class HelpChildrenBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    init {

        // Both elevation properties use the zero dimension, so the card casts no shadow.
        elevation = context.resources.getDimension(R.dimen.dimen_0)
        cardElevation = context.resources.getDimension(R.dimen.dimen_0)
        radius = context.resources.getDimension(R.dimen.dimen_8)

        ImageView(context).apply {
            
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            setImageResource(R.drawable.help_children_banner)

            // Once laid out, size the card to the image's aspect ratio
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Removed first so that setting layout params below does not run this listener
                    // again.
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    // Any exception inside is caught, so a failed resize leaves the card as it
                    // was.
                    runCatching {
                        (drawable)?.let { drawable ->

                            var scale = this@apply.width.toFloat() / drawable.intrinsicWidth.toFloat()

                            this@HelpChildrenBannerView.layoutParams =
                                this@HelpChildrenBannerView.layoutParams
                                    .apply {
                                        // Example: a 1000 by 400 drawable in an image 500 wide
                                        // gives scale 0.5, so the card becomes 500 by 200.
                                        width = (drawable.intrinsicWidth * scale).roundToInt()
                                        height = (drawable.intrinsicHeight * scale).roundToInt()
                                    }
                        }
                    }
                }
            })

        }.also { helpChildrenImg -> addView(helpChildrenImg) }

        setOnClickListener { context.openUrl(HELP_PAGE_URL) }
    }

    companion object {

        private const val HELP_PAGE_URL = "https://charity.example/help/"
    }
}

/*
 * Shows a bottom sheet that promotes AR fitting, and it does so as soon as the class is
 * constructed. The init block builds the dialog, loads an animated drawable into its image view
 * through Coil, wires the try-in-room button and shows the sheet. No reference to the dialog is
 * kept, so code can close it only through handleStartFitting.
 */
package ru.telbevia.app.presentation.ui.ar.advertising

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.app.R

class ArAdvertisingOnboardingBottomSheetDialog(
    context: Context,
    onStartFittingClicked: () -> Unit
) {

    init {
        BottomSheetDialog(context, R.style.CustomBottomSheetDialog).apply {
            setContentView(R.layout.bottom_dialog_advertising_ar_onboarding)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set before show() so the sheet opens fully expanded rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // findViewById returns null when the id is absent from the layout, and the ?. then
            // skips loading the image.
            findViewById<ImageView>(R.id.ivAnimation)?.loadImage(R.drawable.ar_advertisment_onboarding_image)

            findViewById<View>(R.id.arTryInRoom)?.setOnClickListener { handleStartFitting(onStartFittingClicked, this, it) }

            show()
        }
    }

    private fun ImageView.loadImage(@DrawableRes imageRes: Int) {
        // Enqueues an asynchronous request on Coil's shared loader, and the result is set on this
        // ImageView when it is ready. The decoder is picked per request by the factory below.
        Coil.imageLoader(this.context).enqueue(
            ImageRequest.Builder(this.context)
                .data(imageRes)
                .target(this)
                .decoderFactory { result, options, _ ->
                    // Animated images need ImageDecoder on API 28+, GIF decoder below that
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoderDecoder(result.source, options)
                    } else {
                        GifDecoder(result.source, options)
                    }
                }
                .build()
        )
    }

    private fun handleStartFitting(
        onStartFittingClicked: () -> Unit,
        dialog: BottomSheetDialog,
        view: View
    ) {
        // The caller's callback runs before the sheet is dismissed, while the instructions dialog
        // dismisses first.
        onStartFittingClicked()
        dialog.dismiss()
    }
}

/*
 * Builds and shows a bottom sheet dialog as soon as this class is constructed, and the instance
 * keeps no reference to it. The init block sets the layout and expands the sheet. It then starts
 * an animated image load into ivAnimation through Coil, and wires the try-in-room button to the
 * caller's callback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.ar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.fetch.SourceResult
import coil.request.ImageRequest
import coil.request.Options
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.app.R

class ArAdvertisingOnboardingBottomSheetDialog(context: Context, onStartFittingClicked: () -> Unit) {
	companion object {
		/**
		 * Picks the platform ImageDecoder-based decoder on API 28 (P) and later, and GifDecoder
		 * below that; the loader argument is not used.
		 */
		private fun createImageDecoder(
			result: SourceResult,
			options: Options,
			loader: ImageLoader,
		): Decoder =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder(result.source, options)
			else GifDecoder(result.source, options)
	}
	init {
		BottomSheetDialog(context, R.style.CustomBottomSheetDialog).apply {
			setContentView(R.layout.bottom_dialog_advertising_ar_onboarding)
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			// Expanded at once, so the whole content shows without the user dragging the sheet up.
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			findViewById<ImageView>(R.id.ivAnimation)?.apply {
				val drawableResourceId = R.drawable.ar_advertisment_onboarding_image
				Coil.imageLoader(context).enqueue(
					ImageRequest.Builder(context)
						.data(drawableResourceId)
						.target(this)
						.decoderFactory { result, options, loader -> createImageDecoder(result, options, loader) }
						.build()
				)
			}
			// The callback runs before dismiss, while the dialog is still showing; closing the
			// sheet any other way does not call it.
			findViewById<View?>(R.id.arTryInRoom)?.setOnClickListener {
				onStartFittingClicked()
				dismiss()
			}
			show()
		}
	}
}

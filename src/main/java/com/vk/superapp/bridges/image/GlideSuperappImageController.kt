package com.vk.superapp.bridges.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import com.vk.core.extensions.tintLayer
import com.vk.core.ui.image.VKBaseImageController
import com.vk.core.ui.image.VKImageController.ImageParams
import com.vk.core.ui.image.VKImageController.RoundingParams
import com.vk.core.ui.image.VKImageController.ScaleType
import com.vk.core.util.Screen
import com.vk.superapp.R
import com.vk.superapp.core.extensions.findActivity
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects

/**
 * Implementation of `VKBaseImageController` using Glide.
 * This class provides functionalities for loading images with transformations and styling.
 *
 * @param context The context used to create the image view.
 */
public class GlideSuperappImageController(context: Context) : VKBaseImageController<ImageView>(context) {
    override fun initImageView(): ImageView = ImageView(context)

    /**
     * Loads a drawable into the ImageView with the specified image parameters.
     *
     * @param drawable The drawable to be loaded.
     * @param imageParams The image parameters for styling and transformations.
     */
    override fun loadDrawable(drawable: Drawable?, imageParams: ImageParams) {
        // Glide refuses to start a load for a destroyed activity. Returning early leaves the view
        // and its colour filter as they were. With no activity found, the load goes ahead.
        if (isActivityFinishing()) return
        // Set on the view itself, so the tint covers the placeholder and the loaded image alike. A
        // null tint clears any filter left from an earlier load.
        view.colorFilter = imageParams.tintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        Glide.with(view)
            .load(drawable)
            .applyDrawableOptions(imageParams)
            .apply(buildRequestOptions(imageParams))
            .into(view)
    }

    /**
     * Loads a resource by its ID into the ImageView with the specified image parameters.
     *
     * @param resId The resource ID to be loaded.
     * @param imageParams The image parameters for styling and transformations.
     */
    override fun loadResource(resId: Int, imageParams: ImageParams) {
        if (isActivityFinishing()) return
        view.colorFilter = imageParams.tintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        Glide.with(view)
            .load(resId)
            .applyDrawableOptions(imageParams)
            .apply(buildRequestOptions(imageParams))
            .into(view)
    }

    /**
     * Loads an image from a URL into the ImageView with the specified image parameters.
     *
     * @param url The URL of the image to be loaded.
     * @param imageParams The image parameters for styling and transformations.
     */
    override fun loadUrl(url: String?, imageParams: ImageParams) {
        if (isActivityFinishing()) return
        view.colorFilter = imageParams.tintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        Glide.with(view)
            .load(url)
            .applyDrawableOptions(imageParams)
            .apply(buildRequestOptions(imageParams))
            .into(view)
    }

    /**
     * Applies drawable options based on the image parameters.
     * The placeholder is only set when one is available.
     *
     * @param imageParams The image parameters containing placeholder and tint information.
     * @return The RequestBuilder configured with the drawable options.
     */
    private fun RequestBuilder<Drawable>.applyDrawableOptions(imageParams: ImageParams): RequestBuilder<Drawable> {
        val placeholder: Drawable? = when {
            // An explicit drawable takes precedence over a resource id, and 0 means no resource.
            imageParams.placeholder != null -> imageParams.placeholder
            imageParams.placeholderRes != 0 -> AppCompatResources.getDrawable(context, imageParams.placeholderRes)
            else -> null
        }

        // tintLayer changes the placeholder drawable in place, before it is handed to Glide.
        imageParams.placeholderLayerTint?.let { tint ->
            placeholder?.tintLayer(R.id.tint_layer, tint)
        }

        // With no placeholder, neither placeholder nor error drawable is set, and Glide's defaults
        // apply.
        if (placeholder == null) {
            return this
        }
        // The same drawable serves as the error image, so a failed load looks like one still in
        // progress.
        return this
            .placeholder(placeholder)
            .error(placeholder)
    }

    /**
     * Builds request options for Glide based on the specified image parameters.
     *
     * @param imageParams The image parameters for styling and transformations.
     * @return The configured request options for Glide.
     */
    private fun buildRequestOptions(imageParams: ImageParams): RequestOptions {
        // Holds the scale step plus at most one shape step.
        val listOfTransformations = ArrayList<Transformation<Bitmap>>(/* initialCapacity = */ 5)
        listOfTransformations += when (imageParams.scaleType) {
            ScaleType.FIT_XY -> FitCenter()
            ScaleType.CENTER_INSIDE -> CenterInside()
            ScaleType.CENTER_CROP -> CenterCrop()
        }

        // Converted once per request, so the transformations work only in pixels.
        val roundingParams = RoundingParamsPx.fromRoundingParams(imageParams.roundingParams)
        val squircleCurvature: Double? = imageParams.squircleCurvature
        when {
            // Order of precedence: any border wins, then circle, then squircle, then corner
            // rounding. When isCircle is set, squircle and rounding radii are ignored, and with a
            // border the squircle beats rounding.
            imageParams.borderWidth > 0 -> {
                when {
                    imageParams.isCircle -> {
                        listOfTransformations += GlideBorderTransformation.createCircle(
                            borderWidth = imageParams.borderWidth,
                            borderColor = imageParams.borderColor,
                        )
                    }
                    squircleCurvature != null -> {
                        listOfTransformations += GlideSquircleTransformation(
                            curvature = squircleCurvature,
                            borderWidth = imageParams.borderWidth,
                            borderColor = imageParams.borderColor,
                        )
                    }
                    else -> {
                        listOfTransformations += GlideBorderTransformation.createRounded(
                            borderWidth = imageParams.borderWidth,
                            borderColor = imageParams.borderColor,
                            roundingParamsPx = roundingParams,
                        )
                    }
                }
            }
            imageParams.isCircle -> listOfTransformations += CircleCrop()
            squircleCurvature != null -> {
                listOfTransformations += GlideSquircleTransformation(
                    curvature = squircleCurvature,
                )
            }
            !roundingParams.isZero -> {
                // Reuses the border transformation only for its corner clipping. The colour is
                // transparent, so the zero-width stroke Android draws as a hairline stays
                // invisible.
                listOfTransformations += GlideBorderTransformation.createRounded(
                    borderWidth = 0f,
                    borderColor = Color.TRANSPARENT,
                    roundingParamsPx = roundingParams,
                )
            }
        }

        // Transformations run in list order: scaling first, then the shape, so borders are drawn
        // on the already scaled bitmap.
        return RequestOptions()
            .transform(MultiTransformation(listOfTransformations))
    }

    /**
     * Checks if the current activity is destroyed or finishing, which would prevent
     * image loading operations.
     *
     * @return True if the activity is destroyed or finishing, false otherwise.
     */
    private fun isActivityFinishing(): Boolean {
        val activity = view.context.findActivity()
        return activity?.isDestroyed == true || activity?.isFinishing == true
    }

    /**
     * Data class for holding pixel-based rounding parameters for image corners.
     */
    private data class RoundingParamsPx(
        @Px val topLeft: Float,
        @Px val topRight: Float,
        @Px val bottomRight: Float,
        @Px val bottomLeft: Float,
    ) {
        /**
         * All-zero radii, which isZero reports as no rounding at all.
         */
        constructor() : this(0f, 0f, 0f, 0f)

        /**
         * Checks if all rounding parameters are zero.
         *
         * @return True if all parameters are zero, false otherwise.
         */
        val isZero: Boolean
            get() {
                return topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f
            }

        val radii: FloatArray
            get() = floatArrayOf(
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft,
            )

        companion object {
            // Shared instance for circular borders, whose transform never reads the radii.
            private val EMPTY = RoundingParamsPx()

            /**
             * Creates a `RoundingParamsPx` instance from standard rounding parameters.
             *
             * @param roundingParams The standard rounding parameters.
             * @return An instance of RoundingParamsPx.
             */
            fun fromRoundingParams(roundingParams: RoundingParams) = RoundingParamsPx(
                Screen.dpToPx(roundingParams.topLeft),
                Screen.dpToPx(roundingParams.topRight),
                Screen.dpToPx(roundingParams.bottomRight),
                Screen.dpToPx(roundingParams.bottomLeft),
            )

            /**
             * Gets an empty `RoundingParamsPx` instance.
             *
             * @return An empty instance of RoundingParamsPx.
             */
            fun getEmpty() = EMPTY
        }
    }

    /**
     * Custom transformation for adding borders to images in Glide.
     *
     * @param borderWidth The width of the border in pixels.
     * @param borderColor The color of the border.
     * @param circular Whether to apply circular shape to the image.
     * @param roundingParams Rounding parameters for corners if not circular.
     */
    private class GlideBorderTransformation private constructor(
        @Px private val borderWidth: Float,
        @ColorInt private val borderColor: Int,
        private val circular: Boolean,
        private val roundingParams: RoundingParamsPx,
    ) : BitmapTransformation() {
        private val paint = Paint().apply {
            color = borderColor
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }

        /**
         * Update the message digest with the transformation identifier.
         * We use a string including both the transformation name and any arguments used during the transformation.
         *
         * @param messageDigest The message digest to update.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The class-name bytes keep this key apart from other transformations whose 16
            // parameter bytes could match. The buffer holds one float and three ints, 4 bytes
            // each.
            messageDigest.update(ID_BYTES)
            messageDigest.update(
                ByteBuffer.allocate(16)
                    .putFloat(borderWidth)
                    .putInt(borderColor)
                    .putInt(if (circular) 1 else 0)
                    .putInt(roundingParams.hashCode())
                    .array(),
            )
        }

        /**
         * Transforms the provided bitmap by applying a border and an optional rounded corner radius.
         * The transformation creates a circular or rounded rectangular border depending on the initialization values.
         *
         * @param pool Bitmap pool to obtain a reusable bitmap, minimizing memory allocations.
         * @param toTransform The original bitmap that needs to be transformed.
         * @param outWidth The target width for the transformed bitmap.
         * @param outHeight The target height for the transformed bitmap.
         * @return A bitmap with the applied border and transformations.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The stroke is centred on its path, so it is inset by half its width to keep the
            // whole border inside the bitmap. With a 4px border on a 100px circle, radius 50 gives
            // a path radius of 48 and the stroke spans 46..50.
            val halfBorderWidth = borderWidth / 2
            return if (circular) {
                val squared = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
                // circleCrop yields a square bitmap, so a centre at (radius, radius) is the middle
                // of it. Taking the smaller side guards against a non-square result.
                val radius = squared.width.coerceAtMost(squared.height) / 2f

                val canvas = Canvas(squared)
                canvas.drawCircle(
                    /* cx = */ radius,
                    /* cy = */ radius,
                    /* radius = */ radius - halfBorderWidth,
                    /* paint = */ paint,
                )
                // Detaches the canvas so it holds no reference to the returned bitmap.
                canvas.setBitmap(null)
                squared
            } else if (!roundingParams.isZero) {
                val rounded = TransformationUtils.roundedCorners(
                    pool,
                    toTransform,
                    roundingParams.topLeft,
                    roundingParams.topRight,
                    roundingParams.bottomRight,
                    roundingParams.bottomLeft,
                )

                val canvas = Canvas(rounded)
                val path = Path()
                val radii = roundingParams.radii
                // Rounded to the same radii as the clip, inset like the circle so the stroke stays
                // within the bitmap edges.
                path.addRoundRect(
                    /* left = */ halfBorderWidth,
                    /* top = */ halfBorderWidth,
                    /* right = */ rounded.width - halfBorderWidth,
                    /* bottom = */ rounded.height - halfBorderWidth,
                    /* radii = */ radii,
                    /* dir = */ Path.Direction.CW,
                )
                canvas.drawPath(path, paint)

                rounded
            } else {
                // With neither a circle nor radii there is nothing to clip, so the input is
                // copied as is and only a square-cornered border is drawn on it.
                val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                canvas.drawBitmap(toTransform, 0f, 0f, null)
                canvas.drawRect(
                    /* left = */ halfBorderWidth,
                    /* top = */ halfBorderWidth,
                    /* right = */ result.width - halfBorderWidth,
                    /* bottom = */ result.height - halfBorderWidth,
                    /* paint = */ paint,
                )
                canvas.setBitmap(null)
                result
            }
        }

        /**
         * Compares this transformation with another object for equality.
         * Two instances are considered equal if all transformation parameters are identical.
         *
         * @param other The object to compare with this transformation.
         * @return `true` if the other object is equal to this transformation
         */
        override fun equals(other: Any?): Boolean {
            // Glide compares transformations when building memory cache keys, so equals and
            // hashCode must cover every field that changes the output.
            return other is GlideBorderTransformation &&
                other.borderColor == borderColor &&
                other.borderWidth == borderWidth &&
                other.circular == circular &&
                other.roundingParams == roundingParams
        }

        /**
         * Computes a hash code for this transformation based on its parameters.
         *
         * @return An integer hash code.
         */
        override fun hashCode(): Int = Objects.hash("GlideBorderTransformation", borderWidth, borderColor, circular, roundingParams)

        companion object {
            // Key.CHARSET fixes the encoding so the disk cache key is the same on every device.
            private val ID_BYTES = "GlideBorderTransformation".toByteArray(Key.CHARSET)

            /**
             * Creates a circular border transformation.
             *
             * @param borderWidth The width of the border in pixels.
             * @param borderColor The color of the border.
             * @return A [GlideBorderTransformation] instance configured for circular borders.
             */
            fun createCircle(@Px borderWidth: Float, @ColorInt borderColor: Int): GlideBorderTransformation = GlideBorderTransformation(
                borderWidth = borderWidth,
                borderColor = borderColor,
                circular = true,
                roundingParams = RoundingParamsPx.getEmpty(),
            )

            /**
             * Creates a rounded border transformation.
             *
             * @param borderWidth The width of the border in pixels.
             * @param borderColor The color of the border.
             * @param roundingParamsPx Rounding parameters for corners in pixels.
             * @return A [GlideBorderTransformation] instance configured for rounded borders.
             */
            fun createRounded(
                @Px borderWidth: Float,
                @ColorInt borderColor: Int,
                roundingParamsPx: RoundingParamsPx,
            ): GlideBorderTransformation = GlideBorderTransformation(
                borderWidth = borderWidth,
                borderColor = borderColor,
                circular = false,
                roundingParams = roundingParamsPx,
            )
        }
    }
}

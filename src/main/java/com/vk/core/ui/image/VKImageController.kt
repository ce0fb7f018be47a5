/*
 * Declares how a controller shows images in its view of type V, loaded from a URL, a drawable or a
 * resource id, each with ImageParams for rounding, placeholder, scaling, border and tint. Both
 * params classes compare and hash by value, so separately built identical settings are equal.
 */
package com.vk.core.ui.image

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px

interface VKImageController<V : View> {

    /**
     * roundingParams defaults to RoundingParams(cornerRadiusF), so ImageParams(cornerRadiusF = 8F)
     * gets 8F on every corner. cornerRadiusF is annotated in dp, borderWidth in pixels.
     */
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    class ImageParams(
        @Dimension(unit = Dimension.DP) val cornerRadiusF: Float = 0F,
        val roundingParams: RoundingParams = RoundingParams(cornerRadiusF),
        val isCircle: Boolean = false,
        val squircleCurvature: Double? = null,
        val placeholderRes: Int = 0,
        val placeholder: Drawable? = null,
        @ColorInt val placeholderLayerTint: Int? = null,
        val scaleType: ScaleType = ScaleType.CENTER_CROP,
        val placeholderScaleType: ScaleType? = ScaleType.FIT_XY,
        @Px val borderWidth: Float = 0F,
        @ColorInt val borderColor: Int = 0,
        @ColorInt val tintColor: Int? = null,
        val paintFilterBitmap: Boolean = false,
    ) {
        companion object {
            /**
             * Shared instance behind the load defaults: no rounding, CENTER_CROP content, FIT_XY
             * placeholder, no border or tint.
             */
            val DEFAULT = ImageParams()
        }

        /**
         * Value equality over all thirteen properties, stopping at the first difference;
         * placeholder uses the Drawable's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageParams) return false

            if (cornerRadiusF != other.cornerRadiusF) return false
            if (roundingParams != other.roundingParams) return false
            if (isCircle != other.isCircle) return false
            if (squircleCurvature != other.squircleCurvature) return false
            if (placeholderRes != other.placeholderRes) return false
            if (placeholder != other.placeholder) return false
            if (placeholderLayerTint != other.placeholderLayerTint) return false
            if (scaleType != other.scaleType) return false
            if (placeholderScaleType != other.placeholderScaleType) return false
            if (borderWidth != other.borderWidth) return false
            if (borderColor != other.borderColor) return false
            if (tintColor != other.tintColor) return false
            if (paintFilterBitmap != other.paintFilterBitmap) return false

            return true
        }

        /**
         * Folds the same properties as equals by multiply-by-31, nulls as 0 and booleans as 1 or
         * 0. For DEFAULT every term before scaleType is 0, so only the two ScaleType enum hashes,
         * which are identity-based and differ between runs, shape the result.
         */
        override fun hashCode(): Int {
            var result = cornerRadiusF.hashCode()
            result = 31 * result + roundingParams.hashCode()
            result = 31 * result + (if (isCircle) 1 else 0)
            result = 31 * result + (squircleCurvature?.hashCode() ?: 0)
            result = 31 * result + placeholderRes.hashCode()
            result = 31 * result + (placeholder?.hashCode() ?: 0)
            result = 31 * result + (placeholderLayerTint?.hashCode() ?: 0)
            result = 31 * result + scaleType.hashCode()
            result = 31 * result + (placeholderScaleType?.hashCode() ?: 0)
            result = 31 * result + borderWidth.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + (tintColor?.hashCode() ?: 0)
            result = 31 * result + (if (paintFilterBitmap) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ImageParams(cornerRadiusF=$cornerRadiusF, roundingParams=$roundingParams, isCircle=$isCircle, squircleCurvature=$squircleCurvature, placeholderRes=$placeholderRes, placeholder=$placeholder, placeholderLayerTint=$placeholderLayerTint, scaleType=$scaleType, placeholderScaleType=$placeholderScaleType, borderWidth=$borderWidth, borderColor=$borderColor, tintColor=$tintColor, paintFilterBitmap=$paintFilterBitmap)"
        }
    }

    /**
     * Radii per corner, named clockwise from top-left; they are var, and equals and hashCode read
     * their current values.
     */
    class RoundingParams(
        var topLeft: Float,
        var topRight: Float,
        var bottomRight: Float,
        var bottomLeft: Float,
    ) {
        /**
         * Same radius on all corners, e.g. RoundingParams(4F) gives 4F, 4F, 4F, 4F.
         */
        constructor(radius: Float) : this(radius, radius, radius, radius)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoundingParams) return false

            return topLeft.equals(other.topLeft) &&
                topRight.equals(other.topRight) &&
                bottomRight.equals(other.bottomRight) &&
                bottomLeft.equals(other.bottomLeft)
        }

        /**
         * Combines the corners in the order equals checks them; RoundingParams(0F) hashes to 0
         * because 0F.hashCode() is 0.
         */
        override fun hashCode(): Int {
            var result = topLeft.hashCode()
            result = 31 * result + topRight.hashCode()
            result = 31 * result + bottomRight.hashCode()
            result = 31 * result + bottomLeft.hashCode()
            return result
        }
    }

    val view: V

    /**
     * Loads from url into view; params falls back to ImageParams.DEFAULT.
     */
    fun load(
        url: String?,
        params: ImageParams = ImageParams.DEFAULT,
    )

    /**
     * A bare load(null) matches both load overloads and does not compile; name or cast the
     * argument.
     */
    fun load(
        drawable: Drawable?,
        params: ImageParams = ImageParams.DEFAULT,
    )

    /**
     * Unlike load, params has no default here, so every caller passes one.
     */
    fun loadResource(
        resId: Int,
        params: ImageParams,
    )

    /**
     * Defaults are CENTER_CROP for images and FIT_XY for placeholders.
     */
    enum class ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_XY,
    }
}

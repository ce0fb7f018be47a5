/*
 * Builds circular color-swatch drawables from hex color strings. colorDrawableOrNull passes a null
 * color through and otherwise delegates to createColorDrawable. createColorDrawable parses the
 * string through DrawableUtils and then chooses between a white-stroked circle and a plain circle.
 * The corner radius and stroke width are top-level values, so they are computed once and shared by
 * every drawable.
 */
@file:JvmName("FiltersUtilKt")

package ru.telbevia.app.presentation.ui.catalog.filters.utils

import android.content.Context
import android.graphics.drawable.Drawable

import ru.telbevia.app.R
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes

/**
 * 20 dp converted to pixels; both drawable kinds below use it.
 */
private val cornerRadius = 20.dpToPx()

private val strokeWidth = 2.dpToPx()

fun colorDrawableOrNull(context: Context, color: String?): Drawable? {
    // No color means no swatch, so the caller gets null rather than a circle.
    if (color == null) return null

    return createColorDrawable(context, color)
}

fun createColorDrawable(context: Context, hexColor: String): Drawable {
    val colorInt = DrawableUtils.parseColorOrDefault(hexColor)

    // A color with low contrast against the gray reference color gets a circle with a white
    // stroke.
    return if (DrawableUtils.isLowContrast(colorInt, context.getColorFromRes(R.color.gray_484848))) {
        DrawableUtils.createBorderedCircleDrawable(
            context,
            colorInt,
            context.getColorFromRes(R.color.color_white),
            cornerRadius,
            strokeWidth
        )
    } else {
        // A color that passes the contrast check but counts as black also gets the same
        // white-stroked circle.
        if (DrawableUtils.isBlack(colorInt)) {
            (DrawableUtils.createBorderedCircleDrawable(
                context,
                colorInt,
                context.getColorFromRes(R.color.color_white),
                cornerRadius,
                strokeWidth
            ))
        } else {
            // Every other color becomes a plain filled circle with no stroke.
            DrawableUtils.createCircleDrawable(context, colorInt, cornerRadius)
        }
    }
}

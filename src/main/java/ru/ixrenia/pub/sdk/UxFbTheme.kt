/*
 * Reads a theme of colours, fonts, corner radii and a navigation-bar flag from a style resource.
 * fromStyle() resolves the style against the UXFBTheme attributes using the application from
 * FeedbackComponent, hands the resulting TypedArray to the private constructor, and recycles it
 * once construction ends. All properties are initialised from that array during construction, so
 * the initialisers are the only place the array may be read. Each of UxFbColor, UxFbFont and
 * UxFbDimen receives the array, an attribute index and a fallback value.
 */
package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.StyleRes
import androidx.core.content.res.use
import ru.ixrenia.sdk.R
import xyz.dramenia.ui.FeedbackComponent
import xyz.dramenia.ui.dpToPx

/**
 * Colours, fonts and sizes of the campaign dialogs. Each value is read from the style's
 * UXFBTheme attributes; one the style does not set keeps its default of the light theme.
 */
class UxFbTheme private constructor(style: TypedArray) {
    /**
     * Color.parseColor runs for every fallback on each construction, whether or not the style sets
     * that attribute.
     */
    val mainColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbMainColor, Color.parseColor("#3A7BFF"))
    val bgColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbBgColor, Color.WHITE)
    val text01Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbText01Color, Color.parseColor("#1A1A1A"))
    val text02Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbText02Color, Color.parseColor("#5C5C5C"))
    val text03Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbText03Color, Color.parseColor("#9E9E9E"))
    val iconColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbIconColor, Color.parseColor("#9E9E9E"))
    val controlIconColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbControlIconColor, Color.WHITE)
    val controlBgColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbControlBgColor, Color.parseColor("#F2F2F2"))
    val controlBgColorActive = UxFbColor(style, R.styleable.UXFBTheme_uxfbControlBgColorActive, Color.parseColor("#E3ECFF"))
    val btnBgColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbBtnBgColor, Color.parseColor("#3A7BFF"))
    val btnBgColorActive = UxFbColor(style, R.styleable.UXFBTheme_uxfbBtnBgColorActive, Color.parseColor("#2F64D1"))
    val btnTextColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbBtnTextColor, Color.WHITE)
    val inputBorderColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbInputBorderColor, Color.parseColor("#DADADA"))
    val errorColorPrimary = UxFbColor(style, R.styleable.UXFBTheme_uxfbErrorColorPrimary, Color.parseColor("#E53935"))
    val errorColorSecondary = UxFbColor(style, R.styleable.UXFBTheme_uxfbErrorColorSecondary, Color.parseColor("#FDECEA"))
    val iconStarColor = UxFbColor(style, R.styleable.UXFBTheme_uxfbIconStarColor, Color.parseColor("#FFC107"))
    val iconSmile1Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbIconSmile1Color, Color.parseColor("#F44336"))
    val iconSmile2Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbIconSmile2Color, Color.parseColor("#FFC107"))
    val iconSmile3Color = UxFbColor(style, R.styleable.UXFBTheme_uxfbIconSmile3Color, Color.parseColor("#4CAF50"))

    /**
     * Each font gets a weight constant from UxFbFont and a fallback size; the sizes fall from 20
     * for H1 to 12 for P2.
     */
    val fontH1 = UxFbFont(style, R.styleable.UXFBTheme_uxfbFontH1, UxFbFont.BOLD, 20)
    val fontH2 = UxFbFont(style, R.styleable.UXFBTheme_uxfbFontH2, UxFbFont.MEDIUM, 16)
    val fontP1 = UxFbFont(style, R.styleable.UXFBTheme_uxfbFontP1, UxFbFont.NORMAL, 14)
    val fontP2 = UxFbFont(style, R.styleable.UXFBTheme_uxfbFontP2, UxFbFont.NORMAL, 12)
    val fontBtn = UxFbFont(style, R.styleable.UXFBTheme_uxfbFontBtn, UxFbFont.MEDIUM, 14)

    /**
     * The fallback radii 8 and 16 pass through dpToPx before they are handed to UxFbDimen.
     */
    val btnBorderRadius = UxFbDimen(style, R.styleable.UXFBTheme_uxfbBtnBorderRadius, 8.dpToPx())
    val formBorderRadius = UxFbDimen(style, R.styleable.UXFBTheme_uxfbFormBorderRadius, 16.dpToPx())

    /**
     * Read directly as a Boolean rather than wrapped, and true unless the style sets the attribute
     * to false.
     */
    val lightNavigationBar = style.getBoolean(R.styleable.UXFBTheme_uxfbLightNavigationBar, true)

    companion object {
        // Needs FeedbackComponent.instance to be available. use recycles the TypedArray in a
        // finally block, so it is released even if the constructor throws.
        fun fromStyle(@StyleRes styleRes: Int): UxFbTheme =
            FeedbackComponent.instance.application
                .obtainStyledAttributes(styleRes, R.styleable.UXFBTheme)
                .use { UxFbTheme(it) }
    }
}

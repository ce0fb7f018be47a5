/*
 * Describes a font by weight, italic flag, size, a family name and a cached Typeface. The three
 * factories load a base Typeface through the application from FeedbackComponent, then setTypeface
 * derives the cached variant at the current weight and italic. Because of this, italic and weight
 * must be set before setTypeface. Changing weight or italic later re-derives the cached typeface.
 * The internal constructor fills the same fields from a style named by a styled attribute. wrap
 * applies this font to a caller's typeface when nothing is cached.
 */
package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import androidx.core.graphics.TypefaceCompat
import ru.ixrenia.sdk.R
import xyz.dramenia.ui.FeedbackComponent
import xyz.dramenia.ui.dpToPx

class UxFbFont private constructor() {
    /**
     * The setter re-derives the cached typeface only on a real change; while typeface is null it
     * stays null.
     */
    var weight: Int = 400
        set(value) {
            if (field != value) {
                field = value
                setTypeface(this.typeface)
            }
        }
    /**
     * Size is never used in deriving the typeface.
     */
    var size: UxFbDimen = UxFbDimen.fromDp(14)
    var italic: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setTypeface(this.typeface)
            }
        }

    companion object {
        /**
         * Weight values on the 100 to 900 scale passed to TypefaceCompat.create.
         */
        const val THIN = 100
        const val EXTRA_LIGHT = 200
        const val LIGHT = 300
        const val NORMAL = 400
        const val MEDIUM = 500
        const val SEMI_BOLD = 600
        const val BOLD = 700
        const val EXTRA_BOLD = 800
        const val BLACK = 900

        fun fromAssets(assetsPatch: String, weight: Int = 400, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {

            val font = UxFbFont()
            // If loading throws, the font keeps the requested italic, weight and size but has a
            // null typeface and an empty name.
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)

                font.setTypeface(
                    Typeface.createFromAsset(
                        FeedbackComponent.instance.application.assets,
                        assetsPatch
                    )
                )

                // The assets:/ prefix lets fromName send this name back to fromAssets.
                font.fontFamily = "assets:/$assetsPatch"
            } catch (e:Exception) { }

            return font
        }

        /**
         * Picks a loader by name form. For example, "com.app:font/roboto" looks up entry roboto of
         * type font in package com.app, and "assets:/fonts/a.ttf" loads fonts/a.ttf from assets.
         * Any other string is treated as a family name for Typeface.create.
         */
        fun fromName(fontName: String, weight: Int = 400, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            // Resource font names have the form "package:font/entry"
            if (fontName.contains(":font/")) {
                // When nothing matches, getIdentifier returns 0, and that id is passed to
                // fromResource as is.
                val resId = FeedbackComponent.instance.application.resources
                    .getIdentifier(
                        fontName.substringAfter(":font/"),
                        "font",
                        fontName.substringBefore(":font/")
                    )
                return fromResource(resId, weight, sizeSp, italic)
            } else if (fontName.contains("assets:/")) {
                return fromAssets(fontName.substringAfter("assets:/"), weight, sizeSp, italic)
            } else {
                val font = UxFbFont()
                try {
                    font.italic = italic
                    font.weight = weight
                    font.size = UxFbDimen.fromDp(sizeSp)
                    font.setTypeface(Typeface.create(fontName, Typeface.NORMAL))
                    font.fontFamily = fontName
                } catch (e:Exception) { }
                return font
            }
        }

        fun fromResource(@FontRes resId: Int, weight: Int = 400, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            val font = UxFbFont()
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)

                font.setTypeface(
                    ResourcesCompat.getFont(
                        FeedbackComponent.instance.application,
                        resId
                    )
                )

                // getResourceName yields the package:type/entry form that fromName parses back.
                font.fontFamily =
                    FeedbackComponent.instance.application.resources.getResourceName(resId)
            } catch (e:Exception) { }
            return font
        }
    }

    /**
     * On the JVM this marks the field transient, so Java serialization skips the derived typeface.
     */
    @Transient
    private var typeface: Typeface? = null

    /**
     * A null value clears the cache; otherwise the cache holds value adjusted to the current
     * weight and italic.
     */
    private fun setTypeface(value: Typeface?) {
        typeface = if (value != null) {
            TypefaceCompat.create(
                FeedbackComponent.instance.application,
                value,
                this.weight,
                this.italic
            )
        } else null
    }

    /**
     * Returns the cached typeface when one exists; otherwise it adjusts the given typeface to
     * weight and italic without caching the result.
     */
    fun wrap(typeface: Typeface): Typeface {
        return this.typeface ?:
            TypefaceCompat.create(
                FeedbackComponent.instance.application,
                typeface,
                this.weight,
                this.italic
            )
    }

    /**
     * Starts from the defaults. When the attribute at resId has a value, it treats that value as a
     * style id and reads size, weight and italic from UXFBFontStyle, then the font family from
     * AppCompatTextView's fontFamily in the same style.
     */
    internal constructor(arrayStyle: TypedArray, @StyleableRes resId: Int, defaultWeight: Int, defaultSize: Int) : this() {
        this.weight = defaultWeight
        this.size = UxFbDimen.fromDp(defaultSize)

        if (arrayStyle.hasValue(resId)) {
            try {
              val appearId = arrayStyle.getResourceId(resId, 0)

                FeedbackComponent.instance.application
                    .obtainStyledAttributes(appearId, R.styleable.UXFBFontStyle)
                    .use { appearStyle ->
                        this.size = UxFbDimen(
                            appearStyle,
                            R.styleable.UXFBFontStyle_uxfbFontSize,
                            defaultSize.dpToPx()
                        )
                        this.weight = appearStyle.getInt(
                            R.styleable.UXFBFontStyle_uxfbFontWeight,
                            defaultWeight
                        )
                        this.italic = appearStyle.getBoolean(R.styleable.UXFBFontStyle_uxfbFontItalic, false)
                    }

               FeedbackComponent.instance.application
                   .obtainStyledAttributes(appearId, R.styleable.AppCompatTextView)
                   .use { appearStyle ->
                       val fontRsId = R.styleable.AppCompatTextView_fontFamily
                       // An id of 0 means fontFamily holds a plain family name string instead of a
                       // font resource.
                       val resourceId = appearStyle.getResourceId(fontRsId, 0)
                       val typeface: Typeface?
                       if (@Suppress("SENSELESS_COMPARISON") (resourceId == 0)) {
                           val name = appearStyle.getString(fontRsId)
                           // A missing name leaves fontFamily empty and the typeface null.
                           fontFamily = name ?: ""
                           typeface = name?.let { Typeface.create(it, Typeface.NORMAL) }
                       } else {
                           fontFamily = FeedbackComponent.instance.application
                               .resources.getResourceName(resourceId)
                           typeface = ResourcesCompat.getFont(FeedbackComponent.instance.application, resourceId)
                       }
                       // Runs after weight and italic were read from the style, so the derived
                       // typeface reflects them.
                       this.setTypeface(typeface)
                   }
            } catch (e:Exception) { }
        }
    }

    /**
     * Holds a resource name, an assets:/ path or a family name, or stays empty when loading fails.
     */
    private var fontFamily: String = ""

    val name: String
        get() = fontFamily
}

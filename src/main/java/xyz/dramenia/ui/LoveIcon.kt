/*
 * Builds a 48×48 vector icon from four filled paths. They are added in the order face, left heart,
 * right heart, mouth, so each later shape paints over the face. Each source's intValue is read
 * once during this call and turned into an ARGB Color. The returned ImageVector keeps those
 * colors, so a later change to a source only shows after loveIcon is called again. smile1Color
 * fills the face, smile3Color fills both hearts and smile2Color fills the mouth.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Builds the 48dp "love" icon: a round face with two hearts and a mouth, filled with the given colors. */
fun loveIcon(smile1Color: IntValueSource, smile2Color: IntValueSource, smile3Color: IntValueSource): ImageVector =
    ImageVector.Builder(
        name = "love",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // Face
        path(fill = SolidColor(Color(smile1Color.intValue))) {
            // Starts at the top centre (≈24, 7). Four cubics pass through the right (41, 24),
            // bottom (24, 41) and left (7, 24) points, tracing a circle of radius about 17 around
            // the viewport centre.
            moveTo(23.9948f, 7.00016f)
            curveTo(33.1976f, 6.95991f, 41.0262f, 14.4277f, 40.9998f, 24.0589f)
            curveTo(40.9741f, 33.4536f, 33.3802f, 41.0446f, 23.9348f, 41.0119f)
            curveTo(14.419f, 40.9798f, 6.99056f, 33.251f, 6.98828f, 24.053f)
            curveTo(6.98578f, 14.5994f, 14.5613f, 7.00016f, 23.9948f, 7.00016f)
            close()
        }
        // Left heart
        path(fill = SolidColor(Color(smile3Color.intValue))) {
            // The left heart spans roughly x 10–22.5 and y 18.8–30.7, left of the face's centre
            // line x = 24.
            moveTo(22.4827f, 22.5866f)
            curveTo(22.4838f, 23.2522f, 22.2989f, 23.8719f, 22.0259f, 24.4718f)
            curveTo(21.4133f, 25.8199f, 20.5614f, 27.0067f, 19.5814f, 28.1081f)
            curveTo(18.7893f, 28.9985f, 17.9251f, 29.8141f, 17.0153f, 30.5815f)
            // Reaches the bottom tip of the left heart, near (16.7, 30.6).
            curveTo(16.8898f, 30.6872f, 16.8068f, 30.695f, 16.6695f, 30.6094f)
            curveTo(15.2628f, 29.7306f, 13.9377f, 28.7421f, 12.7518f, 27.5812f)
            curveTo(11.8932f, 26.7417f, 11.1227f, 25.8208f, 10.5586f, 24.7512f)
            curveTo(9.48588f, 22.7169f, 10.3265f, 20.1659f, 12.4191f, 19.3663f)
            curveTo(13.5211f, 18.9453f, 14.5247f, 19.1847f, 15.4549f, 19.8482f)
            curveTo(15.6298f, 19.9726f, 15.7923f, 20.1135f, 15.9403f, 20.2689f)
            // Top notch between the two lobes, at about (16.3, 20.3).
            curveTo(16.078f, 20.4141f, 16.1479f, 20.448f, 16.2885f, 20.253f)
            curveTo(16.6931f, 19.6923f, 17.2097f, 19.2505f, 17.8602f, 18.998f)
            curveTo(19.0174f, 18.5489f, 20.0838f, 18.7817f, 21.034f, 19.5224f)
            curveTo(21.991f, 20.2671f, 22.487f, 21.3749f, 22.4827f, 22.5866f)
            close()
        }
        // Right heart
        path(fill = SolidColor(Color(smile3Color.intValue))) {
            // The right heart sits at roughly x 25–38 and y 18.9–30.7. Its tip is near (31, 30.6)
            // and its notch near (31.9, 20.4).
            moveTo(37.9002f, 22.8492f)
            curveTo(37.9292f, 23.7342f, 37.6399f, 24.498f, 37.1866f, 25.2171f)
            curveTo(36.3963f, 26.4706f, 35.386f, 27.5257f, 34.2679f, 28.4847f)
            curveTo(33.3567f, 29.2657f, 32.3751f, 29.951f, 31.3657f, 30.5977f)
            curveTo(31.2418f, 30.6771f, 31.1474f, 30.7198f, 31.0133f, 30.6043f)
            curveTo(29.4079f, 29.2224f, 27.9145f, 27.7383f, 26.7771f, 25.9341f)
            curveTo(26.2902f, 25.1626f, 25.852f, 24.3612f, 25.6342f, 23.4637f)
            curveTo(25.1398f, 21.4265f, 26.3473f, 19.3593f, 28.3138f, 18.8709f)
            curveTo(29.3266f, 18.6195f, 30.224f, 18.8741f, 31.0206f, 19.5192f)
            curveTo(31.2983f, 19.7441f, 31.5547f, 19.9971f, 31.7576f, 20.2951f)
            curveTo(31.8406f, 20.4169f, 31.8814f, 20.4394f, 32.0055f, 20.3177f)
            curveTo(32.6608f, 19.6763f, 33.417f, 19.1956f, 34.3584f, 19.1698f)
            curveTo(35.7159f, 19.1323f, 36.7147f, 19.7836f, 37.4026f, 20.9241f)
            curveTo(37.756f, 21.5021f, 37.9292f, 22.1723f, 37.9002f, 22.8492f)
            close()
        }
        // Mouth
        path(fill = SolidColor(Color(smile2Color.intValue))) {
            // Starts at the mouth's bottom (24, 34.1). The arc rises to the left corner (20,
            // 29.4), then a nearly flat top edge at y ≈ 29.2–29.8 runs to the right corner (28,
            // 29.3) and curves back down, giving a half-round open mouth.
            moveTo(23.9958f, 34.087f)
            curveTo(22.1103f, 34.0822f, 20.4436f, 32.6683f, 20.0681f, 30.7535f)
            curveTo(19.9773f, 30.2954f, 19.9353f, 29.8349f, 20.0f, 29.3679f)
            curveTo(20.0173f, 29.2406f, 20.0302f, 29.1764f, 20.1908f, 29.2204f)
            curveTo(21.9792f, 29.711f, 23.7997f, 29.7984f, 25.6376f, 29.6262f)
            curveTo(26.367f, 29.5583f, 27.0891f, 29.4265f, 27.7955f, 29.2322f)
            curveTo(27.9044f, 29.2023f, 27.997f, 29.1537f, 28.0172f, 29.3362f)
            curveTo(28.2332f, 31.2847f, 27.138f, 33.2903f, 25.1325f, 33.92f)
            // The last curve ends exactly on the start point, so close() adds no visible segment.
            curveTo(24.7649f, 34.0358f, 24.3812f, 34.0922f, 23.9958f, 34.087f)
            close()
        }
    }.build()

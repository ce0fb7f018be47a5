/*
 * Builds a 48 dp face icon as an ImageVector on a 49-unit viewport from two colors. smile1Color
 * fills the face disc and, through withAlpha, also colors a surrounding ring, while smile2Color
 * fills both eyes and the mouth. Paths are drawn in order, so later ones paint over earlier ones.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object HappyGlowIcon {

    fun createHappyGlow(
        smile1Color: IntValueSource,
        smile2Color: IntValueSource
    ): ImageVector {
        return ImageVector.Builder(
            name = "happyGlow",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 49f,
            viewportHeight = 49f
        ).apply {

            // Smile1 background and outline
            path(fill = SolidColor(Color(smile1Color.intValue))) {
                // Four curves through the top, right, bottom and left points around a centre near
                // (24, 24) make a closed disc of radius about 17.
                moveTo(24.0078f, 7.00016f)
                curveTo(33.2113f, 6.95991f, 41.0405f, 14.4287f, 41.0141f, 24.0611f)
                curveTo(40.9884f, 33.457f, 33.3939f, 41.049f, 23.9478f, 41.0163f)
                curveTo(14.4313f, 40.9842f, 7.00227f, 33.2544f, 7.0f, 24.0552f)
                curveTo(6.9975f, 14.6004f, 14.5736f, 7.00016f, 24.0078f, 7.00016f)
                close()
            }
            // This is the outline ring: its path has radius about 20.5 and a 7-unit stroke, so the
            // paint spans radius 17 to 24, meeting the disc edge and reaching the viewport edge.
            // android.graphics.Color.parseColor throws IllegalArgumentException if it cannot parse
            // colorString.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(android.graphics.Color.parseColor(withAlpha(0x32, smile1Color).colorString))),
                strokeLineWidth = 7f
            ) {
                moveTo(24.0078f, 3.50098f)
                curveTo(35.1115f, 3.4607f, 44.5452f, 12.4652f, 44.5137f, 24.0703f)
                curveTo(44.4827f, 35.395f, 35.3208f, 44.5561f, 23.9355f, 44.5166f)
                curveTo(12.4594f, 44.4777f, 3.50274f, 35.1508f, 3.5f, 24.0557f)
                curveTo(3.49723f, 12.6816f, 12.6233f, 3.50939f, 23.9922f, 3.50098f)
                // The short last curve and the vertical line carry the outline from (23.9922,
                // 3.50098) back onto the starting point before close().
                curveTo(23.9973f, 3.50095f, 24.0027f, 3.50002f, 24.0078f, 3.5f)
                verticalLineTo(3.50098f)
                close()
            }

            // Eye1
            path(fill = SolidColor(Color(smile2Color.intValue))) {
                moveTo(31.2849f, 20.3965f)
                curveTo(33.0152f, 20.3965f, 34.3813f, 21.761f, 34.3815f, 23.4899f)
                curveTo(34.3815f, 25.2245f, 34.3215f, 22.8709f, 31.2849f, 22.8709f)
                curveTo(28.2282f, 22.975f, 28.1457f, 24.9594f, 28.1804f, 23.4611f)
                curveTo(28.2201f, 21.7565f, 29.5631f, 20.3965f, 31.2849f, 20.3965f)
                close()
            }
            // Eye2
            path(fill = SolidColor(Color(smile2Color.intValue))) {
                // This is the same shape as the first eye, shifted 14.8027 units left and 0.1944
                // units up.
                moveTo(16.4822f, 20.2021f)
                curveTo(18.2125f, 20.2021f, 19.5786f, 21.5667f, 19.5788f, 23.2956f)
                curveTo(19.5788f, 25.0302f, 19.5188f, 22.6766f, 16.4822f, 22.6766f)
                curveTo(13.4254f, 22.7806f, 13.343f, 24.7651f, 13.3777f, 23.2668f)
                curveTo(13.4174f, 21.5621f, 14.7603f, 20.2021f, 16.4822f, 20.2021f)
                close()
            }

            // Smile
            path(fill = SolidColor(Color(smile2Color.intValue))) {
                // The mouth path starts at the bottom centre, runs along the lower edge to the
                // left tip, and returns along an upper edge near y 29.6 to the right tip. It then
                // comes back along the bottom, enclosing a filled band.
                moveTo(23.7379f, 32.3622f)
                curveTo(20.8653f, 32.2669f, 18.0992f, 31.4355f, 16.0436f, 29.2218f)
                curveTo(15.5545f, 28.6978f, 15.1832f, 28.0972f, 14.9495f, 27.4518f)
                curveTo(14.7836f, 26.9935f, 14.9971f, 26.5657f, 15.4516f, 26.3721f)
                curveTo(15.9061f, 26.1785f, 16.4128f, 26.3017f, 16.7247f, 26.7031f)
                curveTo(18.0738f, 28.4485f, 20.0395f, 29.3145f, 22.3315f, 29.6388f)
                curveTo(24.8434f, 29.9939f, 27.2296f, 29.6421f, 29.3939f, 28.4016f)
                curveTo(30.1236f, 27.9809f, 30.7526f, 27.4394f, 31.2459f, 26.8073f)
                curveTo(31.6486f, 26.2976f, 32.1422f, 26.1576f, 32.6501f, 26.4037f)
                curveTo(33.1246f, 26.6335f, 33.2595f, 27.0687f, 33.0117f, 27.6324f)
                curveTo(32.2283f, 29.4195f, 30.726f, 30.5975f, 28.8151f, 31.4192f)
                curveTo(27.3005f, 32.0711f, 25.6853f, 32.3406f, 23.7379f, 32.3622f)
                close()
            }
        }.build()
    }
}

/*
 * Builds a 48×48 dp face icon whose viewport is also 48 units, so one path unit is one dp. Each
 * builder.run block adds one path, and later paths paint over earlier ones. The paths are drawn in
 * this order: a disc filled with smile1Color, then a 7-unit stroked ring in a faded smile1Color
 * that forms the glow, then five shapes filled with smile2Color. Those five shapes are two oval
 * eyes, a slanted mouth and two brows that tilt differently.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

/**
 * smile1Color is read twice and smile2Color five times, all while the icon is built. The returned
 * ImageVector keeps those colors, so later changes to the sources need a new call.
 */
public fun confusedGlowIcon(smile1Color: IntValueSource, smile2Color: IntValueSource): ImageVector {
    val builder =
        ImageVector.Builder(
            "confusedGlow",
            48.dp,
            48.dp,
            48f,
            48f,
        )
    builder.run {
        // The face disc is four cubic curves close to a circle centered at (24,24) with radius
        // about 17, spanning x and y from 7 to 41.
        val brush = SolidColor(Color(smile1Color.intValue))

        addPath(
            pathData = PathBuilders.createPath(24.0008f, 7.00016f)
                .apply {
                    curveTo(33.2004f, 6.95993f, 41.0263f, 14.4251f, 40.9999f, 24.0529f)
                    curveTo(40.9743f, 33.4442f, 33.3829f, 41.0326f, 23.9408f, 40.9999f)
                    curveTo(14.4282f, 40.9678f, 7.00227f, 33.2417f, 7.0f, 24.047f)
                    curveTo(6.9975f, 14.5967f, 14.5704f, 7.00016f, 24.0008f, 7.00016f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }
    builder.run {
        // The glow color comes from the colorString of withAlpha(50, smile1Color), parsed back by
        // toColorInt. toColorInt throws if that string is not in a format it accepts.
        val brush =
            SolidColor(Color(withAlpha(50, smile1Color).colorString.toColorInt()))

        // The ring path has radius about 20.5, running from 3.5 to 44.5. The 7-unit stroke
        // centered on it spans radius 17 to 24. Its inner edge therefore meets the disc edge at
        // 17, and its outer edge reaches the viewport border at 24.
        addPath(
            pathData = PathBuilders.createPath(24.001f, 3.50098f)
                .apply {
                    curveTo(35.1007f, 3.46085f, 44.5318f, 12.4617f, 44.5f, 24.0625f)
                    curveTo(44.4695f, 35.2058f, 35.594f, 44.2525f, 24.4609f, 44.4951f)
                    lineTo(23.9287f, 44.5f)
                    curveTo(12.6358f, 44.4618f, 3.78335f, 35.4279f, 3.50684f, 24.5664f)
                    lineTo(3.5f, 24.0479f)
                    curveTo(3.49701f, 12.6779f, 12.6204f, 3.50926f, 23.9854f, 3.50098f)
                    // These tiny curves and the verticalLineTo bring the outline back to its start
                    // point (24.001, 3.50098) before close(), so the stroke has no visible gap.
                    curveTo(23.9882f, 3.50096f, 23.9912f, 3.50099f, 23.9941f, 3.50098f)
                    curveTo(23.9963f, 3.50098f, 23.9988f, 3.5f, 24.001f, 3.5f)
                    verticalLineTo(3.50098f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            stroke = brush,
            strokeLineWidth = 7f,
        )
    }
    builder.run {
        val brush = SolidColor(Color(smile2Color.intValue))

        // The right eye is a closed oval about 6 units wide and 7 tall, centered near (31, 24.5).
        // It starts from its left edge at x 28.
        addPath(
            pathData = PathBuilders.createPath(27.999f, 24.4786f)
                .apply {
                    curveTo(27.9986f, 24.0198f, 28.0763f, 23.5655f, 28.2277f, 23.1419f)
                    curveTo(28.379f, 22.7182f, 28.6009f, 22.3337f, 28.8807f, 22.0104f)
                    curveTo(29.1604f, 21.6871f, 29.4925f, 21.4314f, 29.8576f, 21.2582f)
                    curveTo(30.2227f, 21.085f, 30.6137f, 20.9976f, 31.008f, 21.0011f)
                    curveTo(32.6568f, 21.0077f, 33.999f, 22.5673f, 33.999f, 24.4763f)
                    curveTo(33.999f, 26.4332f, 32.6651f, 27.9987f, 30.9966f, 28.001f)
                    curveTo(29.3281f, 28.0033f, 27.9984f, 26.4412f, 27.999f, 24.4786f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }
    builder.run {
        val brush = SolidColor(Color(smile2Color.intValue))

        // The left eye mirrors the right one around x 24. It is centered near (17, 24.5) and
        // starts from its right edge at x 20.
        addPath(
            pathData = PathBuilders.createPath(20f, 24.5025f)
                .apply {
                    curveTo(19.9987f, 26.4314f, 18.6573f, 27.9994f, 17.007f, 28.001f)
                    curveTo(15.3567f, 28.0025f, 14.0033f, 26.4286f, 14.0f, 24.5107f)
                    curveTo(13.9967f, 22.5731f, 15.3477f, 20.9989f, 17.0123f, 21.001f)
                    curveTo(18.6639f, 21.0056f, 20.002f, 22.572f, 20.0f, 24.5025f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }
    builder.run {
        val brush = SolidColor(Color(smile2Color.intValue))

        // The mouth is a thin filled sliver, not a stroke. It runs from the upper right near
        // (29.3, 30.2) down to the lower left near (19, 35), so it slants rather than curving like
        // a smile.
        addPath(
            pathData = PathBuilders.createPath(27.0231f, 29.3255f)
                .apply {
                    curveTo(27.5114f, 29.3001f, 28.062f, 29.3708f, 28.6081f, 29.4726f)
                    curveTo(29.094f, 29.5632f, 29.3323f, 29.7965f, 29.3192f, 30.1569f)
                    curveTo(29.3064f, 30.504f, 29.0732f, 30.7169f, 28.5899f, 30.7719f)
                    curveTo(26.3959f, 31.0214f, 24.3674f, 31.6459f, 22.5882f, 32.8563f)
                    curveTo(21.6433f, 33.5001f, 20.8134f, 34.2487f, 20.0357f, 35.0486f)
                    curveTo(19.6901f, 35.4042f, 19.3694f, 35.4833f, 19.0326f, 35.3169f)
                    curveTo(18.6957f, 35.1504f, 18.5951f, 34.8492f, 18.7519f, 34.4088f)
                    curveTo(19.4946f, 32.3437f, 21.0742f, 30.9604f, 23.2178f, 30.0541f)
                    curveTo(24.4414f, 29.5379f, 25.6192f, 29.3255f, 27.0231f, 29.3255f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }
    builder.run {
        val brush = SolidColor(Color(smile2Color.intValue))

        // The left brow is a short filled sliver that rises from about (12.3, 18) on the outside
        // to (16.9, 15.6) toward the center.
        addPath(
            pathData = PathBuilders.createPath(12.5987f, 17.2932f)
                .apply {
                    curveTo(13.425f, 15.8678f, 15.0904f, 14.9614f, 16.4176f, 15.2159f)
                    curveTo(16.6596f, 15.2621f, 16.9428f, 15.2823f, 16.9398f, 15.639f)
                    curveTo(16.9367f, 15.9956f, 16.6526f, 16.0808f, 16.406f, 16.1791f)
                    curveTo(15.1477f, 16.6814f, 13.9912f, 17.3903f, 12.9911f, 18.4168f)
                    curveTo(12.8096f, 18.6031f, 12.613f, 18.6982f, 12.4057f, 18.5636f)
                    curveTo(12.1984f, 18.4289f, 12.2021f, 18.2136f, 12.2949f, 17.964f)
                    curveTo(12.381f, 17.7338f, 12.4752f, 17.5078f, 12.5987f, 17.2932f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }
    builder.run {
        val brush = SolidColor(Color(smile2Color.intValue))

        // The right brow falls from about (30.8, 16.3) to (36.2, 19.3) on the outside. Its tilt
        // differs from the left brow's, which makes the face asymmetric.
        addPath(
            pathData = PathBuilders.createPath(31.7097f, 18.7681f)
                .apply {
                    curveTo(31.2539f, 18.3063f, 30.9135f, 17.7701f, 30.7583f, 17.117f)
                    curveTo(30.6905f, 16.8309f, 30.6386f, 16.5461f, 30.9562f, 16.331f)
                    curveTo(31.2738f, 16.1159f, 31.4873f, 16.3058f, 31.6905f, 16.4831f)
                    curveTo(32.2664f, 16.9867f, 32.8638f, 17.461f, 33.5253f, 17.8559f)
                    curveTo(34.239f, 18.2821f, 35.0272f, 18.5499f, 35.8298f, 18.7868f)
                    curveTo(36.1048f, 18.8678f, 36.276f, 19.0226f, 36.2419f, 19.3292f)
                    curveTo(36.2078f, 19.6357f, 35.9964f, 19.7879f, 35.7131f, 19.858f)
                    curveTo(34.3965f, 20.1827f, 33.2449f, 19.9034f, 32.211f, 19.1945f)
                    curveTo(32.1092f, 19.1249f, 32.0086f, 19.0494f, 31.9135f, 18.9697f)
                    curveTo(31.8402f, 18.908f, 31.777f, 18.8354f, 31.7097f, 18.7681f)
                    close()
                }
                .nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = brush,
        )
    }

    // build() freezes the paths in the order they were added, and that order is the paint order.
    return builder.build()
}

/*
 * Builds a 48dp vector face icon with a filled disc, a translucent ring around it, two eyes and a
 * straight mouth. The first colour fills the disc and, after withAlpha(50, ...) and Android colour
 * parsing, strokes the ring. The second colour fills the eyes and mouth. Paths draw in the order
 * they are added, so the face sits on top of the disc. Colours are read from the sources once per
 * call, so a changed value only shows in a newly built vector.
 */
package xyz.dramenia.ui

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The viewport is 49 units across a 48dp box, so one unit is about 0.98dp.
 */
fun neutralGlowIcon(smile1Color: IntValueSource, smile2Color: IntValueSource) = ImageVector.Builder(
    "neutralGlow",
    48.dp,
    48.dp,
    49f,
    49f
).apply {
    // A circle of radius about 17 units around (24.28, 24.3), spanning x 7.28 to 41.27.
    addPath(
        stroke = null,
        pathData = PathBuilders.createPath(24.2783f, 7.28044f).apply {
            curveTo(
                33.4764f, 7.2402f,
                41.301f, 14.7053f,
                41.2747f, 24.333f)
            curveTo(
                41.249f, 33.7243f,
                33.6589f, 41.3126f,
                24.2183f, 41.2798f)
            curveTo(
                14.7072f, 41.2478f,
                7.28255f, 33.5217f,
                7.28027f, 24.3271f)
            curveTo(
                7.27777f, 14.8769f,
                14.8495f, 7.28044f,
                24.2783f, 7.28044f)
            close()
        }.nodes,
        fill = SolidColor(Color(smile1Color.intValue))
    )

    // The ring has radius about 20.5 and is stroked 7 units wide, centred on the path. It covers
    // roughly 17 to 24 units from the centre, so its inner edge meets the disc's rim. It has no
    // fill.
    addPath(
        stroke = SolidColor(
            Color(
                AndroidColor.parseColor(
                    withAlpha(50, smile1Color).colorString
                )
            )
        ),
        strokeLineWidth = 7f,
        pathData = PathBuilders.createPath(24.2783f, 3.78125f).apply {
            curveTo(
                35.3771f, 3.74103f,
                44.8062f, 12.7425f,
                44.7744f, 24.3428f)
            curveTo(
                44.7433f, 35.6624f,
                35.5861f, 44.8197f,
                24.2061f, 44.7803f)
            curveTo(
                12.7351f, 44.7414f,
                3.78311f, 35.4184f,
                3.78027f, 24.3281f)
            curveTo(
                3.77727f, 12.9588f,
                12.8988f, 3.78963f,
                24.2627f, 3.78125f)
            // These two tiny curves and the vertical line return the outline to its start point
            // within thousandths of a unit before closing.
            curveTo(
                24.2655f, 3.78124f,
                24.2686f, 3.78126f,
                24.2715f, 3.78125f)
            curveTo(
                24.2737f, 3.78125f,
                24.2761f, 3.78027f,
                24.2783f, 3.78027f)
            verticalLineTo(
                3.78125f)
            close()
        }.nodes
    )

    // Left eye, a circle about 6.84 units across, centred near (16.79, 23.62).
    addPath(
        fill = SolidColor(Color(smile2Color.intValue)),
        pathData = PathBuilders.createPath(20.2004f, 23.6158f).apply {
            curveTo(
                20.2002f, 22.7105f,
                19.8408f, 21.8423f,
                19.201f, 21.2019f)
            curveTo(
                18.5612f, 20.5614f,
                17.6933f, 20.2011f,
                16.788f, 20.2f)
            curveTo(
                14.9113f, 20.2f,
                13.3747f, 21.7289f,
                13.3604f, 23.6128f)
            curveTo(
                13.3462f, 25.4917f,
                14.9046f, 27.0445f,
                16.7998f, 27.04f)
            curveTo(
                18.686f, 27.0358f,
                20.2011f, 25.5102f,
                20.2004f, 23.6158f)
            close()
        }.nodes
    )

    // Right eye, the same circle shifted 14.44 units right (34.64 - 20.20).
    addPath(
        fill = SolidColor(Color(smile2Color.intValue)),
        pathData = PathBuilders.createPath(34.6398f, 23.6158f).apply {
            curveTo(
                34.6397f, 22.7105f,
                34.2802f, 21.8423f,
                33.6404f, 21.2019f)
            curveTo(
                33.0006f, 20.5614f,
                32.1328f, 20.2011f,
                31.2275f, 20.2f)
            curveTo(
                29.3508f, 20.2f,
                27.8141f, 21.7289f,
                27.7999f, 23.6128f)
            curveTo(
                27.7857f, 25.4917f,
                29.344f, 27.0445f,
                31.2392f, 27.04f)
            curveTo(
                33.1254f, 27.0358f,
                34.6406f, 25.5102f,
                34.6398f, 23.6158f)
            close()
        }.nodes
    )

    // Mouth, a bar with rounded ends about 9.7 units wide (x 19.16 to 28.84) and about 1.6 units
    // tall, centred under the eyes at x ≈ 24.
    addPath(
        fill = SolidColor(Color(smile2Color.intValue)),
        pathData = PathBuilders.createPath(24.0107f, 29.6732f).apply {
            curveTo(
                25.4319f, 29.6707f,
                26.8507f, 29.7109f,
                28.2626f, 29.8926f)
            curveTo(
                28.6439f, 29.9417f,
                28.8421f, 30.1405f,
                28.8371f, 30.4685f)
            curveTo(
                28.8321f, 30.7906f,
                28.6225f, 30.9827f,
                28.2399f, 31.0259f)
            curveTo(
                25.7103f, 31.3116f,
                23.1757f, 31.2955f,
                20.6413f, 31.1215f)
            curveTo(
                20.3298f, 31.1002f,
                20.0198f, 31.0572f,
                19.7102f, 31.0202f)
            curveTo(
                19.3696f, 30.9793f,
                19.1684f, 30.7765f,
                19.1623f, 30.4721f)
            curveTo(
                19.1557f, 30.1502f,
                19.3517f, 29.9408f,
                19.7073f, 29.8956f)
            curveTo(
                21.1348f, 29.713f,
                22.5716f, 29.6682f,
                24.0107f, 29.6732f)
            close()
        }.nodes
    )
}.build()

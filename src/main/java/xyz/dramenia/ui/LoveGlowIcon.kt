/*
 * Builds a 48dp vector icon of a face from five paths drawn in order: a filled face, a wide
 * stroked outline, two eyes and a mouth. smile1Color fills the face and, through withAlpha, tints
 * the outline, smile3Color fills both eyes and smile2Color fills the mouth.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each source's intValue is read once while the paths are built, so the returned ImageVector keeps
 * those colors even if the sources change later.
 */
internal fun createLoveGlowIcon(smile1Color: IntValueSource, smile2Color: IntValueSource, smile3Color: IntValueSource): ImageVector {
    // The 49 by 49 unit viewport is mapped onto 48dp, so every path coordinate is scaled by 48/49;
    // the face is centred near (24, 24).
    return ImageVector.Builder("loveGlow", 48.dp, 48.dp, 49F, 49F).apply {
        // Face background (filled)
        path(
            fill = SolidColor(Color(smile1Color.intValue)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // Closed near-circle of radius about 17 around (24, 24), spanning roughly 7 to 41 on
            // both axes, drawn as four curves that return to the start point.
            moveTo(24.0066f, 7.00016f)
            curveTo(33.2093f, 6.95991f, 41.0379f, 14.4277f, 41.0115f, 24.0589f)
            curveTo(40.9858f, 33.4536f, 33.3919f, 41.0446f, 23.9465f, 41.0119f)
            curveTo(14.4307f, 40.9798f, 7.00227f, 33.251f, 7.0f, 24.053f)
            curveTo(6.9975f, 14.5994f, 14.573f, 7.00016f, 24.0066f, 7.00016f)
            close()
        }

        // Face outline (stroked)
        path(
            fill = null,
            fillAlpha = 1f,
            stroke = SolidColor(Color(android.graphics.Color.parseColor(withAlpha(50, smile1Color).colorString))),
            strokeAlpha = 1f,
            strokeLineWidth = 7f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // This circle has radius about 20.5 and is stroked 7 units wide, so the band runs from
            // about 17 to 24 units from the centre and reaches about 0 and 48 at its edges. Its
            // color string comes from withAlpha and goes through Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read.
            moveTo(24.0068f, 3.50098f)
            curveTo(35.1096f, 3.46088f, 44.5434f, 12.4643f, 44.5117f, 24.0684f)
            curveTo(44.4812f, 35.2149f, 35.6031f, 44.2642f, 24.4668f, 44.5068f)
            lineTo(23.9346f, 44.5117f)
            curveTo(12.4591f, 44.473f, 3.50274f, 35.1479f, 3.5f, 24.0537f)
            curveTo(3.4971f, 12.6805f, 12.623f, 3.50922f, 23.9912f, 3.50098f)
            // These tiny segments bridge the few thousandths of a unit between the end of the last
            // arc and the start point, so the closed outline meets itself.
            curveTo(23.9941f, 3.50096f, 23.9971f, 3.50099f, 24.0f, 3.50098f)
            curveTo(24.0022f, 3.50098f, 24.0047f, 3.5f, 24.0068f, 3.5f)
            verticalLineTo(3.50098f)
            close()
        }

        // Left eye (filled)
        path(
            fill = SolidColor(Color(smile3Color.intValue)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // Left eye spans about x 8.4 to 22.3 and y 18 to 30.8, with its lowest point near
            // (16.3, 30.8).
            moveTo(22.3367f, 22.1058f)
            curveTo(22.338f, 22.8216f, 22.1391f, 23.488f, 21.8456f, 24.1332f)
            curveTo(21.1868f, 25.5829f, 20.2706f, 26.8591f, 19.2167f, 28.0436f)
            curveTo(18.365f, 29.0011f, 17.4356f, 29.8781f, 16.4571f, 30.7034f)
            curveTo(16.3222f, 30.8171f, 16.2329f, 30.8254f, 16.0853f, 30.7334f)
            curveTo(14.5725f, 29.7883f, 13.1476f, 28.7254f, 11.8722f, 27.477f)
            curveTo(10.9489f, 26.5741f, 10.1203f, 25.5839f, 9.51374f, 24.4336f)
            curveTo(8.36012f, 22.2459f, 9.26413f, 19.5026f, 11.5145f, 18.6427f)
            curveTo(12.6996f, 18.19f, 13.7788f, 18.4475f, 14.7792f, 19.161f)
            curveTo(14.9672f, 19.2948f, 15.142f, 19.4463f, 15.3011f, 19.6134f)
            curveTo(15.4492f, 19.7696f, 15.5243f, 19.8059f, 15.6756f, 19.5963f)
            curveTo(16.1107f, 18.9933f, 16.6663f, 18.5182f, 17.3658f, 18.2466f)
            curveTo(18.6102f, 17.7637f, 19.757f, 18.0141f, 20.7788f, 18.8106f)
            curveTo(21.808f, 19.6115f, 22.3414f, 20.8028f, 22.3367f, 22.1058f)
            close()
        }

        // Right eye (filled)
        path(
            fill = SolidColor(Color(smile3Color.intValue)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // Right eye spans about x 25.2 to 38.9 and is given with its own points rather than as
            // a mirror of the left, so a change to one eye's shape must be repeated in this path.
            moveTo(38.9152f, 22.3888f)
            curveTo(38.9465f, 23.3404f, 38.6354f, 24.1618f, 38.1479f, 24.9351f)
            curveTo(37.298f, 26.2831f, 36.2115f, 27.4178f, 35.0091f, 28.4491f)
            curveTo(34.0292f, 29.289f, 32.9737f, 30.0259f, 31.8882f, 30.7214f)
            curveTo(31.755f, 30.8068f, 31.6535f, 30.8527f, 31.5093f, 30.7285f)
            curveTo(29.7827f, 29.2424f, 28.1768f, 27.6465f, 26.9536f, 25.7062f)
            curveTo(26.43f, 24.8766f, 25.9589f, 24.0147f, 25.7246f, 23.0496f)
            curveTo(25.1929f, 20.8587f, 26.4915f, 18.6357f, 28.6062f, 18.1106f)
            curveTo(29.6954f, 17.8402f, 30.6604f, 18.114f, 31.5171f, 18.8077f)
            curveTo(31.8157f, 19.0496f, 32.0914f, 19.3216f, 32.3096f, 19.642f)
            curveTo(32.3989f, 19.7731f, 32.4428f, 19.7972f, 32.5762f, 19.6664f)
            curveTo(33.2809f, 18.9766f, 34.0941f, 18.4598f, 35.1065f, 18.4319f)
            curveTo(36.5663f, 18.3917f, 37.6404f, 19.092f, 38.3802f, 20.3185f)
            curveTo(38.7602f, 20.9401f, 38.9465f, 21.6608f, 38.9152f, 22.3888f)
            close()
        }

        // Mouth (filled)
        path(
            fill = SolidColor(Color(smile2Color.intValue)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // Mouth is a small closed shape centred on x 24 and lying between y 29 and 32, below
            // both eyes.
            moveTo(24.0038f, 31.9998f)
            curveTo(22.6029f, 31.9969f, 21.3645f, 31.1284f, 21.0855f, 29.9523f)
            curveTo(21.0181f, 29.6709f, 20.9869f, 29.3881f, 21.0349f, 29.1012f)
            curveTo(21.0478f, 29.023f, 21.0574f, 28.9836f, 21.1767f, 29.0106f)
            curveTo(22.5055f, 29.312f, 23.8582f, 29.3656f, 25.2237f, 29.2598f)
            curveTo(25.7656f, 29.2182f, 26.3022f, 29.1372f, 26.827f, 29.0179f)
            curveTo(26.9079f, 28.9995f, 26.9767f, 28.9697f, 26.9917f, 29.0817f)
            curveTo(27.1522f, 30.2786f, 26.3385f, 31.5104f, 24.8484f, 31.8972f)
            curveTo(24.5753f, 31.9684f, 24.2901f, 32.003f, 24.0038f, 31.9998f)
            close()
        }
    }.build()
}

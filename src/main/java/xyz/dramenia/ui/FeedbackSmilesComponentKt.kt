/*
 * Renders a row of five rating smiles and reports the chosen index to the caller. Its width
 * depends on the current screen info and its colors come from the feedback theme. A single
 * remembered integer state, starting at -1, is handed to every FeedbackSmilesImage as its current
 * index. The same state is paired with a filtering callback and registered with the value binder
 * under the scale's title. The first smile's plain and glowing vectors are built inline, and the
 * other four come from icon factories. At the end of each composition the current index goes
 * through the filter, so the caller only hears values other than -1.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

/**
 * resultCallback is invoked during composition, not from an input handler, so it can receive the
 * same index on several consecutive compositions.
 */
@Composable
fun FeedbackSmilesComponent(
  resultCallback: Function1<Int, Unit>,
) {
  // -1 means that no smile is selected yet
  var resultLambda: (Int) -> Unit = remember(resultCallback) {
    { selected: Int ->
      if (selected != -1) {
        // Reached for every index except -1, including any value outside 0 to 4 the state might
        // hold.
        resultCallback(selected)
      }
    }
  }

  // This sentinel must match the -1 check in the wrapper above. Changing one without the other
  // would let the unselected state reach resultCallback.
  val initialValue = -1

  // Remembered without keys, so the current selection survives a new resultCallback. All five
  // smiles share this one state, so at most one index is selected at a time.
  val selectedIndex = remember { mutableStateOf(initialValue) }
  // Keyed on the state and lambda, so this pair always holds the current state and callback.
  var stateAndCallback = remember(selectedIndex, resultLambda) { StateAndCallbackLambda(selectedIndex as MutableState<Any>, resultLambda as (Any) -> Unit) }

  // Reading these locals through current ties this composable to them, so a new scale, binder,
  // screen info or theme recomposes it.
  val scale = ScaleLocals.LocalScaleState.current
  val valueBinder = LocalValueBinder.current
  // Runs on every composition, not inside an effect, so the binder receives the same key and pair
  // again each time. The key is the title's toString(), so two scales whose titles print the same
  // use one key.
  valueBinder.register(scale.title.toString(), stateAndCallback)

  val campaignInfo = LocalScreenInfo.current
  // theme supplies accentYellow and darkBackground for every smile, and alertColor for the last
  // smile only.
  val theme = FeedbackLocals2.LocalFeedbackStore.current

  // Example: if previousIndex returns 0 for the page count, the row is 280 dp wide, and with 1 it
  // is 328 dp. Any other result throws NoWhenBranchMatchedException during composition.
  val rowWidth = when (IndexMath.previousIndex(campaignInfo.pageCount)) {
    0 -> 280
    1 -> 328
    else -> throw NoWhenBranchMatchedException()
  }

  // Width is fixed and height wraps. With five children each weighted 1f, each smile gets a fifth
  // of the row: 56 dp of 280, or 65.6 dp of 328.
  Row(
    modifier = Modifier.width(rowWidth.dp).wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Both colors are read through intValue and wrapped in Color for the inline angry vectors.
    // Neither builder call is remembered, so both vectors are built again whenever the row body
    // recomposes.
    val accentYellow = theme.accentYellow

    val darkBackground = theme.darkBackground

    // Plain angry face: four filled paths on a 48 by 48 viewport, drawn in order. The disc comes
    // first so the three dark features paint over it.
    val angry = ImageVector.Builder(
      name = "angry",
      defaultWidth = 48.dp,
      defaultHeight = 48.dp,
      viewportWidth = 48f,
      viewportHeight = 48f,
    ).apply {
      // Closed curve through (24,7), (41,24), (24,41) and (7,24), a near-circle of radius about 17
      // centered at (24,24).
      path(
        fill = SolidColor(Color(accentYellow.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(24.0008f, 7.00016f)
        curveTo(33.2004f, 6.95993f, 41.0263f, 14.4251f, 40.9999f, 24.0529f)
        curveTo(40.9743f, 33.4442f, 33.3829f, 41.0326f, 23.9408f, 40.9999f)
        curveTo(14.4282f, 40.9678f, 7.00227f, 33.2417f, 7.0f, 24.047f)
        curveTo(6.9975f, 14.5967f, 14.5704f, 7.00016f, 24.0008f, 7.00016f)
        close()
      }
      // Right eye in darkBackground. Its outer point near (35.2, 20.4) sits higher than its inner
      // edge near (26, 23.3), giving a slanted shape.
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(33.1124f, 22.5844f)
        curveTo(33.7057f, 23.0422f, 34.0852f, 23.5981f, 34.2455f, 24.2824f)
        curveTo(34.6078f, 25.8278f, 33.4855f, 27.423f, 31.8183f, 27.7229f)
        curveTo(30.0911f, 28.0338f, 28.4255f, 27.0022f, 28.1222f, 25.4351f)
        curveTo(28.0923f, 25.2807f, 28.1185f, 25.0658f, 28.0195f, 24.9878f)
        curveTo(27.9163f, 24.9066f, 27.6927f, 24.9613f, 27.5223f, 24.9495f)
        curveTo(26.7079f, 24.8929f, 26.0695f, 24.4334f, 25.9239f, 23.7958f)
        curveTo(25.8804f, 23.6047f, 25.8436f, 23.4059f, 26.0299f, 23.2547f)
        curveTo(26.2162f, 23.1034f, 26.4258f, 23.1489f, 26.6149f, 23.241f)
        curveTo(27.2675f, 23.5591f, 27.9214f, 23.4162f, 28.5699f, 23.2493f)
        curveTo(29.6795f, 22.9638f, 30.6516f, 22.4014f, 31.6507f, 21.895f)
        curveTo(32.62f, 21.4035f, 33.5339f, 20.8238f, 34.5189f, 20.3568f)
        curveTo(34.5901f, 20.3201f, 34.6636f, 20.2874f, 34.739f, 20.2589f)
        curveTo(34.936f, 20.1918f, 35.1202f, 20.2105f, 35.2489f, 20.3776f)
        curveTo(35.3751f, 20.5415f, 35.3547f, 20.7122f, 35.2195f, 20.866f)
        curveTo(34.816f, 21.3258f, 34.3335f, 21.7075f, 33.8319f, 22.0696f)
        curveTo(33.5979f, 22.2394f, 33.3618f, 22.407f, 33.1124f, 22.5844f)
        close()
      }
      // Left eye, mirroring the right: outer point near (12.8, 20.4), inner edge near (22.1,
      // 23.7).
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(13.6983f, 24.8598f)
        curveTo(13.702f, 24.0045f, 14.0514f, 23.289f, 14.7311f, 22.7169f)
        curveTo(14.8769f, 22.5943f, 14.8582f, 22.5484f, 14.711f, 22.4478f)
        curveTo(14.0461f, 21.9933f, 13.3903f, 21.5272f, 12.8453f, 20.9436f)
        curveTo(12.6794f, 20.7659f, 12.5904f, 20.5835f, 12.753f, 20.3777f)
        curveTo(12.918f, 20.1679f, 13.1372f, 20.2006f, 13.3617f, 20.3023f)
        curveTo(14.3492f, 20.75f, 15.2537f, 21.33f, 16.2152f, 21.8207f)
        curveTo(17.1656f, 22.3067f, 18.0959f, 22.8387f, 19.1331f, 23.1599f)
        curveTo(19.7168f, 23.3406f, 20.3123f, 23.4988f, 20.9455f, 23.3907f)
        curveTo(21.1372f, 23.3579f, 21.301f, 23.268f, 21.4794f, 23.2087f)
        curveTo(21.8878f, 23.0732f, 22.1448f, 23.2472f, 22.1079f, 23.6508f)
        curveTo(22.0576f, 24.2032f, 21.7018f, 24.5547f, 21.1884f, 24.7812f)
        curveTo(20.8743f, 24.9175f, 20.5276f, 24.9765f, 20.1818f, 24.9525f)
        curveTo(20.0159f, 24.9427f, 19.9464f, 24.9819f, 19.9261f, 25.1486f)
        curveTo(19.7457f, 26.6411f, 18.5039f, 27.7227f, 16.9236f, 27.7763f)
        curveTo(15.3799f, 27.8285f, 14.0521f, 26.8319f, 13.7394f, 25.3889f)
        curveTo(13.7016f, 25.2137f, 13.7046f, 25.0375f, 13.6983f, 24.8598f)
        close()
      }
      // Mouth: its ends sit near y 32 while its middle rises to about y 28.7. Since y grows
      // downward in the viewport, the arch bends upward into a frown.
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(19.2783f, 31.9407f)
        curveTo(19.2838f, 31.7752f, 19.3554f, 31.6086f, 19.4299f, 31.4447f)
        curveTo(20.0092f, 30.1678f, 21.0029f, 29.3982f, 22.2579f, 29.0158f)
        curveTo(24.2428f, 28.4109f, 26.0809f, 28.7175f, 27.681f, 30.165f)
        curveTo(28.1546f, 30.5935f, 28.4916f, 31.1351f, 28.6903f, 31.762f)
        curveTo(28.7811f, 32.048f, 28.6754f, 32.3182f, 28.448f, 32.4396f)
        curveTo(28.2163f, 32.5636f, 27.9434f, 32.4968f, 27.7852f, 32.2503f)
        curveTo(27.0832f, 31.1564f, 26.0591f, 30.6192f, 24.8634f, 30.4137f)
        curveTo(23.6461f, 30.2051f, 22.4812f, 30.3993f, 21.4049f, 31.0591f)
        curveTo(20.9274f, 31.352f, 20.5273f, 31.7395f, 20.2266f, 32.232f)
        curveTo(20.0775f, 32.4762f, 19.8572f, 32.5369f, 19.6154f, 32.4607f)
        curveTo(19.3971f, 32.3923f, 19.2814f, 32.2104f, 19.2783f, 31.9407f)
        close()
      }
    }.build()

    // Selected angry face: the same disc, then a glow ring, then the features drawn slightly
    // larger and moved outward. For example, the mouth spans x 17.9 to 30.8 here instead of 19.3
    // to 28.7.
    val angryGlow = ImageVector.Builder(
      name = "angryGlow",
      defaultWidth = 48.dp,
      defaultHeight = 48.dp,
      viewportWidth = 48f,
      viewportHeight = 48f,
    ).apply {
      path(
        fill = SolidColor(Color(accentYellow.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(24.0008f, 7.00016f)
        curveTo(33.2004f, 6.95993f, 41.0263f, 14.4251f, 40.9999f, 24.0529f)
        curveTo(40.9742f, 33.4443f, 33.3829f, 41.0326f, 23.9408f, 40.9999f)
        curveTo(14.4282f, 40.9678f, 7.00227f, 33.2417f, 7.0f, 24.047f)
        curveTo(6.9975f, 14.5967f, 14.5704f, 7.00016f, 24.0008f, 7.00016f)
        close()
      }
      // Glow ring drawn as a wide translucent stroke around the face
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(withAlpha(50, accentYellow).colorString.toColorInt())),
        strokeAlpha = 1f,
        strokeLineWidth = 7.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The ring follows a circle of radius about 20.5 through (24,3.5) and (44.5,24). A 7-wide
        // stroke centered on it reaches 3.5 to each side, covering radius 17 to 24: from where the
        // disc ends to the viewport edge. The lineTo and verticalLineTo steps close the small gaps
        // between curve ends. The stroke color is parsed from colorString by toColorInt, which
        // throws IllegalArgumentException on a string it cannot parse.
        moveTo(24.001f, 3.50098f)
        curveTo(35.1007f, 3.46085f, 44.5318f, 12.4617f, 44.5f, 24.0625f)
        curveTo(44.4695f, 35.2058f, 35.594f, 44.2525f, 24.4609f, 44.4951f)
        lineTo(23.9287f, 44.5f)
        curveTo(12.6358f, 44.4618f, 3.78335f, 35.4279f, 3.50684f, 24.5664f)
        lineTo(3.5f, 24.0479f)
        curveTo(3.49701f, 12.6779f, 12.6204f, 3.50926f, 23.9854f, 3.50098f)
        curveTo(23.9882f, 3.50096f, 23.9912f, 3.50099f, 23.9941f, 3.50098f)
        curveTo(23.9963f, 3.50098f, 23.9988f, 3.5f, 24.001f, 3.5f)
        verticalLineTo(3.50098f)
        close()
      }
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Right eye, the same outline as in the plain face, raised and moved outward, with its
        // outer point near (36.1, 18.8).
        moveTo(34.0156f, 21.0563f)
        curveTo(34.5885f, 21.5168f, 34.955f, 22.076f, 35.1098f, 22.7642f)
        curveTo(35.4596f, 24.3188f, 34.3759f, 25.9233f, 32.766f, 26.225f)
        curveTo(31.0981f, 26.5377f, 29.4897f, 25.5001f, 29.1968f, 23.9238f)
        curveTo(29.1679f, 23.7684f, 29.1933f, 23.5523f, 29.0976f, 23.4739f)
        curveTo(28.998f, 23.3922f, 28.7821f, 23.4471f, 28.6175f, 23.4353f)
        curveTo(27.8311f, 23.3784f, 27.2147f, 22.9162f, 27.0741f, 22.2749f)
        curveTo(27.0321f, 22.0826f, 26.9965f, 21.8827f, 27.1764f, 21.7305f)
        curveTo(27.3563f, 21.5784f, 27.5587f, 21.6241f, 27.7413f, 21.7167f)
        curveTo(28.3715f, 22.0367f, 29.0029f, 21.893f, 29.6292f, 21.7251f)
        curveTo(30.7006f, 21.4379f, 31.6394f, 20.8722f, 32.6041f, 20.3628f)
        curveTo(33.5401f, 19.8685f, 34.4226f, 19.2854f, 35.3738f, 18.8156f)
        curveTo(35.4426f, 18.7787f, 35.5136f, 18.7458f, 35.5864f, 18.7171f)
        curveTo(35.7765f, 18.6497f, 35.9544f, 18.6684f, 36.0788f, 18.8365f)
        curveTo(36.2006f, 19.0013f, 36.1808f, 19.1731f, 36.0503f, 19.3278f)
        curveTo(35.6607f, 19.7902f, 35.1947f, 20.1743f, 34.7104f, 20.5384f)
        curveTo(34.4844f, 20.7093f, 34.2565f, 20.8778f, 34.0156f, 21.0563f)
        close()
      }
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Left eye, raised and moved outward, with its outer point near (11.9, 18.8).
        moveTo(12.8358f, 23.3451f)
        curveTo(12.8393f, 22.4848f, 13.1767f, 21.765f, 13.8331f, 21.1896f)
        curveTo(13.9739f, 21.0662f, 13.9558f, 21.0201f, 13.8137f, 20.9189f)
        curveTo(13.1715f, 20.4617f, 12.5383f, 19.9929f, 12.012f, 19.4058f)
        curveTo(11.8518f, 19.2271f, 11.7658f, 19.0436f, 11.9229f, 18.8366f)
        curveTo(12.0822f, 18.6256f, 12.2939f, 18.6585f, 12.5107f, 18.7608f)
        curveTo(13.4643f, 19.2111f, 14.3377f, 19.7945f, 15.2662f, 20.2881f)
        curveTo(16.1839f, 20.777f, 17.0823f, 21.3121f, 18.0838f, 21.6352f)
        curveTo(18.6475f, 21.8169f, 19.2226f, 21.9761f, 19.8339f, 21.8673f)
        curveTo(20.0191f, 21.8344f, 20.1773f, 21.7439f, 20.3495f, 21.6843f)
        curveTo(20.7439f, 21.548f, 20.9921f, 21.723f, 20.9565f, 22.129f)
        curveTo(20.9079f, 22.6846f, 20.5643f, 23.0382f, 20.0686f, 23.2661f)
        curveTo(19.7652f, 23.4032f, 19.4304f, 23.4625f, 19.0964f, 23.4384f)
        curveTo(18.9363f, 23.4285f, 18.8692f, 23.4679f, 18.8496f, 23.6356f)
        curveTo(18.6753f, 25.1369f, 17.4762f, 26.2249f, 15.9502f, 26.2787f)
        curveTo(14.4596f, 26.3312f, 13.1773f, 25.3288f, 12.8754f, 23.8773f)
        curveTo(12.8389f, 23.7011f, 12.8418f, 23.5239f, 12.8358f, 23.3451f)
        close()
      }
      path(
        fill = SolidColor(Color(darkBackground.intValue)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // Wider frown: the ends are near x 17.9 and 30.8, and the top of the arch is near y 27.
        moveTo(17.9199f, 31.5717f)
        curveTo(17.9275f, 31.3387f, 18.0254f, 31.1041f, 18.1272f, 30.8734f)
        curveTo(18.9198f, 29.0752f, 20.2792f, 27.9913f, 21.9959f, 27.4529f)
        curveTo(24.7114f, 26.6011f, 27.2258f, 27.0328f, 29.4148f, 29.0712f)
        curveTo(30.0627f, 29.6747f, 30.5237f, 30.4373f, 30.7956f, 31.3201f)
        curveTo(30.9197f, 31.7228f, 30.7751f, 32.1034f, 30.4641f, 32.2744f)
        curveTo(30.1471f, 32.449f, 29.7737f, 32.355f, 29.5573f, 32.0078f)
        curveTo(28.5969f, 30.4674f, 27.196f, 29.7109f, 25.5603f, 29.4214f)
        curveTo(23.895f, 29.1277f, 22.3015f, 29.4012f, 20.8291f, 30.3303f)
        curveTo(20.1758f, 30.7428f, 19.6286f, 31.2885f, 19.2172f, 31.982f)
        curveTo(19.0132f, 32.3259f, 18.7119f, 32.4114f, 18.381f, 32.3041f)
        curveTo(18.0823f, 32.2078f, 17.9241f, 31.9516f, 17.9199f, 31.5717f)
        close()
      }
    }.build()

    // Smiles are indexed 0 to 4 from angry to the best rating
    FeedbackSmilesImage(
      modifier = Modifier.weight(weight = 1f),
      index = 0,
      currentIndex = selectedIndex,
      imageNormal = angry,
      imageSelected = angryGlow,
    )

    // Confused smile, index 1. Both factories take the same two theme colors as the inline angry
    // vectors and are called again on each recomposition of the row body.
    FeedbackSmilesImage(
      modifier = Modifier.weight(weight = 1f),
      index = 1,
      currentIndex = selectedIndex,
      imageNormal = ConfusedIcon.create(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
      imageSelected = confusedGlowIcon(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
    )
    // Neutral smile, index 2, built from the same two theme colors as its neighbours.
    FeedbackSmilesImage(
      modifier = Modifier.weight(weight = 1f),
      index = 2,
      currentIndex = selectedIndex,
      imageNormal = NeutralIcon.create(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
      imageSelected = neutralGlowIcon(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
    )
    // Happy smile, index 3. It also uses just accentYellow and darkBackground for both variants.
    FeedbackSmilesImage(
      modifier = Modifier.weight(weight = 1f),
      index = 3,
      currentIndex = selectedIndex,
      imageNormal = HappyIconKt.createHappyIcon(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
      imageSelected = HappyGlowIcon.createHappyGlow(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
      ),
    )
    // Only this smile also takes theme.alertColor, passed as a third color to both the plain and
    // the glow factory.
    FeedbackSmilesImage(
      modifier = Modifier.weight(weight = 1f),
      index = 4,
      currentIndex = selectedIndex,
      imageNormal = loveIcon(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
        smile3Color = theme.alertColor,
      ),
      imageSelected = createLoveGlowIcon(
        smile1Color = theme.accentYellow,
        smile2Color = theme.darkBackground,
        smile3Color = theme.alertColor,
      ),
    )
  }
  // Reading selectedIndex.value here subscribes the whole composable to the state. When the
  // selection changes, it recomposes and this call passes the new index through the -1 filter to
  // resultCallback. Recompositions caused by the locals or the parent also reach this line and
  // repeat the current index.
  resultLambda(selectedIndex.value)
}

/*
 * Builds a 48 by 48 dp vector icon from four filled shapes and returns a new ImageVector on each
 * call. A roughly circular disc spanning about 7 to 41 on both axes is filled with smile1Color.
 * Two small closed shapes centred near (31.5, 25) and (16.5, 25) and a curved band between y 29.3
 * and 33 are all filled with smile2Color. Paths paint in the order they are added, so the last
 * three sit on top of the disc. Each color is read once from intValue while building, so later
 * changes to the sources do not reach an icon already built.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

public abstract class HappyIconKt {
	public companion object {
		@JvmStatic
		public fun createHappyIcon(smile1Color: IntValueSource, smile2Color: IntValueSource): ImageVector {
			// The viewport matches the default size, so one path unit equals one dp and the
			// coordinates below can be read directly as dp offsets.
			var builder = ImageVector.Builder("happy", Dp(48.0F), Dp(48.0F), 48.0F, 48.0F)
			// Each run block scopes its own copies of the same local names, so the four paths can
			// repeat the same setup without clashing.
			run {
				// Color(Int) reads intValue as a packed ARGB int, so the alpha comes from the
				// source value and not from fillAlpha alone.
				var fillColor: Brush? = SolidColor(Color(smile1Color.intValue))
				var fillAlpha: Float = 1.0F
				// With no stroke brush and a zero width, only the fill is drawn, and the cap, join
				// and miter settings below have no visible effect.
				var strokeColor: Brush? = null
				var strokeAlpha: Float = 1.0F
				var strokeLineWidth: Float = 0.0F
				var strokeLineCap: StrokeCap = DefaultStrokeLineCap
				var strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
				var strokeLineMiter: Float = 4.0F
				// The lambda is invoked once at the addPath call below, so the path nodes are
				// built eagerly during createHappyIcon.
				var fillPathNodes: () -> List<PathNode> = 
					{
						
						var path = PathBuilders.createPath(24.0078F, 7.00016F)
						path.curveTo(33.2113F, 6.95991F, 41.0405F, 14.4287F, 41.0141F, 24.0611F)
						path.curveTo(40.9884F, 33.457F, 33.3939F, 41.049F, 23.9478F, 41.0163F)
						path.curveTo(14.4313F, 40.9842F, 7.00227F, 33.2544F, 7.0F, 24.0552F)
						path.curveTo(6.9975F, 14.6004F, 14.5736F, 7.00016F, 24.0078F, 7.00016F)
						path.close()
						path.nodes
					}
				
				// The shape is added with the default fill type and no stroke, which paints the
				// disc as the bottom layer.
				builder.addPath(fillPathNodes(), DefaultFillType, "", fillColor, fillAlpha, strokeColor, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)
			}
			
			// This shape spans about x 28.4 to 34.7 and y 22.0 to 28.2, placing it right of centre
			// in the upper half of the disc.
			run {
				var fillColor: Brush? = SolidColor(Color(smile2Color.intValue))
				var fillAlpha: Float = 1.0F
				var strokeColor: Brush? = null
				var strokeAlpha: Float = 1.0F
				var strokeLineWidth: Float = 0.0F
				var strokeLineCap: StrokeCap = DefaultStrokeLineCap
				var strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
				var strokeLineMiter: Float = 4.0F
				var fillPathNodes: () -> List<PathNode> = 
					{
						
						var path = PathBuilders.createPath(31.5496F, 21.998F)
						path.curveTo(33.2665F, 21.9994F, 34.6578F, 23.3911F, 34.6521F, 25.1019F)
						path.curveTo(34.6464F, 26.8127F, 33.2463F, 28.2108F, 31.543F, 28.2112F)
						path.curveTo(29.8198F, 28.2112F, 28.4279F, 26.8113F, 28.4326F, 25.0817F)
						path.curveTo(28.4372F, 23.3632F, 29.8185F, 21.9967F, 31.5496F, 21.998F)
						path.close()
						path.nodes
					}
				
				builder.addPath(fillPathNodes(), DefaultFillType, "", fillColor, fillAlpha, strokeColor, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)
			}
			
			// This shape spans about x 13.4 to 19.6 over the same y range, roughly mirroring the
			// previous one across x 24.
			run {
				var fillColor: Brush? = SolidColor(Color(smile2Color.intValue))
				var fillAlpha: Float = 1.0F
				var strokeColor: Brush? = null
				var strokeAlpha: Float = 1.0F
				var strokeLineWidth: Float = 0.0F
				var strokeLineCap: StrokeCap = DefaultStrokeLineCap
				var strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
				var strokeLineMiter: Float = 4.0F
				var fillPathNodes: () -> List<PathNode> = 
					{
						
						var path = PathBuilders.createPath(16.4861F, 21.998F)
						path.curveTo(18.2164F, 21.998F, 19.5825F, 23.3626F, 19.5827F, 25.0915F)
						path.curveTo(19.5827F, 26.8261F, 18.1853F, 28.2344F, 16.4718F, 28.2085F)
						path.curveTo(14.5396F, 28.1795F, 13.3469F, 26.561F, 13.3816F, 25.0627F)
						path.curveTo(13.4213F, 23.358F, 14.7643F, 21.998F, 16.4861F, 21.998F)
						path.close()
						path.nodes
					}
				
				builder.addPath(fillPathNodes(), DefaultFillType, "", fillColor, fillAlpha, strokeColor, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)
			}
			
			// This curve starts at (23.87, 33.0), rises to about y 29.3 near x 19.4 and x 28.6,
			// and returns, enclosing a thin band below the two shapes.
			run {
				var fillColor: Brush? = SolidColor(Color(smile2Color.intValue))
				var fillAlpha: Float = 1.0F
				var strokeColor: Brush? = null
				var strokeAlpha: Float = 1.0F
				var strokeLineWidth: Float = 0.0F
				var strokeLineCap: StrokeCap = DefaultStrokeLineCap
				var strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
				var strokeLineMiter: Float = 4.0F
				var fillPathNodes: () -> List<PathNode> = 
					{
						
						var path = PathBuilders.createPath(23.8651F, 32.9954F)
						path.curveTo(22.3303F, 32.9373F, 20.8524F, 32.4309F, 19.7541F, 31.0825F)
						path.curveTo(19.4928F, 30.7634F, 19.2944F, 30.3975F, 19.1696F, 30.0044F)
						path.curveTo(19.0809F, 29.7252F, 19.1949F, 29.4647F, 19.4378F, 29.3467F)
						path.curveTo(19.6806F, 29.2288F, 19.9514F, 29.3039F, 20.118F, 29.5483F)
						path.curveTo(20.8388F, 30.6115F, 21.8891F, 31.139F, 23.1137F, 31.3365F)
						path.curveTo(24.4558F, 31.5528F, 25.7307F, 31.3385F, 26.8871F, 30.5829F)
						path.curveTo(27.277F, 30.3267F, 27.6131F, 29.9968F, 27.8766F, 29.6118F)
						path.curveTo(28.0918F, 29.3014F, 28.3555F, 29.2161F, 28.6269F, 29.366F)
						path.curveTo(28.8804F, 29.5059F, 28.9525F, 29.771F, 28.8201F, 30.1144F)
						path.curveTo(28.4015F, 31.2029F, 27.5988F, 31.9204F, 26.5778F, 32.4209F)
						path.curveTo(25.7686F, 32.818F, 24.9056F, 32.9822F, 23.8651F, 32.9954F)
						path.close()
						path.nodes
					}
				
				builder.addPath(fillPathNodes(), DefaultFillType, "", fillColor, fillAlpha, strokeColor, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)
			}
			
			// No result is cached, so every call allocates fresh path nodes and a new vector.
			return builder.build()
		}
	}
}

/*
 * Draws one of two states for animated content: true gives a small rounded pill and false a
 * full-screen panel, both in the same background colour.
 */
package xyz.dramenia.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object TakeDialogContentLambda {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: Boolean
  ) {
    if (it) {
      // Padding comes first, so the 136 by 72 dp pill sits inside a 232 by 168 dp box; the 38 dp
      // radius is more than half its height, which gives it fully round ends.
      Box(
        Modifier.padding(48.dp)
          .clip(RoundedCornerShape(38.dp))
          .width(136.dp).height(72.dp).background(FeedbackColors.takeDialogBackground)
      )
    } else Box(Modifier.fillMaxSize().background(FeedbackColors.takeDialogBackground))
  }

}

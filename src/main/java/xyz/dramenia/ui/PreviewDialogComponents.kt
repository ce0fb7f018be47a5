/*
 * Draws one full-viewport page of an image preview list: the item's preview bitmap, scaled to fit
 * and centred, where a tap toggles panelVisible.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun LazyItemScope.PreviewDialogListItem(
  item: ImageData,
  panelVisible: MutableState<Boolean>
) {
  // remember, keyed on panelVisible, reuses one toggle lambda across recompositions until a
  // different state object is passed in.
  Box(Modifier
    .fillParentMaxSize()
    .noRippleClickable(
      remember(panelVisible) {
        { panelVisible.value = !panelVisible.value }
      }
    ), contentAlignment = Alignment.Center) {
    Image(
      bitmap = item.preview.asImageBitmap(),
      contentDescription = null,
      contentScale = ContentScale.Fit
    )
  }
}

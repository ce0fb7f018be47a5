package xyz.dramenia.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Built once when the object loads, so every caller shares the same lambda instance under this
 * fixed key.
 */
object TakeDialogLambdas {

  // Animated content of the screenshot take dialog, keyed by the visibility flag
  val takeDialogLambda: ComposableLambda = composableLambdaInstance(
    -234464010,
    false,
    @Composable { scope: AnimatedContentScope, it: Boolean ->
      TakeDialogContentLambda(scope, it)
    }
  )

}

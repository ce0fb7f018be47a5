/*
 * Handles an init error message by showing it as a short toast, then calling the activity's
 * routeInit with its held init value.
 */
package ru.telbevia.app.presentation.ui.start.splash

import ru.telbevia.core_ui.showShortToast

internal class SplashInitErrorHandler(private val activity: SplashLoadActivity) :
  (String) -> Unit {

  override fun invoke(msg: String) {
    activity.showShortToast(msg)
    activity.routeInit(activity.initHolder.init)
  }
}

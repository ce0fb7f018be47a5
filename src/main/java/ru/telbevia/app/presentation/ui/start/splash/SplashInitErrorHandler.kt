package ru.telbevia.app.presentation.ui.start.splash

import ru.telbevia.core_ui.showToast

internal class SplashInitErrorHandler(private val activity: SplashLoadActivity) :
  (String) -> Unit {

  /**
   * Shows the message, then routes with the current init so startup still continues.
   */
  override fun invoke(msg: String) {
    activity.showToast(msg)
    activity.routeInit(activity.getInitHolder().init)
  }
}

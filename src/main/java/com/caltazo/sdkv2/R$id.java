/*
 * Resource ids of the three views that ActivityWebViewBinding looks up by id.
 */
package com.caltazo.sdkv2;

public abstract class R$id {
  public static final int constraintLayoutId = 2131362429;

  public static final int lottieViewId = 2131363537;

  public static final int webViewId = 2131365218;
}

/*
 * Resource id of the layout that ActivityWebViewBinding inflates.
 */
package com.caltazo.sdkv2;

public abstract class R$layout {
  public static final int activityWebView = 2131558438;
}

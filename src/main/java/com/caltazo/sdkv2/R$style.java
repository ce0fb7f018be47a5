/*
 * Holds a single style resource id as an integer constant.
 */
package com.caltazo.sdkv2;

public abstract class R$style {
  public static final int sdkStyle = 2132017155;
}

/*
 * Attribute ids of the vkid_OneTap styleable, plus index constants that pick single entries out of
 * that array.
 */
package com.vk.id.onetap.xml;

public abstract class R$styleable {
  public static final int[] vkid_OneTap;

  /**
   * Indexes count from zero into vkid_OneTap, so index 6 reads the seventh id; the fifteen entries
   * span indexes 0 to 14.
   */
  public static final int vkid_OneTap_vkid_buttonsCornerRadius = 6;

  public static final int vkid_OneTap_vkid_buttonsElevation = 7;

  public static final int vkid_OneTap_vkid_buttonsSize = 8;

  public static final int vkid_OneTap_vkid_onetapFastAuthEnabled = 9;

  public static final int vkid_OneTap_vkid_onetapOAuths = 10;

  public static final int vkid_OneTap_vkid_onetapScenario = 11;

  public static final int vkid_OneTap_vkid_onetapScopes = 12;

  public static final int vkid_OneTap_vkid_onetapShowSignInToAnotherAccount = 13;

  public static final int vkid_OneTap_vkid_onetapStyle = 14;

  static {
    // Entry order matters: each index constant above reads whatever id sits at its position.
    vkid_OneTap = new int[] {
      2130970273,2130970274,2130970275,2130970276,2130970277,2130970278,2130970279,2130970280,2130970281,2130970287,2130970288,2130970289,2130970290,2130970291,2130970292
    };
  }
}

package com.yandex.pay.core.utils;

public abstract class BuildConfig {
  public static final Boolean DEBUG = false;
  public static final Boolean IS_INTERNAL = false;
}

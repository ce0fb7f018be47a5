package com.yandex.pay.widgets.badge.api.model.config

/**
 * The environment to which the library will integrate
 * */
@Deprecated("Pay cashback information intergration")
public enum class BadgesEnvironment {
  /** Production for real payments */
  PROD,

  /** Test environment for testing the integration */
  SANDBOX,
}

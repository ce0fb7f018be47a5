package com.yandex.pay.widgets.badge.api.model.config

import com.yandex.pay.MerchantId

/**
 * Badges configuration for global YPayBadges
 * */
@Deprecated("Pay cashback information intergration")
public data class BadgesConfig(
  public val environment: BadgesEnvironment,
  public val merchantId: MerchantId,
  public val hidingPolicy: HidingPolicy,
)

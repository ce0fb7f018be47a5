/*
 * Holds a function reference that reads the WebOrderInfo from a PingWebOrder.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebOrderInfo

private val WebOrderInfoProperty: (PingWebOrder) -> WebOrderInfo = PingWebOrder::webOrderInfo

// Stand-in for com.vk.superapp.browser.ui.PingWebOrder of VK SuperApp Kit, which no registry serves: the answer of an order's ping, holding its WebOrderInfo; no VK server here, so none is ever read.
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebOrderInfo

class PingWebOrder(val webOrderInfo: WebOrderInfo)

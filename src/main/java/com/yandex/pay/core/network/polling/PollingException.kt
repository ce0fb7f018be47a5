package com.yandex.pay.core.network.polling

/**
 * Thrown by Polling when its timeout passes before the polled call reports Done.
 */
internal class PollingException(message: String) : Exception(message)

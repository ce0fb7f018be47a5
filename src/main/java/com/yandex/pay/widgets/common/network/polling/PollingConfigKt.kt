/*
 * Wraps a suspending Result call in PollingConfig with the default attempts and delay.
 */
package com.yandex.pay.widgets.common.network.polling

internal fun <T : Any> createPollingConfig(
    pollingFunc: suspend () -> Result<T>
): PollingConfig<T> = PollingConfig(pollingFunc)

/*
 * Tells the poller after each result whether to poll again or return that result.
 */
package com.yandex.pay.core.network.polling

enum class PollingStep { Retry, Done }

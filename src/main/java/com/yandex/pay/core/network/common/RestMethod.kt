/*
 * HTTP verbs of requests; BaseApi sends the constant's name.
 */
package com.yandex.pay.core.network.common

enum class RestMethod {
    GET,
    POST,
}

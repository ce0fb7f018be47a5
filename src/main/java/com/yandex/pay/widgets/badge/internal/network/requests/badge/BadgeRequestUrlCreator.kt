/*
 * Turns a GetBadgeRequestDto into the full URL: GetBadgeRequest serializes the DTO to JSON, its
 * query encoding turns that JSON into parameters, and these are appended after the request path on
 * the environment's base URL.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import com.yandex.pay.widgets.badge.internal.network.utils.addQueryParameters
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.serializer.Serializer
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class BadgeRequestUrlCreator(
    private val networkEnvironment: NetworkEnvironment,
    private val serializer: Serializer
) {

    fun createUrl(getBadgeRequestDto: GetBadgeRequestDto): String {
        val request = GetBadgeRequest(getBadgeRequestDto)

        val encodedParameters = request.encoding.encode(request.jsonBody, serializer)
        // toHttpUrl throws IllegalArgumentException when frontbackUrl is not a valid http or https
        // URL; addEncodedPathSegments splits the description at slashes.
        return networkEnvironment.frontbackUrl.toHttpUrl()
            .newBuilder()
            .addEncodedPathSegments(request.description)
            .addQueryParameters(encodedParameters.parameters)
            .build()
            .toString()
    }
}

/*
 * Describes a built API request: method name, string parameters, response parser and version.
 */
package com.vk.common.api.generated

interface ApiMethodCall<T> {
    val methodName: String
    val params: Map<String, String>
    val parser: ApiResponseParser<T>
    val version: String
}

/*
 * Reads and writes an app's key-value storage through the generated storage service, with appId
 * narrowed to Int for each call. The two readers use toJsonApiRequest and take the "response"
 * array from the raw JSON. setStorageValue instead uses the typed response and reports whether it
 * equals OK.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.storage.createStorageService
import com.vk.superapp.api.internal.extensions.toApiRequest
import com.vk.superapp.api.internal.extensions.toJsonApiRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray

class `GeneratedSuperappApi$Storage` : SuperappApi.Storage {
    /**
     * offset and count are passed through unchanged. getJSONArray throws if "response" is missing
     * or is not an array, and that exception reaches subscribers as an Observable error.
     */
    override fun getStorageRange(
        appId: Long,
        offset: Int,
        count: Int
    ): Observable<JSONArray> =
        createStorageService()
            .storageGetKeys(null, appId.toInt(), offset, count)
            .toJsonApiRequest()
            .toObservable()
            .map { it.getJSONArray("response") }

    override fun getStorageValues(keys: Array<String>, appId: Long): Observable<JSONArray> =
        createStorageService()
            .storageGet(null, keys.toList(), null, appId.toInt())
            .toJsonApiRequest()
            .toObservable()
            .map { it.getJSONArray("response") }

    override fun setStorageValue(
        key: String,
        value: String,
        appId: Long
    ): Observable<Boolean> =
        createStorageService()
            .storageSet(key, value, null, appId.toInt())
            .toApiRequest()
            .toObservable()
            .map { it == BaseOkResponseDto.OK }
}

package com.vk.superapp.api.generated.storage

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.storage.dto.StorageValueDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Every method has a default body, so an object with no overrides is a full implementation. Each
 * call builds a new InternalApiMethodCall and does not send it.
 */
interface StorageService {

    /**
     * Returns values of variables with the names set by 'key' or 'keys' parameters.
     * @param key Variable name, maximum length is 100
     * @param keys Variable names
     * @param userId User ID
     * @param appId Application ID
     */
    fun getStorageValues(
        key: String? = null,
        keys: List<String>? = null,
        userId: UserId? = null,
        appId: Int? = null
    ): ApiMethodCall<List<StorageValueDto>> = InternalApiMethodCall("storage.get", ::parseStorageValues).apply {
        // Null arguments are skipped, so the request carries no such parameter. Nothing here makes
        // the caller pick between key and keys: both, one or neither may be sent.
        key?.let { addStringParam("key", it, maxLength = 100) }
        keys?.let { addIterableParam("keys", it) }
        userId?.let { addUserIdParam("user_id", it, 0L) }
        appId?.let { addIntParam("app_id", it, 0) }
    }

    /**
     * Saves a value of variable with the name set by 'key' parameter.
     * @param key Variable name, maximum length is 100
     * @param value Variable value
     * @param userId User ID
     * @param appId Application ID
     */
    fun setStorageValue(
        key: String,
        value: String? = null,
        userId: UserId? = null,
        appId: Int? = null
    ): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall("storage.set", ::parseOkResponse).apply {
        // key is the one argument always added. A null value is left out rather than sent as an
        // empty string.
        addStringParam("key", key, maxLength = 100)
        value?.let { addStringParam("value", it) }
        userId?.let { addUserIdParam("user_id", it, 0L) }
        appId?.let { addIntParam("app_id", it, 0) }
    }

    /**
     * Returns a list of variable names.
     * @param userId User ID
     * @param appId Application ID
     * @param offset Offset required to return a specific subset of objects
     * @param count Amount of objects to return
     */
    fun getStorageKeys(
        userId: UserId? = null,
        appId: Int? = null,
        offset: Int? = null,
        count: Int? = null
    ): ApiMethodCall<List<String>> = InternalApiMethodCall("storage.getKeys", ::parseStorageKeys).apply {
        userId?.let { addUserIdParam("user_id", it, 0L) }
        appId?.let { addIntParam("app_id", it, 0) }
        offset?.let { addIntParam("offset", it, 0) }
        // count alone is bounded above too, by 1000.
        count?.let { addIntParam("count", it, 0, 1000) }
    }
}

// Each parser unwraps the payload of the root response object.
private fun parseStorageValues(it: JsonReader): List<StorageValueDto> = GsonHolder.gson.fromJson<RootResponseDto<List<StorageValueDto>>>(
    it,
    TypeToken.getParameterized(
        RootResponseDto::class.java,
        TypeToken.getParameterized(List::class.java, StorageValueDto::class.java).type
    ).type
).response

/**
 * Gson loses generic element types to erasure, so the full RootResponseDto<List<String>> type is
 * built with nested getParameterized. A plain class literal would not type the list elements.
 */
private fun parseStorageKeys(it: JsonReader): List<String> = GsonHolder.gson.fromJson<RootResponseDto<List<String>>>(
    it,
    TypeToken.getParameterized(
        RootResponseDto::class.java,
        TypeToken.getParameterized(List::class.java, String::class.java).type
    ).type
).response

/**
 * These parsers are private to this file, so the same name in the survey file does not clash.
 */
private fun parseOkResponse(it: JsonReader): BaseOkResponseDto = GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
    it,
    TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
).response

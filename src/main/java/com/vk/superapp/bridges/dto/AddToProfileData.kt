/*
 * Holds a WebApiApplication and an Int ttl, compared by identity since it is not a data class.
 */
package com.vk.superapp.bridges.dto

import com.vk.superapp.api.dto.app.WebApiApplication

class AddToProfileData(
    val webApiApplication: WebApiApplication,
    val ttl: Int
)

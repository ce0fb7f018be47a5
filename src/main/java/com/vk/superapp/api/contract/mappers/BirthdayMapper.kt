/*
 * Holds common and image mapper dependencies and declares no methods.
 */
package com.vk.superapp.api.contract.mappers

internal class BirthdayMapper(
    private val commonMapper: CommonMapper,
    private val imageMapper: ImageMapper,
)

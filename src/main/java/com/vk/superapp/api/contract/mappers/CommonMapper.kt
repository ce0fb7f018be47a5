/*
 * Declares an empty private companion object and no mapping methods.
 */
package com.vk.superapp.api.contract.mappers

internal class CommonMapper {

    private companion object
}

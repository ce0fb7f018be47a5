/*
 * Singleton zero-argument function that builds a new MessagesMapper on every invocation.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.MessagesMapper

internal object MessagesMapperFactory : () -> MessagesMapper {
    override fun invoke(): MessagesMapper = MessagesMapper()
}

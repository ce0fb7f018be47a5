/*
 * Returns an anonymous implementation that relies entirely on MessagesService's default methods.
 */
package com.vk.superapp.api.generated.messages

fun createMessagesService(): MessagesService = object : MessagesService {}

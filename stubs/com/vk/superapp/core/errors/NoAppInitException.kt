// Stand-in for com.vk.superapp.core.errors.NoAppInitException of VK SuperApp Kit, which no registry
// serves: a mini app that could not be set up for opening.
package com.vk.superapp.core.errors

class NoAppInitException(message: String? = null) : Exception(message)

/*
 * An empty interface; the proxyBridge property in the registry always returns null for it.
 */
package com.vk.superapp.bridges

interface SuperappProxyBridge

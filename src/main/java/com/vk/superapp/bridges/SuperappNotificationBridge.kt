/*
 * An empty interface; the notificationBridge property in the registry always returns null for it.
 */
package com.vk.superapp.bridges

interface SuperappNotificationBridge

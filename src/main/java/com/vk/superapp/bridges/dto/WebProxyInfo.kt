/*
 * Declares an empty type with no properties, used as WebProxyRequest's optional proxy.
 */
package com.vk.superapp.bridges.dto

class WebProxyInfo

/*
 * Pairs a title string with a list of web applications as one immutable value.
 */
package com.vk.superapp.api.dto.app

data class ActionMenuApps(
    val title: String,
    val apps: List<WebApiApplication>,
)

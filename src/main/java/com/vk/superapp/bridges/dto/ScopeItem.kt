/*
 * Pairs a fixed scope string with a description that can be reassigned.
 */
package com.vk.superapp.bridges.dto

data class ScopeItem(
    val scope: String,
    var description: String)

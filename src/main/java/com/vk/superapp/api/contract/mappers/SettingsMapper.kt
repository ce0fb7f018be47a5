/*
 * Declares an empty mapper class with no members or state.
 */
package com.vk.superapp.api.contract.mappers

class SettingsMapper

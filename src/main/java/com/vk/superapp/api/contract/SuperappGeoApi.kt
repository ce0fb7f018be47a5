/*
 * Implements SuperappApi.Geo and declares no members of its own.
 */
package com.vk.superapp.api.contract

class SuperappGeoApi : SuperappApi.Geo

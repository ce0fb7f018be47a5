/*
 * Returns an anonymous UsersService that overrides none of its inherited methods.
 */
package com.vk.superapp.api.generated.users

fun createUsersService(): UsersService = object : UsersService {}

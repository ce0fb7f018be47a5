package com.vk.common.api.generated.users

/**
 * The users methods shared by the SDK's services; the superapp's UsersService extends it.
 */
interface UsersService

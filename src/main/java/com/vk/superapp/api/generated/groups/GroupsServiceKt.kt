/*
 * Builds a GroupsService whose members all come from the interface's default implementations.
 */
package com.vk.superapp.api.generated.groups

public fun createGroupsService(): GroupsService = object : GroupsService { }

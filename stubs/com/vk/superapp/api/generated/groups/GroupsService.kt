// Stand-in for com.vk.superapp.api.generated.groups.GroupsService of VK SuperApp Kit's generated API services,
// which the repo does not carry: the groups section's methods. None is called by the carried code.
package com.vk.superapp.api.generated.groups

interface GroupsService

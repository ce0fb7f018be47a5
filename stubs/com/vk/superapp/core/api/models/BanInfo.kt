// Stand-in for com.vk.superapp.core.api.models.BanInfo of VK SuperApp Kit, which no registry serves: a ban the auth bridge keeps; never set here.
package com.vk.superapp.core.api.models

class BanInfo

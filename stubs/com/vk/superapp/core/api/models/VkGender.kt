// Stand-in for com.vk.superapp.core.api.models.VkGender of VK SuperApp Kit, which no registry serves: a record of the API contract (SuperappApi); no VK server here, so none is ever read. Its value is the entry's name in lower case, as the sign-up data writes it.
package com.vk.superapp.core.api.models

enum class VkGender(val value: String) {
    UNDEFINED("undefined"),
    FEMALE("female"),
    MALE("male")
}

/*
 * Carries profile values in which every field except gender may be null, including a separate full
 * name.
 */
package com.vk.auth.entername

import android.net.Uri
import com.vk.superapp.core.api.models.VkGender

class EnterProfileData(
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: VkGender,
    val avatarUri: Uri?,
    val birthday: SimpleDate?
)

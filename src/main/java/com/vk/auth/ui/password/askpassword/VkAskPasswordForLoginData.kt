/*
 * Base data for password prompts that log in with a login, optional sid and user.
 */
package com.vk.auth.ui.password.askpassword

internal abstract class VkAskPasswordForLoginData(
    val login: String,
    val sid: String?,
    val isPhoneSid: Boolean,
    val user: VkAskPasswordData.User?
) : VkAskPasswordData()

// Stand-in for EnterProfileContract's FieldTypes and ErrorType of VK SuperApp Kit's auth UI (the
// profile sign-up screen), which no registry serves: the fields a check can mark and an error's text.
package com.vk.auth.entername

enum class FieldTypes { FIRST_NAME, LAST_NAME, BIRTHDAY, GENDER }

interface ErrorType {
    val messageRes: Int
}

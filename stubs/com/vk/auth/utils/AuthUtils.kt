// Stand-in for com.vk.auth.utils.AuthUtils of VK SuperApp Kit's auth UI, which no registry serves: the
// auth screens' input helpers; only the members the carried screens call (a password field hides what
// is typed).
package com.vk.auth.utils

import android.text.InputType
import android.widget.EditText

object AuthUtils {

    fun preparePasswordInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}

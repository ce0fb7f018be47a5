// Stand-in for com.vk.auth.verification.base.delegates.EditTextDelegate of VK SuperApp Kit's auth UI
// (the code input of the verification screens), which no registry serves: the calls the carried
// controllers make on the code's input.
package com.vk.auth.verification.base.delegates

interface EditTextDelegate {
    fun setCode(code: String)

    fun focusInput()

    fun setErrorState(isError: Boolean)
}

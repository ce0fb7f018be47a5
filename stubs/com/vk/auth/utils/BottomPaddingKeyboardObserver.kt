// Stand-in for com.vk.auth.utils.BottomPaddingKeyboardObserver of VK SuperApp Kit's auth UI, which no
// registry serves: pads a view's bottom by the soft keyboard's height while it is shown (the stand-in
// KeyboardController never reports it shown, so the padding stays).
package com.vk.auth.utils

import android.view.View

class BottomPaddingKeyboardObserver(private val view: View) : KeyboardController.Observer {

    override fun onKeyboardShown(keyboardHeight: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, keyboardHeight)
    }

    override fun onKeyboardHidden() {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
    }
}

// Stand-in for com.vk.auth.verification.base.CheckContract of VK SuperApp Kit's auth UI (VK
// Connect), which no registry serves: the code-check screen's view and presenter that each way of
// checking (SMS, call, e-mail) narrows. The kit's screens are not built here, so no member is
// called on them.
package com.vk.auth.verification.base

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface CheckContract {
    interface CheckView : AuthView
    interface CheckPresenter<V : CheckView> : AuthPresenter<V>
}

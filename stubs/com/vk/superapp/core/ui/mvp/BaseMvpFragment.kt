// Stand-in for com.vk.superapp.core.ui.mvp.BaseMvpFragment of VK SuperApp Kit, which the repo does not carry:
// the base of the kit's screens with a presenter, a plain Fragment that handles no back press itself.
package com.vk.superapp.core.ui.mvp

import androidx.fragment.app.Fragment

abstract class BaseMvpFragment<P : BaseContract.Presenter> : Fragment() {

    /** True when the screen handled the back press; the base handles none. */
    open fun onBackPressed(): Boolean = false
}

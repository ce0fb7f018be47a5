/*
 * Declares lifecycle callbacks that a presenter may override; each default does nothing.
 */
package com.vk.superapp.core.ui.mvp

interface BaseContract {

    interface Presenter {
        fun onResume() {}
        fun onPause() {}
        fun onDestroy() {}
    }

}

/*
 * Extends the base presenter with screen lifecycle and back-press callbacks, which all default to
 * no-ops; the three overrides only call the parent defaults.
 */
package com.vk.superapp.core.ui.mvp

interface BaseScreenContract {

    interface Presenter : BaseContract.Presenter {
        /**
         * Defaults to false, so implementers return their own result.
         */
        fun onBackPressed(): Boolean = false

        fun onStart() {}
        fun onStop() {}
        fun onHide() {}
        fun onDestroyView() {}

        override fun onPause() {
            super.onPause()
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onDestroy() {
            super.onDestroy()
        }
    }
}

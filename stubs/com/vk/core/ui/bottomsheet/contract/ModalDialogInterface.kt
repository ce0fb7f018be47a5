// Stand-in for com.vk.core.ui.bottomsheet.contract.ModalDialogInterface of VK core UI, which no registry serves: the modal sheet's cancel, button and show listeners; only the members the carried code calls.
package com.vk.core.ui.bottomsheet.contract

import com.vk.core.ui.bottomsheet.ModalBottomSheet

interface ModalDialogInterface {

    interface OnCancelListener {
        fun onCancel()
    }

    interface OnClickListener {
        fun onClick(which: Int)
    }

    interface OnShowListener {
        fun onShow(bottomSheet: ModalBottomSheet)
    }
}

// Stand-in for com.vk.auth.ui.VkAuthBottomSheetFragment of VK SuperApp Kit's auth UI, which no registry
// serves: a plain bottom sheet that shows the layout its screen names; the kit's sheets are not opened
// here.
package com.vk.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class VkAuthBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)
}

/*
 * Bottom sheet that shows the ask-password view. createArguments stores a VkAskPasswordData under
 * the same key the activity uses. onViewCreated reads the data back, sets the toolbar picture, and
 * hands the data to the VkAskPasswordView before focusing it. The arguments must be set from
 * createArguments before the view is created.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import android.view.View
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.utils.VkConnectToolbarUtils

internal class VkAskPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    companion object {

        /**
         * Bundle(1) sizes the bundle for its single entry.
         */
        fun createArguments(extendTokenData: VkAskPasswordData) = Bundle(1).apply {
            putParcelable("extra_extend_token_password_data", extendTokenData)
        }
    }

    override fun getTheme(): Int = R.style.VkAskPasswordBottomSheetTheme
    override val layoutRes: Int = R.layout.vk_ask_password_bottom_sheet_fragment
    private lateinit var askPasswordData: VkAskPasswordData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if the fragment was created without arguments from
        // createArguments.
        askPasswordData = arguments?.getParcelable("extra_extend_token_password_data")!!

        view.findViewById<VkAuthToolbar>(R.id.toolbar)
            .setPicture(VkConnectToolbarUtils.getToolbarPicture(requireContext()))

        view.findViewById<VkAskPasswordView>(R.id.vk_ask_pass_view).run {
            setAskPasswordData(askPasswordData)
            // Gives the ask-password view focus once its data has been set.
            requestFocus()
        }
    }
}

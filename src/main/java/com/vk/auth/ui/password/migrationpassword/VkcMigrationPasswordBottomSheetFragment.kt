/*
 * Shows a bottom-sheet dialog that opens expanded at full height and hosts a
 * VkcMigrationPasswordView for password entry. Callers build the fragment's arguments with
 * createArguments, and onViewCreated reads the VkAskPasswordData back from them and hands it to
 * the view. The arguments must be set before the view is created, or reading them fails. The
 * toolbar's back icon hides the keyboard and then closes the dialog.
 */
package com.vk.auth.ui.password.migrationpassword

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.utils.AuthUtils

internal class VkcMigrationPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    private lateinit var askPasswordData: VkAskPasswordData

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.vkc_migration_password_bottom_sheet

    override fun getTheme(): Int = R.style.VkcMigrationPasswordBottomSheetTheme

    /**
     * The sheet container can only be looked up once the dialog is shown, so its height and state
     * are set in the show listener rather than here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                val layout = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // If the container is not found, the dialog keeps the default bottom-sheet height
                // and state.
                if (layout != null) {
                    val behavior = BottomSheetBehavior.from(layout)
                    // stretch the sheet to full height and open it expanded
                    val layoutParams = layout.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // The params are reassigned so the view applies the new MATCH_PARENT height.
                    layout.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the arguments are missing or hold nothing under KEY_ASK_PASSWORD_DATA,
        // so the fragment must be created with createArguments.
        askPasswordData = arguments?.getParcelable<VkAskPasswordData>(KEY_ASK_PASSWORD_DATA)!!
        val vkAuthPasswordView = view.findViewById<VkcMigrationPasswordView>(R.id.vk_ask_pass_view)
        vkAuthPasswordView.setAskPasswordData(askPasswordData)
        // Focus goes to the password view so input lands there as soon as the sheet opens.
        vkAuthPasswordView.requestFocus()
        val vkAuthToolbar = view.findViewById<VkAuthToolbar>(R.id.toolbar)
        vkAuthToolbar.setNavigationIconVisible(true)
        vkAuthToolbar.setNavigationOnClickListener {
            // The keyboard is hidden first, so it does not stay open over the screen beneath once
            // the dialog is gone.
            AuthUtils.hideKeyboard(it.context)
            dialog?.dismiss()
        }
    }

    companion object {

        /**
         * createArguments and onViewCreated both use this one key, so a value written under any
         * other key is never read.
         */
        private const val KEY_ASK_PASSWORD_DATA = "extra_extend_token_password_data"

        fun createArguments(extendTokenData: VkAskPasswordData): Bundle {
            // The bundle is sized for its single entry.
            return Bundle(1).apply {
                putParcelable(KEY_ASK_PASSWORD_DATA, extendTokenData)
            }
        }
    }
}

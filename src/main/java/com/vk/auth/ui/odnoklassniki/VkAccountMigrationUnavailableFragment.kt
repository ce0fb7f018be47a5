/*
 * Shows a screen saying account migration is unavailable. It inflates the layout, formats the
 * subtitle and wires three actions: the toolbar's back arrow and the "try another number" view
 * both close the screen through the activity's back handling, and the support button opens the
 * client support link in a browser. The button fields are set in onViewCreated before any listener
 * can read them.
 */
package com.vk.auth.ui.odnoklassniki

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.auth.common.R
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.VkConnectToolbarUtils
import com.vk.superapp.bridges.linksBridge
import com.vk.superapp.utils.styledInflater

internal class VkAccountMigrationUnavailableFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the keyboard as soon as the fragment is created, so a keyboard left open by the
        // previous screen does not cover this one.
        AuthUtils.hideKeyboard(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view to
        // the container itself.
        return inflater.styledInflater().inflate(R.layout.vk_account_migration_unavailable_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing toolbar is tolerated here, but the non-null lookup further down would still
        // fail in that case.
        view.findViewById<VkAuthToolbar?>(R.id.toolbar)?.setPicture(VkConnectToolbarUtils.getToolbarPicture(requireContext()))
        // Both lateinit fields must be assigned before the click listeners below are registered,
        // because those listeners read them.
        supportButton = view.findViewById(R.id.support_button)
        tryAnotherPhoneButton = view.findViewById(R.id.try_another_number_text_view)

        // The subtitle is built by putting a second string resource into the format argument of
        // the first.
        view.findViewById<TextView>(R.id.subtitle_text_view).text =
            getString(
                R.string.vk_account_migration_unavailable_subtitle,
                getString(R.string.vk_account_migration_unavailable_subtitle_arg)
            )

        with(view.findViewById<VkAuthToolbar>(R.id.toolbar)) {
            setNavigationIconVisible(true)
            setNavigationOnClickListener { v ->
                AuthUtils.hideKeyboard(v.context)
                // Goes through the activity's back handling instead of removing the fragment
                // directly, so the host decides what "back" means.
                requireActivity().onBackPressed()
            }
        }
        tryAnotherPhoneButton.setOnClickListener(::onTryAnotherPhoneClick)
        supportButton.setOnClickListener(::onSupportClick)
    }

    /**
     * Only assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tryAnotherPhoneButton: View
    private fun onTryAnotherPhoneClick(v: View) {
        AuthUtils.hideKeyboard(v.context)
        // Does the same as the toolbar's back arrow: hides the keyboard, then goes back.
        requireActivity().onBackPressed()
    }

    private lateinit var supportButton: View
    private fun onSupportClick(v: View) {
        // Throws IllegalStateException on click when VkClientAuthLib's legal info has no client
        // support link, so that link must be configured.
        val appsSupportLink = VkClientAuthLib.getLegalInfo().getClientSupportServiceLink()
            ?: error("init VkClientLegalInfo with clientSupportServiceLink")
        val uri = Uri.parse(appsSupportLink)
        linksBridge().openInBrowser(requireContext(), uri)
    }
}

/*
 * Edit-screen fragment that forwards its view callbacks and lifecycle steps to a
 * VkIdentityEditView, which does the UI work. The presenter is created first. It is then passed to
 * the edit view with two callbacks: one opens the city chooser, and the other returns a result
 * intent to the host activity and finishes it. City chooser results come back through
 * onActivityResult under request code 747. Builder assembles the argument bundle that reaches the
 * edit view in onCreate.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.search.cities.VkCitySelectFragment
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.core.ui.mvp.BaseMvpFragment

internal class VkIdentityEditFragment :
    BaseMvpFragment<VkIdentityEditContractPresenter>(),
    VkIdentityEditContractView {

    private val editView: VkIdentityEditView

    init {
        setPresenter(VkIdentityEditContractPresenterImpl(this))
    }

    /**
     * This block reads the presenter set in the block above, so the two init blocks must stay in
     * this order.
     */
    init {
        val presenter = getPresenter()!! as VkIdentityEditContractCommonPresenter
        editView = VkIdentityEditView(
            this,
            presenter,
            {
                this.openCityChooser(it)
            },
            {
                // Passes the result back to the calling activity and closes this screen
                activity?.apply {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        )
    }

    override fun showApiError(error: VKApiException) {
        editView.showApiError(error)
    }

    override fun showLabels(labels: List<WebIdentityLabel>) {
        editView.showLabels(labels)
    }

    override fun showCardDeleted(identityCard: WebIdentityCard) {
        editView.showCardDeleted(identityCard)
    }

    override fun showCardSaved(identityCard: WebIdentityCard) {
        editView.showCardSaved(identityCard)
    }

    override fun showProgress() {
        editView.showProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 747 is the request code of the city chooser
        if (requestCode == 747 && resultCode == Activity.RESULT_OK) {
            editView.onCityChosen(data)
        }
    }

    /**
     * Returning true tells the host activity that the press was handled; false lets it run its
     * default back handling.
     */
    override fun onBackPressed(): Boolean {
        return editView.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments built by Builder reach the edit view here, before its view is created.
        editView.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = editView.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        // The edit view is torn down before the fragment's own view teardown runs.
        editView.onDestroyView()
        super.onDestroyView()
    }

    private fun openCityChooser(countryId: Int) {
        // Launches VkIdentityActivity hosting VkCitySelectFragment for the given country. The
        // result arrives in onActivityResult under 747, so the two codes must match.
        VkDelegatingActivity.startForResult(
            this,
            VkIdentityActivity::class.java,
            VkCitySelectFragment::class.java,
            VkCitySelectFragment.Builder(countryId).build(),
            747
        )
    }

    override fun reset() {
        editView.reset()
    }

    /**
     * Type and card data are always set, and each with method adds an optional entry and returns
     * the builder for chaining. build returns the same Bundle instance, so later with calls still
     * change it.
     */
    internal class Builder(type: String, cardData: WebIdentityCardData) {

        private val arguments = Bundle()

        init {
            arguments.putString("arg_type", type)
            arguments.putParcelable("arg_identity_card", cardData)
        }

        fun build(): Bundle = arguments

        fun withIdentityContext(identityContext: WebIdentityContext) = apply {
            arguments.putParcelable("arg_identity_context", identityContext)
        }

        fun withIdentityId(id: Int) = apply {
            arguments.putInt("arg_identity_id", id)
        }

        fun withScreen(screen: EventScreen) = apply {
            arguments.putSerializable("screen", screen)
        }

    }
}

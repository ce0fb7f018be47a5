/*
 * Shows a two-button dialog that lets the user either resend or delete one appeal message and
 * passes the choice, with the message id, to the presenter. newInstance stores the appeal,
 * customer and message ids in the arguments bundle. onCreate reads the appeal and customer ids to
 * build a ReSendMessageComponent and inject this fragment, timing the work with a Firebase
 * Performance trace. onCreateDialog then builds the alert, whose buttons read the message id.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import android.app.Dialog
import android.os.Bundle
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.di.profile.appealdetails.messages.resend.ReSendMessageComponent
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate.AppealRepeatMessagePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate.AppealRepeatMessagesContract
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import kotlin.LazyThreadSafetyMode

class MessageDeleteOrReSendFragment : BaseDialogFragment(),
    AppealRepeatMessagesContract.View {
    /**
     * Must already hold a value when providePresenter reads it; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: AppealRepeatMessagePresenter

    @ProvidePresenter
    fun providePresenter(): AppealRepeatMessagePresenter = presenter

    /**
     * Each id is read from the arguments bundle on first access. It throws IllegalStateException
     * when the bundle or key is absent, for example when the fragment is created without
     * newInstance.
     */
    private val messageId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("ARG_MESSAGE_ID")
            ?: throw IllegalStateException("ARG_MESSAGE_ID can not be null!")
    }

    private val appealId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("ARG_APPEAL_ID")
            ?: throw IllegalStateException("ARG_APPEAL_ID can not be null!")
    }

    private val customerId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("ARG_CUSTOMER_ID")
            ?: throw IllegalStateException("ARG_CUSTOMER_ID can not be null!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers both the dependency injection and the base class onCreate.
        val trace: Trace = FirebasePerformance.startTrace("onCreateAppealDetails")
        val builder: ReSendMessageComponent.Builder = App.appComponent.reSendMessageComponentBuilder()
        // Injection runs before super.onCreate, so injected members are set before the base class
        // creates anything that reads them.
        builder.setAppealId(appealId).setCustomerId(customerId).build().inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogHelper = AlertDialogHelper(
            requireContext(),
            getString(R.string.appeal_message_delete_title),
            false,
            getString(R.string.appeal_message_delete_message),
            true
        )
        // The positive button resends the message and the negative button deletes it; both pass
        // the same messageId.
        alertDialogHelper.setPositiveButton(R.string.appeal_message_delete_send_btn) {
            presenter.onSendMessageClicked(messageId)
        }
        alertDialogHelper.setNegativeButton(R.string.appeal_message_delete_delete_btn) {
            presenter.onDeleteMessageClicked(messageId)
        }
        return alertDialogHelper.create()
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy properties read back.
         */
        fun newInstance(appealId: String, customerId: String, messageId: String) =
            MessageDeleteOrReSendFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_APPEAL_ID", appealId)
                    putString("ARG_CUSTOMER_ID", customerId)
                    putString("ARG_MESSAGE_ID", messageId)
                }
            }
    }
}

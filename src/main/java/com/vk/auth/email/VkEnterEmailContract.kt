/*
 * Sets out the contract between the email entry screen and its presenter. The view exposes text
 * and focus streams and rendering calls. The presenter reacts to focus, the continue button and
 * suggestion taps, and owns the suggestion list that the adapter reads by position.
 */
package com.vk.auth.email

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.rx.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

interface VkEnterEmailContract {

    interface View : AuthView {
        fun observeTextChanges(): Observable<TextViewTextChangeEvent>
        fun observeFocusChanges(): Observable<Boolean>
        fun renderInputStatus(inputStatus: InputStatus)
        fun setContinueButtonEnabled(enabled: Boolean)
        fun setVisible(visible: Boolean)
        fun hideProgress()
        fun showUsername(username: String)
        fun showDomain(domain: String)
        fun setAdsChecked(checked: Boolean)
        fun hideSuggests()
    }

    interface Presenter : AuthPresenter<View> {
        fun onEmailFocusChanged(hasFocus: Boolean)
        fun onContinueClick()
        fun getSuggestCount(): Int
        fun bindSuggestItem(suggestViewItem: SuggestViewItem, position: Int)
        fun onSuggestItemClick(position: Int)
    }

    data class InputStatus(
        val hasFocus: Boolean,
        val error: String?,
        val locked: Boolean
    )

    data class SuggestItem(val suggest: String)

    /**
     * Lets the presenter fill a suggestion row without depending on the concrete ViewHolder type.
     */
    interface SuggestViewItem {
        fun bind(suggestItem: SuggestItem)
    }

}

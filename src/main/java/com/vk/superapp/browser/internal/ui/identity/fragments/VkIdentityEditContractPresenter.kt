/*
 * Joins the common editing operations with the screen lifecycle presenter contract.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import com.vk.superapp.core.ui.mvp.BaseScreenContract

internal interface VkIdentityEditContractPresenter : VkIdentityEditContractCommonPresenter, BaseScreenContract.Presenter

/*
 * Declares the gateway to the superapp's API groups. Each getter returns one contract interface
 * from SuperappApi, such as users, friends, storage or advertisement. It also holds session state:
 * it takes a session key and an access token through setters, and returns the access token and app
 * id. One direct call subscribes to a story and streams strings through an RxJava Observable.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.contract.SuperappApi.Account
import com.vk.superapp.api.contract.SuperappApi.Advertisement
import com.vk.superapp.api.contract.SuperappApi.App
import com.vk.superapp.api.contract.SuperappApi.Common
import com.vk.superapp.api.contract.SuperappApi.Database
import com.vk.superapp.api.contract.SuperappApi.Email
import com.vk.superapp.api.contract.SuperappApi.Friends
import com.vk.superapp.api.contract.SuperappApi.Group
import com.vk.superapp.api.contract.SuperappApi.Identity
import com.vk.superapp.api.contract.SuperappApi.Messages
import com.vk.superapp.api.contract.SuperappApi.Notification
import com.vk.superapp.api.contract.SuperappApi.Permission
import com.vk.superapp.api.contract.SuperappApi.Settings
import com.vk.superapp.api.contract.SuperappApi.Stat
import com.vk.superapp.api.contract.SuperappApi.Storage
import com.vk.superapp.api.contract.SuperappApi.Survey
import com.vk.superapp.api.contract.SuperappApi.Users
import com.vk.superapp.api.contract.SuperappApi.VkAuth
import com.vk.superapp.api.contract.SuperappApi.VkRestore
import com.vk.superapp.api.contract.SuperappApi.VkUtils
import com.vk.superapp.bridges.dto.WebAppSubscribeStoryApp
import io.reactivex.rxjava3.core.Observable

/**
 * Бридж модуля который содержит имплементации API
 */
interface SuperappApiBridge {
    /**
     * Write-only here: there is no matching getter for the session key.
     */
    fun setSessionKey(sessionKey: String)
    fun getAppApi(): App
    fun getCommonApi(): Common
    fun getVkAuthApi(): VkAuth
    fun getUsersApi(): Users
    fun getFriendsApi(): Friends
    fun getGroupApi(): Group
    fun getStorageApi(): Storage
    fun getDatabaseApi(): Database
    fun getAccountApi(): Account
    fun getVkRestoreApi(): VkRestore
    fun getSettings(): Settings
    fun getPermissionApi(): Permission
    fun getAdvertisementApi(): Advertisement
    fun getStatApi(): Stat
    fun getSurveyApi(): Survey
    fun subscribeStory(appSubscribe: WebAppSubscribeStoryApp): Observable<String>
    fun getUtilsApi(): VkUtils
    fun getNotificationApi(): Notification
    fun getMessages(): Messages
    fun getIdentityApi(): Identity
    /**
     * Accepts null, yet getAccessToken returns a non-null String, so an implementation must decide
     * what to return after null is set.
     */
    fun setAccessToken(accessToken: String?)
    fun getAccessToken(): String
    fun getEmailApi(): Email
    fun getAppId(): Long
}

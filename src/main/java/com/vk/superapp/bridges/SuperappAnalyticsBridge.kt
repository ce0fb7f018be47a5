/*
 * Declares the analytics sink for screens, errors, launches, user actions and custom events,
 * together with enums that name action-menu, dialog and games-popup events. Five log methods have
 * empty default bodies, so an implementation may leave them out; all the others must be
 * implemented. Params builds a Bundle that carries a user id.
 */
package com.vk.superapp.bridges

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Single

interface SuperappAnalyticsBridge {

    enum class ActionMenuClick {
        ADD_TO_FAVORITES,
        /** Подписка на уведомления**/
        ENABLE_NOTIFICATIONS,

        /** Отписка от уведомлений**/
        DISABLE_NOTIFICATIONS,

        /** Появление события на иконке**/
        ENABLE_BADGES,

        /** Пропадание события на иконке**/
        DISABLE_BADGES,
        SHOW_DEBUG_MENU,
        HIDE_DEBUG_MENU,

        /** Добавить в рекомендации**/
        ADD_TO_RECOMMENDATIONS,

        /** Убрать из рекомендаций**/
        REMOVE_FROM_RECOMMENDATIONS
    }

    /**
     * Causes for closing the action menu. The last two share their names with values in
     * ActionMenuClick, so a value's meaning depends on which method receives it.
     */
    enum class ActionMenuCloseCause {
        SHARE,
        REMOVE_FROM_FAVORITES,
        COPY,
        ADD_TO_HOME_SCREEN,
        ALL_APPS,
        ABOUT_SCREEN,
        REPORT,
        CLEAR_CACHE,
        DELETE,

        /** Добавить в рекомендации**/
        ADD_TO_RECOMMENDATIONS,

        /** Убрать из рекомендаций**/
        REMOVE_FROM_RECOMMENDATIONS
    }

    enum class DialogActionClick {
        /** Нажали на "Рекомендовать"**/
        RECOMMENDATION_MODAL_RECOMMEND,

        /** Нажали на "Отменить"**/
        RECOMMENDATION_MODAL_CANCEL
    }

    enum class ActionGamesNotificationsPopup {
        SHOWED,
        CLOSED_BY_SWIPE,
        CLOSED_BY_TIMEOUT,
        SETTINGS_OPENED
    }

    fun init(app: Application)
    fun logScreen(name: String)
    fun setUserId(userId: UserId)
    fun logError(error: Throwable)
    /**
     * Delivers the id asynchronously as an RxJava Single instead of returning it directly.
     */
    fun getAnalyticsId(context: Context): Single<String>
    fun logLaunch(appId: Long, userId: UserId, queryParams: String)
    fun logAppStart(appId: Long, userId: UserId)
    fun logCustomEvent(name: String, params: Map<String, String>)
    fun logActionMenuClick(isGame: Boolean, appId: Long, actionMenuClick: ActionMenuClick) {}
    /**
     * Takes the app id as an Int, unlike the Long used by logActionMenuClick; cause may be null.
     */
    fun logActionMenuClose(isGame: Boolean, appId: Int, cause: ActionMenuCloseCause?) {}
    fun logUserAction(userId: UserId)
    fun onAppOpened(isGame: Boolean, appId: Int) {}
    fun setAppUser(appId: Long, userId: UserId, customUserId: String?)
    fun logAppUser(appId: Long, userId: UserId, customUserId: String?)
    fun updateParams(newParams: Bundle)

    fun logGamesNotification(isGame: Boolean, notificationAction: ActionGamesNotificationsPopup) {}
    fun logDialogAction(appId: Long, click: DialogActionClick) {}
    fun logEventWithParams(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    )

    object Params {
        fun toBundle(id: UserId): Bundle {
            val bundle = Bundle()
            // Stores the id under the key USER_ID. putParcelable accepts it only because UserId is
            // Parcelable, and a reader must use the same key to get it back.
            bundle.putParcelable("USER_ID", id)
            return bundle
        }
    }
}

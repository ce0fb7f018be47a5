package com.vk.auth

import android.view.View
import com.vk.superapp.bridges.uiRouterBridge

class DebugLogsOpener {

    companion object

    /**
     * Функция для открытия логов при нажатии на view несколько раз
     * @param view view, на которую надо установить ClickListener
     * @param clickCountToReaction количество нажатий для открытия логов
     */
    fun setupDebugClickListener(view: View?, clickCountToReaction: Int = 5) {

        // The counter lives in the listener closure and is never reset, so every click from the
        // threshold on opens logs.
        var clickCounter = 0

        view?.setOnClickListener {
            clickCounter++
            if (clickCounter >= clickCountToReaction) {
                uiRouterBridge.openDebugLogs(it.context)
            }

        }
    }
}

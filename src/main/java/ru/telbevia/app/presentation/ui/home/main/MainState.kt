/*
 * Holds the main screen's state: loading and paging status, header and profile data, paged content
 * blocks, per-item lists and A/B flags; submitMainItems maps it into adapter items.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData

import ru.telbevia.app.domain.global.models.MainHeader
import ru.telbevia.app.presentation.ui.home.main.blocks.profile_info.ProfileInfoHeader
import ru.telbevia.domain.models.domain.MainOrdersModel

/**
 * cityId, orderModel and the three A/B flags have no defaults and must always be passed. blocks
 * and isRRSeenEventLocked are var, and copy() keeps the same map instance, so copies share its
 * mutations.
 */
data class MainState(
    val isLoading: Boolean = false,
    val cityId: String?,
    val mainContentState: CombinedLoadStates? = null,
    val mainContentErrorState: LoadState.Error? = null,
    val header: MainHeader? = null,
    val profileInfo: ProfileInfoHeader = ProfileInfoHeader.empty(),
    var blocks: PagingData<*> = PagingData.empty<Any>(),
    val isFavoriteList: List<*> = mutableListOf<Int>(),
    val quantityList: Map<*, *> = mutableMapOf<Long, Int>(),
    val isLoadingList: List<*> = mutableListOf<Int>(),
    val openedPinProducts: List<*> = mutableListOf<Int>(),
    val orderModel: MainOrdersModel,
    val isAbYandexEnabled: Boolean,
    val isAbSberBnplEnabled: Boolean,
    val cartAbChangePopup: Boolean,
    var isRRSeenEventLocked: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>(),
)

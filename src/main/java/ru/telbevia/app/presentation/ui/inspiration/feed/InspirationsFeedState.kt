/*
 * Holds the state of the inspirations feed screen in one value. It covers the paged feed blocks,
 * the product shown in detail with its similar products, cart and loading markers, paging load
 * states, and a separate status for each of the three bottom detail sections. Those three sections
 * start as LOADING, and the blocks start empty.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * The constructor has no default for detailProduct, similarProducts or selectedTags, so callers
 * must always pass them. copy() is shallow. The mutable lists, sets and maps stay shared between
 * the old and new state, so changing them in place affects both. The var fields can also change
 * without any copy being made.
 */
data class InspirationsFeedState(
    val detailProductArticul: String? = null,
    val detailProductCategoryId: Int? = null,
    val detailProduct: Product?,
    val inspiration: InspirationDetailCollectionBlock? = null,
    val similarProducts: List<ProductSmall>?,
    val cartItems: MutableList<String> = mutableListOf<String>(),
    val cartItemsMap: MutableMap<String, Int> = mutableMapOf<String, Int>(),
    val loadingList: MutableSet<String> = mutableSetOf<String>(),
    val isDetailView: Boolean = false,
    val isShowTextInfo: Boolean = true,
    val contentState: CombinedLoadStates? = null,
    val loadStateError: LoadState.Error? = null,
    val inspirationBlockState: BottomDetailState = BottomDetailState.LOADING,
    val productDetailBlockState: BottomDetailState = BottomDetailState.LOADING,
    val similarListBlockState: BottomDetailState = BottomDetailState.LOADING,
    val bottomDetailShow: Boolean = false,
    val isShowOnboarding: Boolean = true,
    val selectedTags: MutableList<String>,
    var bottomSheetState: Int = 5,
    val blocks: PagingData<DiffableValue> = PagingData.empty(),
    var lastLoadedPage: Int? = null,
    var seenCountDetailedPage: MutableSet<String>? = null,
    var isSeenScrollInspirationItemsDetailed: Boolean = false,
    var isSeenScrollInspirationItemsDetailedFull: Boolean = false,
    var isSeenScrollInspirationItemsBottomDetailed: Boolean = false,
    var isSeenScrollInspirationItemsBottomDetailedFull: Boolean = false,
    var inspirationOptionsCount: Int? = null,
    val feedBannerSeenEventLocked: MutableMap<String, Boolean> = mutableMapOf(),
)

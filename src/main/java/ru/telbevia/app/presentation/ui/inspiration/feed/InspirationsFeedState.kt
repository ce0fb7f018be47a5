package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.domain.models.domain.Product

/**
 * State of the inspirations feed screen. copy() is shallow, so the MutableList, MutableMap and
 * MutableSet fields, including seenCountDetailedPage, are shared between the old and the new
 * instance. Changing them in place alters both. equals() compares collection contents. The
 * product, product list, similar-product and selectedTags fields have no defaults and must always
 * be passed.
 */
data class InspirationsFeedState(
    val currentDetailProductArticul: String?,
    val currentDetailProductCategory: Int?,
    val currentDetailProduct: Product?,
    val currentInspiration: InspirationDetailCollectionBlock? = null,
    val currentDetailProductList: List<Product>?,
    val currentSimilarProductList: List<Product>?,
    val isFavoriteList: MutableList<String> = mutableListOf<String>(),
    val quantityList: MutableMap<String, Int> = mutableMapOf<String, Int>(),
    val isLoadingList: MutableSet<String> = mutableSetOf<String>(),
    val isDetailView: Boolean = false,
    val needShowTextInfo: Boolean = true,
    val contentState: CombinedLoadStates? = null,
    val contentErrorState: LoadState.Error? = null,
    val bottomDetailProductListState: BottomDetailState = BottomDetailState.LOADING,
    val bottomDetailProductItemState: BottomDetailState = BottomDetailState.LOADING,
    val bottomDetailSimilarProductsState: BottomDetailState = BottomDetailState.LOADING,
    val bottomDetailShow: Boolean = false,
    val needShowOnboarding: Boolean = true,
    val selectedTags: List<InspirationTagOption>,
    var bottomSheetState: Int = 5,
    val blocks: PagingData<InspirationsFeedDetailedBlock> = PagingData.empty(),
    var lastLoadedPage: Int? = null,
    var seenCountDetailedPage: MutableSet<Int>? = null,
    var seenScrollInspirationItemsDetailed: Boolean = false,
    var seenScrollInspirationItemsDetailedFull: Boolean = false,
    var seenScrollInspirationItemsBottomDetailed: Boolean = false,
    var seenScrollInspirationItemsBottomDetailedFull: Boolean = false,
    var currentInspirationOptionsCount: Int? = null,
    val isFeedBannerSeenEventLocked: MutableMap<String, Boolean> = mutableMapOf(),
)

/*
 * Start index and page size that AutoLoadingRecyclerView passes to ILoading.load.
 */
package ru.telbevia.app.presentation.utills.autopaginatedrecyclerview

data class OffsetAndLimit(val offset: Int, val limit: Int)

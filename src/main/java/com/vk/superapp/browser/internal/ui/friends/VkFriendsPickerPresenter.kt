/*
 * Supplies friend pages to an offset-based PaginationHelper and turns them into list items in the
 * data set shared with the adapter. The helper asks reload or loadNext for an Observable, then
 * hands it to onNewData. onNewData subscribes, appends each loaded page, and reports failures to
 * the view. A nonzero appId selects the app-friends API and a flat list; otherwise the friends API
 * is used and letter headers are inserted. Subscriptions are kept until dispose.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.dto.common.id.UserId
import com.vk.lists.ListDataSet
import com.vk.lists.PaginationHelper
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.apiBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class VkFriendsPickerPresenter(
    private val view: VkFriendsPickerContract.View,
    private val appId: Long
) : PaginationHelper.PagedDataProviderWithOffset {
    private var isMultiSelect = false
    private val disposables = CompositeDisposable()
    /**
     * Shared with the adapter through getDataSet and cleared only when a reload result arrives.
     */
    private var dataSet: ListDataSet<Item> = ListDataSet()

    override fun reload(helper: PaginationHelper, isPullToRefresh: Boolean): Observable<List<WebUserShortInfo>> {
        // A reload fetches the first page again, starting at offset 0.
        return loadNext(0, helper)
    }

    override fun loadNext(offset: Int, helper: PaginationHelper): Observable<List<WebUserShortInfo>> {
        return if (appId != 0L) {
            apiBridge.getAppApi().getAppFriendsList(appId, offset, helper.pageSize)
        } else {
            apiBridge.getFriendsApi().getFriendsList(offset, helper.pageSize)
        }
    }

    override fun onNewData(
        observable: Observable<List<WebUserShortInfo>>,
        isReload: Boolean,
        helper: PaginationHelper
    ) {
        // Each subscription is kept in the composite, so dispose cancels any load still running.
        observable.subscribe(
            {
                onPageLoaded(it, isReload, helper)
            },
            {
                onLoadError(it)
            }
        ).also { disposables.add(it) }
    }

    fun finishWithSelection(userIds: Set<UserId>) {
        view.returnResult(userIds)
    }

    fun getDataSet(): ListDataSet<Item> = dataSet

    fun setupPagination() {
        // Page size 50 is what loadNext requests and what onPageLoaded compares against to decide
        // whether more pages exist.
        val builder = PaginationHelper.createWithOffset(this)
            .setPageSize(50)
            .setPreloadCount(10)
        view.configurePagination(builder)
    }

    private fun onPageLoaded(
        users: List<WebUserShortInfo>,
        isReload: Boolean,
        helper: PaginationHelper
    ) {
        if (isReload) {
            dataSet.clear()
        }
        val friendsWithLetterSection = if (appId != 0L) {
            users.map { UserItem(it) }
        } else {
            // Insert a letter header whenever the first letter of the name changes,
            // continuing from the last user already in the list
            val usersWithLetters = mutableListOf<Item>()
            // Seeding from the last user already listed avoids a repeated header across pages: if
            // the previous page ended with "Anna" and this one starts with "Alex", no new "A"
            // header is added.
            var lastLetter: Char? = (dataSet.list.lastOrNull() as? UserItem)
                ?.user
                ?.fullName
                ?.firstOrNull()
            users.forEach { userItem ->
                val userFirstLetter = userItem.fullName?.firstOrNull()
                if (userFirstLetter != lastLetter) {
                    // A user whose name is null or empty adds no header, but it resets lastLetter
                    // to null, so the next named user gets a header again.
                    userFirstLetter?.let { usersWithLetters.add(LetterItem(it)) }
                    lastLetter = userFirstLetter
                }
                usersWithLetters.add(UserItem(userItem))
            }
            usersWithLetters
        }
        dataSet.appendItems(friendsWithLetterSection)
        // The offset always advances by the full page size, not by the number of users received.
        helper.setOffset(helper.offset + helper.pageSize)
        // A short page ends paging: 37 users against a page size of 50, or an empty page, sets
        // hasMore to false.
        helper.setHasMore(users.size >= helper.pageSize)
    }

    private fun onLoadError(throwable: Throwable) {
        // The error details are not used; the view only shows a generic toast.
        view.showError()
    }

    fun dispose() {
        // After this, any subscription added to the disposed composite is disposed at once, so the
        // presenter can't load again.
        disposables.dispose()
    }

    // In single-select mode the first selection is returned right away
    fun reportSelection(userIds: Set<UserId>) {
        if (!isMultiSelect) {
            view.returnResult(userIds.first().let { setOf(it) })
        }
    }

    /**
     * The activity calls this in onCreate, before any row can be tapped, so reportSelection sees
     * the right mode.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
    }
}

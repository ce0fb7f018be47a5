/*
 * Shows a paged list of friends to pick from and returns the chosen IDs as a long array under
 * "result_ids" with RESULT_OK. onCreate reads the extras, builds the presenter and an adapter that
 * shares the presenter's data set, sets up the toolbar and list, and only then asks the presenter
 * to set up pagination. The presenter calls back configurePagination, which attaches paging to the
 * recycler view. In multi-select mode each selection change rebuilds the options menu so that Done
 * tracks the adapter's selected IDs. In single-select mode the presenter returns the first
 * selection at once.
 */
package com.vk.superapp.browser.internal.ui.friends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.vk.core.extensions.setTitleColor
import com.vk.core.extensions.setVerticalPadding
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId
import com.vk.lists.PaginationHelper
import com.vk.lists.RecyclerPaginatedView
import com.vk.lists.attachTo
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.browser.R

class VkFriendsPickerActivity : AppCompatActivity(), VkFriendsPickerContract.View {
    private lateinit var presenter: VkFriendsPickerPresenter
    private lateinit var friendsAdapter: VkUserListAdapter
    private lateinit var recyclerView: RecyclerPaginatedView
    private var isMulti: Boolean = false

    override fun showError() {
        Toast.makeText(this, R.string.vk_friends_load_error, Toast.LENGTH_SHORT).show()
    }

    override fun returnResult(selectedFriendsIds: Set<UserId>) {
        // Each UserId is reduced to its long value, in the set's iteration order.
        val idsList = selectedFriendsIds.map { it.value }.toLongArray()
        Intent().putExtra("result_ids", idsList)
            .let { setResult(Activity.RESULT_OK, it) }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.run {
            // The theme is applied before super.onCreate and setContentView, so the inflated views
            // pick it up.
            setTheme(internalUiBridge.getThemeRes(uiDesignBridge))
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_friends_picker_activity)

        // getBoolean yields false for a missing key, and a missing extras bundle also falls back
        // to false.
        isMulti = intent.extras?.getBoolean("isMulti") ?: false
        // 0 means no app: the presenter then loads the plain friends list with letter headers
        // instead of the app's friends.
        val friendApp = intent.extras?.getLong("appId") ?: 0L
        presenter = VkFriendsPickerPresenter(this, friendApp)
        // The adapter reads the presenter's data set, so pages the presenter appends show up in
        // this list.
        friendsAdapter = VkUserListAdapter(presenter.getDataSet()) {
            presenter.reportSelection(it)
            if (isMulti) {
                // This rebuilds the menu so that the Done item's enabled state and color follow
                // the current selection.
                invalidateOptionsMenu()
            }
        }
        presenter.setMultiSelect(isMulti)
        friendsAdapter.setMultiSelect(isMulti)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A missing or empty title falls back to the singular or plural default, depending on the
        // mode.
        val title = intent.extras?.getString("title", "") ?: ""

        toolbar.setTitle(
            if (title.isEmpty()) {
                if (isMulti) {
                    getString(R.string.vk_select_friends)
                } else {
                    getString(R.string.vk_select_friend)
                }
            } else {
                title
            }
        )
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(
            VkThemeHelperBase.getTintedDrawable(
                toolbar.context,
                R.drawable.vk_ic_back,
                R.attr.vk_header_tint
            )
        )
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setNavigationContentDescription(getString(R.string.vk_accessibility_back))

        // This must be assigned before setupPagination, because configurePagination attaches to
        // it.
        recyclerView = findViewById<RecyclerPaginatedView>(R.id.recycler).apply {
            this.recyclerView.layoutManager = LinearLayoutManager(context)
            this.recyclerView.setVerticalPadding(Screen.dp(8f))
            this.recyclerView.setClipToPadding(false)
            setAdapter(friendsAdapter)
            setSwipeRefreshEnabled(true)
        }

        presenter.setupPagination()
    }

    /**
     * Returning true always shows the menu, but it is only inflated in multi mode, so single mode
     * has no Done item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true.also {
        if (isMulti) {
            menuInflater.inflate(R.menu.vk_friends_picker_menu, menu)
            val hasSelection = friendsAdapter.selectedIds.isNotEmpty()
            val menuItem = menu.findItem(R.id.done)
            menuItem?.isEnabled = hasSelection
            // With nothing selected, Done is disabled and drawn in the disabled header tint.
            val menuTitleColorAttr = if (hasSelection) R.attr.vk_header_tint else R.attr.vk_header_tint_disabled
            menuItem?.let { it.setTitleColor(VkThemeHelperBase.resolveColor(this, menuTitleColorAttr)) }
        }
    }

    override fun onDestroy() {
        // Disposing first cancels pending page loads, so their results don't reach a finishing
        // screen.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The click is consumed, and the adapter's current selection goes back through the
        // presenter to returnResult.
        R.id.done -> true.also {
            presenter.finishWithSelection(friendsAdapter.selectedIds)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun configurePagination(builder: PaginationHelper.Builder): PaginationHelper {
        return builder.attachTo(recyclerView)
    }

    companion object {
        /**
         * No appId is put here, so the picker lists all friends with letter sections.
         */
        fun createIntent(context: Context, isMulti: Boolean): Intent = Intent(context, VkFriendsPickerActivity::class.java)
            .putExtra("isMulti", isMulti)

        /**
         * Always multi-select with the invite title; the nonzero appId makes the presenter load
         * the app's friends as a flat list.
         */
        fun createInviteIntent(context: Context, appId: Long): Intent = Intent(context, VkFriendsPickerActivity::class.java)
            .putExtra("isMulti", true)
            .putExtra("title", context.getString(R.string.vk_games_invite_friends))
            .putExtra("appId", appId)
    }
}

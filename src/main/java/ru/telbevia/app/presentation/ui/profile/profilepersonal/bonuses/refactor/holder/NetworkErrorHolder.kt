/*
 * Shows the connection error row: a fixed no-connection title, the given message as subtitle, and
 * a retry button that reports to the Callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusNetworkErrorBinding
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext

class NetworkErrorHolder(private val binding: ItemBonusNetworkErrorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(errorMsg: String, callback: Callback) {
        binding.networkErrorContainer.connectionErrorTitle.text = getViewHolderContext().getString(R.string.no_connection)
        binding.networkErrorContainer.connectionErrorSubtitle.text = errorMsg

        // The listener is replaced on every bind, so only the latest callback receives retry
        // clicks.
        binding.networkErrorContainer.updateConnectionButton.setOnClickListener { callback.onRetry() }
    }

    interface Callback {
        fun onRetry()
    }
}

/*
 * Shows the app update prompt as a single feed block. When a holder is created it reads the
 * version through getVersion, fills the title and description only if that version is non-null,
 * and sends taps on the update button and the close image to updateApp and closeAlarm.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockUpdateRedesignBinding
import ru.telbevia.app.domain.global.models.AndroidVersion
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.inflateView

internal class UpdateBlockAdapter(
    private val getVersion: () -> AndroidVersion?,
    private val updateApp: () -> Unit,
    private val closeAlarm: () -> Unit
) : BaseConcatBlockAdapter<Block>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = BlockUpdateRedesignBinding.bind(
            parent.inflate(R.layout.block_update_redesign)
        )
        return ViewHolder(viewBinding)
    }


    inner class ViewHolder(binding: BlockUpdateRedesignBinding) :
        BaseViewHolder<Block>(binding.root) {

        init {
            // Read only when the holder is created, so the texts show the version available at
            // that moment.
            val version = getVersion()
            // When getVersion returns null, the layout's own texts stay in place.
            version?.let {
                with(binding) {
                    titleText.text = version.popupTitle
                    descriptionText.text = version.popupDescription
                }
            }
            binding.updateButton.setOnClickListener(::onUpdateClick)
            binding.closeImage.setOnClickListener(::onCloseClick)
        }

        /**
         * The view parameter is not used; it is there so the function matches the click listener
         * signature for the method reference.
         */
        private fun onUpdateClick(view: View) {
            updateApp()
        }

        private fun onCloseClick(view: View) {
            closeAlarm()
        }
    }

}

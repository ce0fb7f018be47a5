/*
 * Picks several images or videos, with maxItems capping how many the launched picker allows.
 */
package xyz.dramenia.ui

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMultipleWithLimitContract :
    ActivityResultContracts.PickMultipleVisualMedia() {

    /** max photos user pick up */
    var maxItems: Int = 0

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        // Only replaces a limit the base intent already carries; a maxItems of zero or less, or an
        // intent without extras, keeps the base value.
        return super.createIntent(context, input).also { outIntent ->
            // limit the max items selected
            outIntent.extras?.let { extras ->
                if (maxItems > 0 && extras.containsKey(MediaStore.EXTRA_PICK_IMAGES_MAX)) {
                    outIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
                }
            }
        }
    }
}

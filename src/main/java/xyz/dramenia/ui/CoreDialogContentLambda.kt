package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.Copyright
import feedback.shared.sdk.ui.dialogs.core.impl.CoreDialogImpl
import xyz.dramenia.ui.ComposeLocals.Companion.LocalFieldState

internal class CoreDialogContentLambda(
    private val dialog: CoreDialogImpl,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        val campaignInfo: CampaignInfo = dialog.campaignInfo
        val copyright: Copyright? = dialog.copyrightHolder.copyright
        // The parent dialog is read once per composition and provided as LocalDialog.
        val parentDialog = dialog.parentDialog.get()
        CompositionLocalProvider(
            LocalScreenInfo provides CampaignInfoAdapter(campaignInfo),
            LocalFeedbackStore provides dialog.feedbackTheme,
            LocalPageIndex provides dialog.intState,
            LocalVisibility provides CopyrightSourceImpl(copyright),
            LocalFieldState provides dialog.fieldState,
            LocalStyleHolder provides dialog.styleHolder,
            LocalDialog provides parentDialog,
            NonImplementLocal provides dialog.nonImplement,
            LocalDialogCallbacks provides dialog.themeHolder,
            LocalValueBinder provides dialog.callback
        ) {
            CoreDialogContent(content = content)
        }
    }
}

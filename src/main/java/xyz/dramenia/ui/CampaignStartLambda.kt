/*
 * A callback that copies three values from the host dialog's theme into its dialog state.
 */
package xyz.dramenia.ui

class CampaignStartLambda(
  val host: PopupDialog
) : () -> Unit {
  override fun invoke() {
    val theme = host.coreDialog.theme
    host.coreDialog.state.update(
      theme.maxLines, theme.marginTop,
      theme.secondaryFont
    )
  }
}

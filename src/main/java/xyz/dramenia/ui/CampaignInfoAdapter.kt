/*
 * Presents a CampaignInfo as ScreenInfo, deriving each answer on demand from its fields, with one
 * section per campaign page in page order.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignType

class CampaignInfoAdapter(
  val campaignInfo: CampaignInfo
) : ScreenInfo {
  override fun getPageCount(): Int =
    when (campaignInfo.type) {
      CampaignType.POPUP -> 1
      CampaignType.BOTTOM_SHEET -> 2
    }
  /**
   * Without privacy data there is no footer.
   */
  override fun getFooter(): ScreenContent? =
    campaignInfo.privacy?.let { DataPrivacyModel(it) }

  override fun getItems(): List<PageSectionItems> {
      return campaignInfo.pages.map { PageSectionItems(it) }
    }
  /**
   * A null progress counts as not shown.
   */
  override fun isProgressShown(): Boolean =
    campaignInfo.progress ?: false
}

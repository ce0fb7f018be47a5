package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignType

class CampaignInfoAdapter(
  val campaignInfo: CampaignInfo
) : ScreenInfo {
  /**
   * This when has no else branch, so a new CampaignType will not compile here until it is given a
   * page count.
   */
  override val pageCount: Int
    get() = when (campaignInfo.type) {
      CampaignType.POPUP -> 1
      CampaignType.BOTTOM_SHEET -> 2
    }
  override val footer: ScreenContent?
    get() = campaignInfo.privacy?.let { DataPrivacyModel(it) }

  override val items: List<PageSectionItems>
    get() {
      return campaignInfo.pages.map { PageSectionItems(it) }
    }
  /**
   * A null progress counts as not visible.
   */
  override val isVisible: Boolean
    get() = campaignInfo.progress ?: false
}

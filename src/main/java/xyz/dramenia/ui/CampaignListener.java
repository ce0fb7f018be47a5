package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

/**
 * Callbacks for a campaign: shown with its composable, pages result delivered, and dismissed.
 */
public interface CampaignListener {
    void dismissCampaign(CampaignInfo campaignInfo);

    void onPagesResult(CampaignPagesResult campaignPagesResult, CampaignInfo campaignInfo, boolean isFinished, String results);

    void showCampaign(CampaignInfo campaignInfo, FieldComposable fieldComposable);
}

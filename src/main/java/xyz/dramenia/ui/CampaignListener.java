package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

/**
 * Callbacks for a campaign: started, shown with its composable, and pages result delivered.
 */
public interface CampaignListener {
    void onCampaignStarted(CampaignInfo campaignInfo);

    void onPagesResult(CampaignPagesResult campaignPagesResult, CampaignInfo campaignInfo, boolean isFinished, String results);

    void showCampaign(CampaignInfo campaignInfo, FieldComposable fieldComposable);
}

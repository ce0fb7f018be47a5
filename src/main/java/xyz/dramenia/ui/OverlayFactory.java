/*
 * Picks the campaign's dialog on each get(): it resolves the CampaignInfo first, then resolves
 * only the dialog provider that matches, so the other dialog is never built.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.api.network.entities.CampaignType;

/**
 * Dagger factory for the campaign's {@link Overlay}: a popup campaign gets the popup dialog, a
 * bottom-sheet campaign the slide-in dialog.
 */
public final class OverlayFactory implements Factory<Overlay> {
    public final Placeholder module;
    public final Provider campaignInfoProvider;
    public final Provider popupDialogProvider;
    public final Provider slideInDialogProvider;

    public OverlayFactory(Placeholder module, Provider campaignInfoProvider, Provider popupDialogProvider,
            Provider slideInDialogProvider) {
        this.module = module;
        this.campaignInfoProvider = campaignInfoProvider;
        this.popupDialogProvider = popupDialogProvider;
        this.slideInDialogProvider = slideInDialogProvider;
    }

    @Override
    public Overlay get() {
        CampaignInfo campaignInfo = (CampaignInfo) campaignInfoProvider.get();
        // Only CampaignType.POPUP picks the popup; every other type falls through to the slide-in
        // dialog.
        if (campaignInfo.getType() == CampaignType.POPUP) {
            // The cast is unchecked, so a provider yielding anything other than an Overlay fails
            // here with ClassCastException.
            return (Overlay) popupDialogProvider.get();
        }
        return (Overlay) slideInDialogProvider.get();
    }
}

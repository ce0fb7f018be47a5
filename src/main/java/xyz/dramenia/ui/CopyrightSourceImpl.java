package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Copyright;

public final class CopyrightSourceImpl implements CopyrightSource {
    public final Copyright copyright;

    public CopyrightSourceImpl(Copyright copyright) {
        this.copyright = copyright;
    }

    @Override
    public final FeedbackFieldImage getImage() {
        Copyright copyright = this.copyright;
        // Position, alignment and source type are fixed as top header, centered and Default; only
        // the URL comes from the entity.
        HeaderPosition headerPosition = HeaderPosition.TopHeader;
        SourceType sourceType = SourceType.Default;
        String imageUrl = copyright != null ? copyright.getImageUrl() : null;
        if (imageUrl != null) {
            return new FeedbackFieldImage(imageUrl, headerPosition, Alignment2.Center, sourceType);
        }
        return null;
    }

    @Override
    public final boolean isShow() {
        Copyright copyright = this.copyright;
        if (copyright != null) {
            return copyright.isShow();
        }
        return false;
    }

    @Override
    public final String getHref() {
        Copyright copyright = this.copyright;
        if (copyright != null) {
            return copyright.getHref();
        }
        return null;
    }
}

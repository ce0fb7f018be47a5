package xyz.dramenia.ui;

public final class EmptyCopyrightSource implements CopyrightSource {
    @Override
    public final FeedbackFieldImage getImage() {
        return null;
    }

    @Override
    public final boolean isShow() {
        return true;
    }

    @Override
    public final String getHref() {
        return null;
    }
}

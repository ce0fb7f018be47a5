/*
 * Presents a Button as screen content of type Button, taking the title from the button id and the
 * value from the button value. Image, subtitle, input settings, requirement and privacy are null,
 * and items are an empty list. Screenshot captions and the rating are fixed objects, built new on
 * each call.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Button;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Screen content backed by a {@link Button}.
 */
public final class ButtonItem2 implements ScreenContent {
    public final Button button;

    public ButtonItem2(Button button) {
        this.button = button;
    }

    @Override
    public final FeedbackFieldImage getImage() {
        return null;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final ScreenBackground getInputSettings() {
        return null;
    }

    @Override
    public final String getTitle() {
        // The title is the button id, not a display label.
        return this.button.getId();
    }

    @Override
    public final String getValue() {
        return this.button.getValue();
    }

    @Override
    public final FieldScreenshot getScreenshotCaptions() {
        // Builds a new FieldScreenshot on every call, with two fixed captions that do not depend
        // on the button.
        return new FieldScreenshot("Создать скриншот", "Прикрепить скриншот");
    }

    @Override
    public final ScreenItemType getItemType() {
        return ScreenItemType.Button;
    }

    @Override
    public final List getItems() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final FeedbackFieldRequired getRequirement() {
        return null;
    }

    @Override
    public final FeedbackFieldPrivacy getFieldPrivacy() {
        return null;
    }

    @Override
    public final IndexedContent getRating() {
        // Fixed rating with index 5 and constant negative and positive messages, built new on each
        // call and independent of the button.
        return new IndexedContent(5, new RatingMessages("Negative Message", "Positive message"));
    }

}

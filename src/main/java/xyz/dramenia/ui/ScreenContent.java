/*
 * A read-only view of one screen item: text getters, a raw List of items whose element type is not
 * enforced, a ScreenItemType, and typed settings objects for the image, rating, privacy, required
 * state and screenshot captions.
 */
package xyz.dramenia.ui;

import java.util.List;

public interface ScreenContent {
        public FeedbackFieldImage getImage();

        public List getItems();

        public FeedbackFieldRequired getRequirement();

        public IndexedContent getRating();

        public ScreenItemType getItemType();

        public String getSubtitle();

        public ScreenBackground getInputSettings();

        public String getTitle();

        public String getValue();

        public FieldScreenshot getScreenshotCaptions();

        public FeedbackFieldPrivacy getFieldPrivacy();
    }

// Stand-in for Yandex MapKit's SuggestItem (com.yandex.mapkit.search, not served): one suggestion for typed text.
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;

public class SuggestItem {

    private final SpannableString title;
    private final SpannableString subtitle;
    private final String displayText;

    public SuggestItem(SpannableString title, SpannableString subtitle, String displayText) {
        this.title = title;
        this.subtitle = subtitle;
        this.displayText = displayText;
    }

    public SpannableString getTitle() {
        return title;
    }

    /** Null when the suggestion has no subtitle. */
    public SpannableString getSubtitle() {
        return subtitle;
    }

    public String getDisplayText() {
        return displayText;
    }
}

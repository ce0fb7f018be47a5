package xyz.dramenia.ui;

import androidx.compose.foundation.ScrollState;

import java.util.List;

/**
 * FeedbackActivityComponent supplies this from feedbackViewModelProvider; setItems takes a raw
 * list.
 */
public interface ScrollController {
    public void bindState(ScrollState scrollState);

    public void reset();

    public void scrollTo(int n);

    public void setItems(List fields);

    public void setState(FieldComposable composable);
}

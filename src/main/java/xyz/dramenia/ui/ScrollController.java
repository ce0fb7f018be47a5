package xyz.dramenia.ui;

import androidx.compose.foundation.ScrollState;

import java.util.List;

/**
 * FeedbackActivityComponent supplies this from feedbackViewModelProvider; setItems takes the
 * page's fields.
 */
public interface ScrollController {
    public void bindState(ScrollState scrollState);

    public void reset();

    public void scrollTo(int n);

    public void setItems(List<FieldComposable> fields);

    public void setState(FieldComposable composable);
}

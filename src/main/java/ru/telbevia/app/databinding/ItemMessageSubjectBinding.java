/*
 * Binds a layout whose root is itself the single AppCompatTextView: inflate produces that view and
 * bind simply casts it, with no child lookup.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemMessageSubjectBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView, since the layout has no children to search.
     */
    @NonNull
    public final AppCompatTextView subjectText;

    private ItemMessageSubjectBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subjectText) {
        this.rootView = rootView;
        this.subjectText = subjectText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view explicitly. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_message_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageSubjectBinding bind(@NonNull View rootView) {
        // Checked at run time because the annotation alone does not stop a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView subjectText = (AppCompatTextView) rootView;

        return new ItemMessageSubjectBinding((AppCompatTextView) rootView, subjectText);
    }
}

/*
 * Binds item_build_your_set_button, a ConstraintLayout root with a LinearLayout under
 * R.id.llBuildYourSet and an AppCompatTextView under R.id.tvTitle. inflate creates the root
 * without attaching it, adds it to the parent if requested, and passes it to bind. bind fills the
 * two fields or throws NullPointerException naming the first id it does not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBuildYourSetButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buildYourSetLayout;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemBuildYourSetButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buildYourSetLayout, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.buildYourSetLayout = buildYourSetLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuildYourSetButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_build_your_set_button, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuildYourSetButtonBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // buildYourSetLayout is read from R.id.llBuildYourSet, and the type must match too,
            // since a view of another class under that id throws ClassCastException on assignment.
            id = R.id.llBuildYourSet;
            LinearLayout buildYourSetLayout = ViewBindings.findChildViewById(rootView, id);
            if (buildYourSetLayout == null) {
                break missingId;
            }

            // titleText comes from R.id.tvTitle; this lookup runs only after llBuildYourSet was
            // found.
            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast, not searched, so it must itself be a ConstraintLayout or this line
            // throws ClassCastException.
            return new ItemBuildYourSetButtonBinding((ConstraintLayout) rootView,
                    buildYourSetLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

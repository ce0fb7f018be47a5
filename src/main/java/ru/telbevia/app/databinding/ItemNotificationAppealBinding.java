/*
 * Binds an appeal notification item. inflate builds the item_notification_appeal layout and passes
 * its root to bind, which resolves seven child views by id and builds an instance exposing them
 * along with the root. The root also serves as the container field, so container and rootView hold
 * the same ConstraintLayout. Lookups run in a fixed order, and the first absent id ends binding
 * with an exception naming it, so every field of a constructed instance is non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemNotificationAppealBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final MaterialCardView statusCard;

    /**
     * Looked up under status_viewed, the only id in this layout written in snake case.
     */
    @NonNull
    public final AppCompatTextView statusViewed;

    @NonNull
    public final AppCompatTextView title;

    private ItemNotificationAppealBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView info, @NonNull FrameLayout progress,
            @NonNull AppCompatTextView status, @NonNull MaterialCardView statusCard,
            @NonNull AppCompatTextView statusViewed, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.date = date;
        this.info = info;
        this.progress = progress;
        this.status = status;
        this.statusCard = statusCard;
        this.statusViewed = statusViewed;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationAppealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. addView then
        // attaches when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_notification_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationAppealBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The cast happens before any lookup. A root that is not a ConstraintLayout therefore
            // fails with ClassCastException even when all children are present, never with the
            // missing-view message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id is overwritten before each lookup so that, after a break, it names the failing
            // view. For example, with progress and title both absent, the message names progress,
            // the third id tried.
            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.info;
            AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status;
            AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.statusCard;
            MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
            if (statusCard == null) {
                break missingId;
            }

            id = R.id.status_viewed;
            AppCompatTextView statusViewed = ViewBindings.findChildViewById(rootView, id);
            if (statusViewed == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with the root passed twice: once
            // as rootView and once as container.
            return new ItemNotificationAppealBinding((ConstraintLayout) rootView, container, date,
                    info, progress, status, statusCard, statusViewed, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

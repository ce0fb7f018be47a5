/*
 * Binds a mark-all-read item whose ConstraintLayout root holds one required text view. bind finds
 * that child by id and throws, naming the id, if it is absent; otherwise it returns an instance
 * whose container field is the root itself. There is no inflate method, so the caller supplies an
 * already inflated root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemNotificationsMarkAllReadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView markAllRead;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    private ItemNotificationsMarkAllReadBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView markAllRead, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.markAllRead = markAllRead;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationsMarkAllReadBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.mark_all_read;
            AppCompatTextView markAllRead = ViewBindings.findChildViewById(rootView, id);
            if (markAllRead == null) {
                break missingId;
            }

            // Cast after the lookup, so a missing mark_all_read is reported before any wrong root
            // type. With a root of another type but the child present, ClassCastException is
            // thrown here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ItemNotificationsMarkAllReadBinding((ConstraintLayout) rootView, markAllRead,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

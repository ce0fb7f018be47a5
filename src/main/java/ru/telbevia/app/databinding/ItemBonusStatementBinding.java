/*
 * Binds the item_bonus_statement layout, a LinearLayout root, to typed fields for its icon, title,
 * subtitle, bottom text and an inner FrameLayout. inflate creates the tree detached, adds it to
 * parent if asked, then delegates to bind. bind finds each child by ID in a fixed order and
 * returns the complete binding, or throws naming the first ID it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView bottomInfo;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout statementRoot;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    private ItemBonusStatementBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView bottomInfo, @NonNull AppCompatImageView icon,
            @NonNull FrameLayout statementRoot, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.bottomInfo = bottomInfo;
        this.icon = icon;
        this.statementRoot = statementRoot;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. A true attachToParent with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.item_bonus_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusStatementBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id always names the most recent lookup, so after a break it identifies the first missing
        // child in this order.
        missingId: {
            // Field names drop the bonusStatement prefix of the IDs; for example,
            // bonusStatementBottomInfo becomes bottomInfo.
            id = R.id.bonusStatementBottomInfo;
            AppCompatTextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfo == null) {
                break missingId;
            }

            id = R.id.bonusStatementIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // statementRoot is a FrameLayout found by ID among the descendants. It is a different
            // view from the LinearLayout returned by getRoot.
            id = R.id.bonusStatementRoot;
            FrameLayout statementRoot = ViewBindings.findChildViewById(rootView, id);
            if (statementRoot == null) {
                break missingId;
            }

            id = R.id.bonusStatementSubtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.bonusStatementTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's top element must be a
            // LinearLayout.
            return new ItemBonusStatementBinding((LinearLayout) rootView, bottomInfo, icon,
                    statementRoot, subtitle, title);
        }
        // Reached only after a break. The ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

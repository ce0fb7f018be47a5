/*
 * Binds the item_header_package layout, which has more children than the other header items. Under
 * a ConstraintLayout root it holds the isDeliveredDisassembledTextView and totalWeightTextView
 * text views, two LinearLayouts, an arrow image, a title and a RecyclerView. inflate produces the
 * tree, and bind casts the root and resolves seven children in declaration order. The first
 * missing child stops the lookup and is reported by its resource name. The instance only stores
 * these references and adds no behaviour.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemHeaderPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as AppCompatTextView. The lookup is generic, so a layout element of another type under
     * this id would surface as a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final AppCompatTextView isDeliveredDisassembledTextView;

    @NonNull
    public final AppCompatImageView packageArrow;

    @NonNull
    public final LinearLayout packageContainer;

    @NonNull
    public final LinearLayout packageInfoContainer;

    @NonNull
    public final RecyclerView packageRecyclerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final AppCompatTextView totalWeightTextView;

    private ItemHeaderPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView isDeliveredDisassembledTextView,
            @NonNull AppCompatImageView packageArrow, @NonNull LinearLayout packageContainer,
            @NonNull LinearLayout packageInfoContainer, @NonNull RecyclerView packageRecyclerView,
            @NonNull TextView titleTextView, @NonNull AppCompatTextView totalWeightTextView) {
        this.rootView = rootView;
        this.container = container;
        this.isDeliveredDisassembledTextView = isDeliveredDisassembledTextView;
        this.packageArrow = packageArrow;
        this.packageContainer = packageContainer;
        this.packageInfoContainer = packageInfoContainer;
        this.packageRecyclerView = packageRecyclerView;
        this.titleTextView = titleTextView;
        this.totalWeightTextView = totalWeightTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and then calls addView when asked, so attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static ItemHeaderPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderPackageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // With seven lookups, a layout missing only totalWeightTextView still runs the six earlier
        // lookups before breaking, and the message then names totalWeightTextView.
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-view message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.isDeliveredDisassembledTextView;
            AppCompatTextView isDeliveredDisassembledTextView = ViewBindings.findChildViewById(rootView, id);
            if (isDeliveredDisassembledTextView == null) {
                break missingId;
            }

            id = R.id.packageArrow;
            AppCompatImageView packageArrow = ViewBindings.findChildViewById(rootView, id);
            if (packageArrow == null) {
                break missingId;
            }

            id = R.id.packageContainer;
            LinearLayout packageContainer = ViewBindings.findChildViewById(rootView, id);
            if (packageContainer == null) {
                break missingId;
            }

            id = R.id.packageInfoContainer;
            LinearLayout packageInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (packageInfoContainer == null) {
                break missingId;
            }

            id = R.id.packageRecyclerView;
            RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (packageRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.totalWeightTextView;
            AppCompatTextView totalWeightTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalWeightTextView == null) {
                break missingId;
            }

            // Casts the root again instead of reusing container, so rootView and container end up
            // as the same object.
            return new ItemHeaderPackageBinding((ConstraintLayout) rootView, container,
                    isDeliveredDisassembledTextView, packageArrow, packageContainer,
                    packageInfoContainer, packageRecyclerView, titleTextView, totalWeightTextView);
        }
        // Only a break reaches here; id still holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_instruction layout, whose root is a CardView containing btnDownload, a
 * LinearLayout, and fileSizeTextView. inflate and bind follow the same pattern as the other
 * bindings: lookups by id, a NullPointerException naming the first missing child, and a cast of
 * the root at construction.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemInstructionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout btnDownload;

    @NonNull
    public final TextView fileSizeTextView;

    private ItemInstructionBinding(@NonNull CardView rootView, @NonNull LinearLayout btnDownload,
            @NonNull TextView fileSizeTextView) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.fileSizeTextView = fileSizeTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true leads to parent.addView, so parent must be non-null in that case.
     */
    @NonNull
    public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstructionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Two lookups in order. If both children are absent, only btnDownload is reported, since
        // the block exits at the first failure.
        missingId: {
            id = R.id.btnDownload;
            LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.fileSizeTextView;
            TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTextView == null) {
                break missingId;
            }

            // The CardView cast is the last step, so a root of the wrong type is detected only
            // once both children exist.
            return new ItemInstructionBinding((CardView) rootView, btnDownload, fileSizeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

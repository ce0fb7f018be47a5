/*
 * Holds typed references to the seventeen child views of the item_address_new layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. inflate builds the layout
 * from R.layout.item_address_new and hands the root to bind. bind looks up each child by id in a
 * fixed order and then either constructs the binding or throws. Every field is final and is set
 * once in the private constructor, so a binding comes only from inflate or bind and holds a
 * non-null reference for every view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Implements ViewBinding so code that takes any binding can reach its root through getRoot; the
 * public final fields hold the results of the lookups bind already performed.
 */
public final class ItemAddressNewBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout defaultAddressContainer;

    @NonNull
    public final ImageView defaultAddressImage;

    @NonNull
    public final TextView defaultAddressText;

    @NonNull
    public final ConstraintLayout deleteAddress;

    @NonNull
    public final ConstraintLayout deleteAddressOnly;

    @NonNull
    public final AppCompatImageButton editAddress;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageDeleteOnly;

    @NonNull
    public final TextView locationName;

    @NonNull
    public final RadioButton radioButtonAddress;

    @NonNull
    public final LinearLayout rightStickDeleteContainer;

    @NonNull
    public final LinearLayout rightStickOnlyDeleteContainer;

    @NonNull
    public final ConstraintLayout selectDefaultAddress;

    /**
     * A SwipeLayout from the swipe_layout library, looked up like the other children. bind fails
     * if the layout lacks R.id.swipe, and the generic result of findChildViewById is cast on
     * assignment, so a view of another class under that id throws ClassCastException.
     */
    @NonNull
    public final SwipeLayout swipe;

    @NonNull
    public final TextView textDelete;

    @NonNull
    public final TextView textDeleteOnly;

    /**
     * Private, so instances come only from bind; it stores each reference as given and checks
     * nothing itself, because bind has already rejected every null.
     */
    private ItemAddressNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
            @NonNull LinearLayout defaultAddressContainer, @NonNull ImageView defaultAddressImage,
            @NonNull TextView defaultAddressText, @NonNull ConstraintLayout deleteAddress,
            @NonNull ConstraintLayout deleteAddressOnly, @NonNull AppCompatImageButton editAddress,
            @NonNull ImageView imageDelete, @NonNull ImageView imageDeleteOnly,
            @NonNull TextView locationName, @NonNull RadioButton radioButtonAddress,
            @NonNull LinearLayout rightStickDeleteContainer,
            @NonNull LinearLayout rightStickOnlyDeleteContainer,
            @NonNull ConstraintLayout selectDefaultAddress, @NonNull SwipeLayout swipe,
            @NonNull TextView textDelete, @NonNull TextView textDeleteOnly) {
        this.rootView = rootView;
        this.address = address;
        this.defaultAddressContainer = defaultAddressContainer;
        this.defaultAddressImage = defaultAddressImage;
        this.defaultAddressText = defaultAddressText;
        this.deleteAddress = deleteAddress;
        this.deleteAddressOnly = deleteAddressOnly;
        this.editAddress = editAddress;
        this.imageDelete = imageDelete;
        this.imageDeleteOnly = imageDeleteOnly;
        this.locationName = locationName;
        this.radioButtonAddress = radioButtonAddress;
        this.rightStickDeleteContainer = rightStickDeleteContainer;
        this.rightStickOnlyDeleteContainer = rightStickOnlyDeleteContainer;
        this.selectDefaultAddress = selectDefaultAddress;
        this.swipe = swipe;
        this.textDelete = textDelete;
        this.textDeleteOnly = textDeleteOnly;
    }

    /**
     * Returns the same root instance on every call, narrowing ViewBinding's View return type to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent supplies only layout params; the root is
        // added separately below, which lets bind run on the same root whichever way the flag is
        // set.
        View root = inflater.inflate(R.layout.item_address_new, parent, false);
        // Attaching needs a non-null parent: a null parent passed with true makes this addView
        // call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every child under rootView by id and constructs the binding only when all seventeen
     * are found. rootView must be the item_address_new root, a ConstraintLayout, or the cast in
     * the return throws ClassCastException.
     */
    @NonNull
    public static ItemAddressNewBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id, which is reported below.
        int id;
        // Lookups after the failing one never run, so if two children are absent, say address and
        // swipe, only address, the earlier in this sequence, is named in the error.
        missingId: {
            id = R.id.address;
            // findChildViewById searches the views below rootView, not rootView itself, so a child
            // may sit at any depth in the layout.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.defaultAddressContainer;
            LinearLayout defaultAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddressContainer == null) {
                break missingId;
            }

            id = R.id.defaultAddressImage;
            ImageView defaultAddressImage = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddressImage == null) {
                break missingId;
            }

            id = R.id.defaultAddressText;
            TextView defaultAddressText = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddressText == null) {
                break missingId;
            }

            id = R.id.deleteAddress;
            ConstraintLayout deleteAddress = ViewBindings.findChildViewById(rootView, id);
            if (deleteAddress == null) {
                break missingId;
            }

            id = R.id.deleteAddressOnly;
            ConstraintLayout deleteAddressOnly = ViewBindings.findChildViewById(rootView, id);
            if (deleteAddressOnly == null) {
                break missingId;
            }

            id = R.id.editAddress;
            AppCompatImageButton editAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }

            id = R.id.imageDelete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.imageDeleteOnly;
            ImageView imageDeleteOnly = ViewBindings.findChildViewById(rootView, id);
            if (imageDeleteOnly == null) {
                break missingId;
            }

            id = R.id.locationName;
            TextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.radioButtonAddress;
            RadioButton radioButtonAddress = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonAddress == null) {
                break missingId;
            }

            id = R.id.rightStickDeleteContainer;
            LinearLayout rightStickDeleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightStickDeleteContainer == null) {
                break missingId;
            }

            id = R.id.rightStickOnlyDeleteContainer;
            LinearLayout rightStickOnlyDeleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightStickOnlyDeleteContainer == null) {
                break missingId;
            }

            id = R.id.selectDefaultAddress;
            ConstraintLayout selectDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectDefaultAddress == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.textDelete;
            TextView textDelete = ViewBindings.findChildViewById(rootView, id);
            if (textDelete == null) {
                break missingId;
            }

            id = R.id.textDeleteOnly;
            TextView textDeleteOnly = ViewBindings.findChildViewById(rootView, id);
            if (textDeleteOnly == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root itself is cast here rather than
            // looked up.
            return new ItemAddressNewBinding((ConstraintLayout) rootView, address,
                    defaultAddressContainer, defaultAddressImage, defaultAddressText, deleteAddress,
                    deleteAddressOnly, editAddress, imageDelete, imageDeleteOnly, locationName,
                    radioButtonAddress, rightStickDeleteContainer, rightStickOnlyDeleteContainer,
                    selectDefaultAddress, swipe, textDelete, textDeleteOnly);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception rather than as a null return, so bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

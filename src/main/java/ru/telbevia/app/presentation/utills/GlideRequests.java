/*
 * Request manager that hands out GlideRequest builders and keeps its stored options as
 * GlideOptions. as creates each builder with this manager's glide and context, and the remaining
 * overrides cast superclass results to GlideRequest.
 */
package ru.telbevia.app.presentation.utills;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Options that are already GlideOptions are stored directly; any others are copied onto a new
     * GlideOptions through apply, so the stored options always have that type.
     */
    @Override
    protected void y(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.y(toSet);
        } else {
            super.y(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Every builder produced by this method is a GlideRequest bound to this manager and the
     * requested resource class.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * If the superclass returned anything other than a GlideRequest, this cast would throw
     * ClassCastException.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

  
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Accepts any model, including null, and forwards it unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> s(@Nullable Object o) {
        return (GlideRequest<Drawable>) super.s(o);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

}

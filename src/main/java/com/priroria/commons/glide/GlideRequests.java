package com.priroria.commons.glide;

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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * This request manager hands out GlideRequest builders instead of plain RequestBuilders, so the
 * chained calls in GlideRequest keep their narrowed return type.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    /**
     * Makes sure super.X always receives a GlideOptions instance, so options that are already
     * GlideOptions are not wrapped a second time.
     */
    @Override
    protected void X(@NonNull com.bumptech.glide.request.RequestOptions toApply) {
        // 非GlideOptions的选项先包装成GlideOptions再应用
        if (toApply instanceof GlideOptions) {
            super.X(toApply);
        } else {
            // A null toApply also takes this branch, because instanceof is false for null.
            super.X(new GlideOptions().a(toApply));
        }
    }

    @Override
    @NonNull
    public GlideRequests r(RequestListener<Object> listener) {
        return (GlideRequests) super.r(listener);
    }

    @Override
    @NonNull
    public synchronized GlideRequests s(@NonNull com.bumptech.glide.request.RequestOptions toAdd) {
        // Synchronized on this manager, the same monitor that V uses, so the two calls run one at
        // a time.
        return (GlideRequests) super.s(toAdd);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> t(@NonNull Class<ResourceType> resourceClass) {
        // Every request created here is bound to this manager. The casts in the other factory
        // methods hold only if the superclass builds its requests through this method.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> u() {
        // If the superclass creates the builder without going through t, this cast throws
        // ClassCastException.
        return (GlideRequest<Bitmap>) super.u();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> v() {
        return (GlideRequest<Drawable>) super.v();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> w() {
        return (GlideRequest<File>) super.w();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> x() {
        return (GlideRequest<GifDrawable>) super.x();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> A(@Nullable Object model) {
        return (GlideRequest<File>) super.A(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> B() {
        return (GlideRequest<File>) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> i(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.i(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> g(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.g(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> d(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.d(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> f(@Nullable File file) {
        return (GlideRequest<Drawable>) super.f(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> l(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.l(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> k(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.k(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> q(@Nullable String string) {
        return (GlideRequest<Drawable>) super.q(string);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> c(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.c(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> e(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.e(model);
    }

    @NonNull
    @Override
    public synchronized GlideRequests V(@NonNull com.bumptech.glide.request.RequestOptions toApply) {
        // Shares this instance's monitor with s, so applying and adding options never interleave.
        return (GlideRequests) super.V(toApply);
    }

}

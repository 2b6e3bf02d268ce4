/*
 * Thin static wrappers over Glide's process-wide singleton. get and the cache-directory methods
 * read from it, the three test hooks install or discard it, and the with* methods turn an
 * Activity, Fragment, Context or View into a request manager cast to GlideRequests. Each with*
 * cast throws ClassCastException if Glide.with returns a RequestManager of another class.
 */
package com.priroria.commons.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;

/**
 * Static helpers that forward to com.bumptech.glide.Glide. The private constructor keeps the class
 * from being instantiated.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    @NonNull
    public static com.bumptech.glide.Glide get(@NonNull Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // cacheName picks a subdirectory of the app cache; the result is declared nullable, so
        // check it before writing files there.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void applyGlideBuilder(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // Installs a Glide built from builder as the shared instance, so later get and with* calls
        // in the test see that configuration.
        com.bumptech.glide.Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(com.bumptech.glide.Glide glide) {
        // Same effect as applyGlideBuilder, but takes an instance that is already built.
        com.bumptech.glide.Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Drops the shared instance; the next get or with* call builds a fresh one.
        com.bumptech.glide.Glide.tearDown();
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests)com.bumptech.glide.Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests)com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests)com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests)com.bumptech.glide.Glide.with(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests)com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withSupportActivity(@NonNull androidx.fragment.app.FragmentActivity activity) {
        return (GlideRequests)com.bumptech.glide.Glide.with(activity);
    }
}

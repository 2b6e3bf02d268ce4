package com.priroria.commons.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.annotation.x0;

import java.io.File;

/**
 * Static helpers that forward to com.bumptech.glide.c_2. The private constructor keeps the class
 * from being instantiated.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    @h0
    public static com.bumptech.glide.c_2 withContext(@h0 Context context) {
        return com.bumptech.glide.c_2.d(context);
    }

    @i0
    public static File getPhotoCacheDir(@h0 Context context) {
        return com.bumptech.glide.c_2.k(context);
    }

    @i0
    public static File getNamedPhotoCacheDir(@h0 Context context, @h0 String cacheName) {
        return com.bumptech.glide.c_2.l(context, cacheName);
    }

    /**
     * The VisibleForTests lint warning is suppressed so these calls are accepted outside test
     * code.
     */
    @SuppressLint("VisibleForTests")
    @x0
    public static void applyGlideBuilder(@h0 Context context, @h0 com.bumptech.glide.d_2 builder) {
        com.bumptech.glide.c_2.p(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @x0
    public static void setGlide(com.bumptech.glide.c_2 glide) {
        com.bumptech.glide.c_2.q(glide);
    }

    @SuppressLint("VisibleForTests")
    @x0
    public static void tearDownGlide() {
        com.bumptech.glide.c_2.x();
    }

    /**
     * The cast throws ClassCastException if the returned object is not a GlideRequests. The same
     * holds for every with* method below.
     */
    @h0
    public static GlideRequests withActivity(@h0 Activity activity) {
        return (GlideRequests)com.bumptech.glide.c_2.B(activity);
    }

    /**
     * Takes the platform android.app.Fragment, which Android deprecates; withSupportFragment takes
     * the androidx Fragment instead.
     */
    @Deprecated
    @h0
    public static GlideRequests withFragment(@h0 Fragment fragment) {
        return (GlideRequests)com.bumptech.glide.c_2.C(fragment);
    }

    @h0
    public static GlideRequests withContextRequests(@h0 Context context) {
        return (GlideRequests)com.bumptech.glide.c_2.D(context);
    }

    @h0
    public static GlideRequests withView(@h0 View view) {
        return (GlideRequests)com.bumptech.glide.c_2.E(view);
    }

    @h0
    public static GlideRequests withSupportFragment(@h0 androidx.fragment.app.Fragment fragment) {
        return (GlideRequests)com.bumptech.glide.c_2.F(fragment);
    }

    @h0
    public static GlideRequests withSupportActivity(@h0 androidx.fragment.app.d_2 activity) {
        return (GlideRequests)com.bumptech.glide.c_2.G(activity);
    }
}

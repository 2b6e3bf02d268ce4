// Stand-in for the youth Banner 1.4 library's ImageLoaderInterface (not served here): creates the view
// for one banner page and shows one image (any path object) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

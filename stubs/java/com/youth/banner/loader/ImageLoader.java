// Stand-in for the youth Banner 1.4 library's ImageLoader (not served here): the ImageView flavour of
// ImageLoaderInterface; subclasses only load the image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

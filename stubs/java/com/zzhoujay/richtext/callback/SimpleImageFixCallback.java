// Stand-in for RichText's SimpleImageFixCallback (RichText is not served): told each image's size when it has loaded.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public abstract class SimpleImageFixCallback {
    /** Called on the main thread before the image is laid out; the holder's settings may be changed here. */
    public abstract void onImageReady(ImageHolder holder, int imageWidth, int imageHeight);
}

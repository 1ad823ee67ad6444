// Stand-in for RichText's ImageHolder (RichText is not served): the layout setting of one image of the text.
package com.zzhoujay.richtext;

public class ImageHolder {
    boolean autoFix;

    ImageHolder(boolean autoFix) {
        this.autoFix = autoFix;
    }

    /** true: the image is scaled to the TextView's width; false: it keeps its own size. */
    public void setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
    }
}

// Stand-in for XPopup's ImageViewerPopupView (XPopup is not served): a full-screen popup showing one image through the loader.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;
    private Object url;
    private XPopupImageLoader loader;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.loader = loader;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A plain ImageView stands in for the picture here, so it cannot be pinched, zoomed or
        // dragged, and it does not transition from srcView, unlike XPopup's viewer, which uses
        // PhotoView.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) image.setImageDrawable(srcView.getDrawable());
        if (loader != null && url != null) {
            loader.loadImage(0, url, image);
        } else if (url instanceof Bitmap) {
            image.setImageBitmap((Bitmap) url);
        }
        image.setOnClickListener(v -> dismiss());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

// Stand-in for PictureSelector's PictureSelectionModel (PictureSelector is not served): the options, then the system's pick intent.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {
    private final PictureSelector selector;
    int maxSelectNum = 9, quality = 90;
    boolean compress;
    private int selectionMode = 2;
    private boolean gif = true, camera;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * The system picker does not enforce this count. obtainMultipleResult drops picks beyond it,
     * whereas the library's gallery stops further selection.
     */
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    /** 1: one picture, 2: several. */
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel compress(boolean compress) { this.compress = compress; return this; }
    public PictureSelectionModel cropCompressQuality(int quality) { this.quality = quality; return this; }
    public PictureSelectionModel isGif(boolean gif) { this.gif = gif; return this; }
    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean camera) { this.camera = camera; return this; }
    // The gallery's look and preview are the system picker's own:
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel theme(int styleId) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }

    public void forResult(int requestCode) {
        PictureSelector.sContext = selector.activity.getApplicationContext();
        PictureSelector.sLast = this;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == 2 && maxSelectNum > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (!gif) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        Intent start = pick;
        if (camera) {
            start = Intent.createChooser(pick, null);
            // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap, not a
            // full-size photo.
            start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        selector.activity.startActivityForResult(start, requestCode);
    }
}

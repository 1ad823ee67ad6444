// Stand-in for PictureSelector (not served): the phone's own gallery and camera choose the pictures; results become LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The app context and the options of the last forResult, used to read its result. */
    static Context sContext;
    static PictureSelectionModel sLast;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored, and only images are ever offered, unlike the library, which can also
     * pick video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** The pictures a result intent of forResult carries: picked uris (data, clipData) or a camera picture (extra "data"). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This method reads sContext and sLast, which only a forResult call earlier in this
        // process sets. The library's version reads the selection from the intent alone.
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = sContext.getCacheDir();
        try {
            for (Uri uri : uris) {
                if (list.size() >= sLast.maxSelectNum) break;
                list.add(media("file".equals(uri.getScheme()) ? new File(uri.getPath()) : copy(uri, dir)));
            }
            Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumb instanceof Bitmap) {
                File f = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(f)) {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                list.add(media(f));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the chosen picture", e);
        }
        return list;
    }

    private static File copy(Uri uri, File dir) throws Exception {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uri));
        File f = new File(dir, "picked_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return f;
    }

    private static LocalMedia media(File file) throws Exception {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setMimeType(URLConnection.guessContentTypeFromName(file.getName()));
        if (!sLast.compress) return m;
        // Compression here runs on the calling thread. It halves the size by powers of two until
        // the longer side is at most 2048 px, for example 5000 px → inSampleSize 4 → 1250 px, then
        // re-encodes the image as JPEG at the quality setting.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeFile(file.getPath(), o);
        if (b == null) return m;
        File out = new File(sContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, sLast.quality, os);
        }
        m.setCompressPath(out.getPath());
        m.setCompressed(true);
        return m;
    }
}

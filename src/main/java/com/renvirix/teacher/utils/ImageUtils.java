package com.renvirix.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.renvirix.teacher.app.SysApp;
import com.renvirix.teacher.http.utils.HttpUtils;
import com.renvirix.teacher.http.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bitmap helpers: load from a file or the network, fit, compress and save into the app's cache
 * directory.
 */
public class ImageUtils {

    /** Downloads a picture (blocking; call off the main thread); null on failure. */
    public static Bitmap getHttpImgBitmap(String url) {
        try (Response response = HttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("getHttpImgBitmap " + url + ": " + e.getMessage());
            return null;
        }
    }

    public static Bitmap getLocalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** {width, height} of the picture file, read without decoding it. */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Scales the bitmap down so its longer side fits the view's longer side (the display width
     * before the view is laid out); a smaller bitmap is returned as it is.
     */
    public static Bitmap compressionFiller(Bitmap bitmap, View view) {
        int target = Math.max(view.getWidth(), view.getHeight());
        if (target <= 0) {
            target = DensityUtil.getDisplayWidth();
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= target) {
            return bitmap;
        }
        float scale = (float) target / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap as JPEG to the cache file "name.jpg" and returns its path. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(SysApp.getInstance().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("saveBitmap " + file + ": " + e.getMessage());
        }
        return file.getAbsolutePath();
    }

    /**
     * JPEG-compresses the bitmap, lowering the quality until it is at most maxKb kilobytes, into
     * a cache file named after the source, and returns that file's path (the source path when
     * there is no bitmap).
     */
    public static String qualityCompress1(Bitmap bitmap, int maxKb, String path) {
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        File file = new File(SysApp.getInstance().getCacheDir(), "compress_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            LogUtils.e("qualityCompress1 " + file + ": " + e.getMessage());
            return path;
        }
        return file.getAbsolutePath();
    }
}

// Stand-in for XPopup's XPopupImageLoader (XPopup is not served): loads an image viewer's picture into a view, or to a file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView);

    File getImageFile(@NonNull Context context, @NonNull Object uri);
}

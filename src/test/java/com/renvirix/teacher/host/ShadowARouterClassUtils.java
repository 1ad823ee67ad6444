package com.renvirix.teacher.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Host part: ARouter finds its generated route classes by scanning the phone's dex files. On the JVM there are
 * none, so this shadow lists the package's classes from the class path folders instead (the routes that
 * arouter-compiler generated, and arouter-api's own, unzipped into target/classes).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                String name = f.getName();
                if (name.endsWith(".class")) names.add(packageName + "." + name.substring(0, name.length() - 6));
            }
        }
        return names;
    }
}

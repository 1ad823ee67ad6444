/*
 * Declares an empty class with no members or behavior.
 */
package com.renvirix.teacher.http.okDownload;

public class DownloadUtil {
}

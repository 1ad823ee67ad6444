/*
 * Carries a File together with name, path and type strings, each of which is set on its own.
 */
package com.renvirix.teacher.entity;

import java.io.File;

/**
 * A local file handed to the upload.
 */
public class FileBean {
    private File file;
    /**
     * Not derived from file: setFile leaves fileName, filePath and fileType as they were, so
     * callers must fill them in to match.
     */
    private String fileName;
    private String filePath;
    private String fileType;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}

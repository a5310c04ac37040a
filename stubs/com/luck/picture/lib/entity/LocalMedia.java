// Stand-in for the unserved PictureSelector 2.2.x library (com.luck.picture.lib), written from the
// app's callers.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file: path is a local copy of it, compressPath the compressed JPEG when compression
 * was asked for, pictureType its MIME type (e.g. "image/jpeg"), and uri the content URI it came
 * from.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType;
    private int mimeType;
    private String uri;
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** PictureMimeType.TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO. */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Always false: cropping is not offered. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /**
     * Always 0 in this stub. The library reports the length of a picked video or audio file.
     */
    public long getDuration() {
        return 0;
    }
}

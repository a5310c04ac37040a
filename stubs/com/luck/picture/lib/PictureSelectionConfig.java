// Stand-in for the unserved PictureSelector 2.2.x library (com.luck.picture.lib), written from the
// app's callers.
package com.luck.picture.lib;

import android.content.Context;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Options of the last picker started by forResult; read again when its result comes back.
 */
final class PictureSelectionConfig {

    private static PictureSelectionConfig sCurrent;

    Context appContext;
    int mimeType = PictureMimeType.ofImage();
    int themeId;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    int minSelectNum;
    boolean enableCrop;
    boolean compress;
    int compressQuality = 80;
    /** Files smaller than this many KB are kept as they are instead of re-encoded. */
    int minimumCompressSizeKb = 100;
    int aspectRatioX;
    int aspectRatioY;
    int cropWidth;
    int cropHeight;
    String imageFormat = ".JPEG";

    static synchronized PictureSelectionConfig current() {
        return sCurrent != null ? sCurrent : new PictureSelectionConfig();
    }

    static synchronized void setCurrent(PictureSelectionConfig config) {
        sCurrent = config;
    }
}

// Stand-in for the unserved PictureSelector 2.2.x library (com.luck.picture.lib), written from the
// app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Chained picker options; forResult opens the system picker for them. Options that only concern
 * the library's own gallery screens (theme, camera button, sounds, grid size, crop frame styling)
 * are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final PictureSelectionConfig mConfig = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mConfig.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mConfig.themeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mConfig.minSelectNum = minSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** With withAspectRatio and cropWH, the picked image is centre-cropped and scaled. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    /** Re-encodes picked images as JPEG; the result is LocalMedia.getCompressPath(). */
    public PictureSelectionModel compress(boolean compress) {
        mConfig.compress = compress;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        if (suffix != null) {
            mConfig.imageFormat = suffix;
        }
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mConfig.aspectRatioX = aspectRatioX;
        mConfig.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /** Output size of a cropped image, in pixels. */
    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        mConfig.cropWidth = cropWidth;
        mConfig.cropHeight = cropHeight;
        return this;
    }

    /** JPEG quality (0 to 100) of compressed and cropped images. */
    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        mConfig.compressQuality = Math.max(0, Math.min(100, cropCompressQuality));
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    /** Images smaller than this many KB are not re-encoded (but still reported as compressed). */
    public PictureSelectionModel minimumCompressSize(int size) {
        mConfig.minimumCompressSizeKb = size;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * Opens the system picker from the activity; its result arrives in onActivityResult with this
     * request code and is read with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mConfig.appContext = activity.getApplicationContext();
        PictureSelectionConfig.setCurrent(mConfig);

        // The library opens its own gallery screen and enforces minSelectNum there. This stub
        // hands off to the system picker instead, where no minimum applies.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeFilter(mConfig.mimeType));
        if (mConfig.mimeType == PictureMimeType.ofAll()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        if (mConfig.selectionMode == PictureConfig.MULTIPLE && mConfig.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK, pickUri(mConfig.mimeType));
            try {
                activity.startActivityForResult(pick, requestCode);
            } catch (ActivityNotFoundException ignored) {
                // No picker on this device: nothing is selected.
            }
        }
    }

    private static String mimeFilter(int mimeType) {
        switch (mimeType) {
            case PictureMimeType.TYPE_VIDEO:
                return "video/*";
            case PictureMimeType.TYPE_AUDIO:
                return "audio/*";
            case PictureMimeType.TYPE_ALL:
                return "*/*";
            default:
                return "image/*";
        }
    }

    private static android.net.Uri pickUri(int mimeType) {
        switch (mimeType) {
            case PictureMimeType.TYPE_VIDEO:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case PictureMimeType.TYPE_AUDIO:
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            default:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
    }
}

/*
 * Opens the PictureSelector gallery to pick one image, with a camera button, in two presets: Photo
 * adds a circular 1:1 crop at 300x300, while PhotoExam skips cropping and uses a higher
 * compression threshold. Both start with request code 188, so an activity that uses both cannot
 * tell their results apart by request code alone. deleteAllFiles empties a directory tree but
 * keeps the root directory.
 */
package com.zalvetra.classroom.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.zalvetra.classroom.R;

import java.io.File;

/**
 * 调用第三方控件，选择图片或拍照
 */

public class ZYPhotoUtils {
    /**
     * Both presets share this theme, so changing it restyles both pickers.
     */
    private static final int themeId = R.style.picture_white_style;

    /**
     * Setting both the minimum and maximum selection to 1 in single mode means exactly one image
     * comes back. Cropping is on, with the crop frame and grid hidden for the circular crop.
     */
    public static void Photo(Activity activity) {
        PictureSelector.create(activity)
                //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)// 样式(不设置时为默认黑色主题)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .cropWH(300, 300)
                .cropCompressQuality(90)// 裁剪压缩质量
                .previewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到下一张是否选中)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//PictureConfig.CHOOSE_REQUEST
    }
    /**
     * Same single-image setup as Photo, but cropping, rotation and scaling are off, there is no
     * aspect ratio or crop size, and the compression threshold is 400 instead of 50.
     */
    public static void PhotoExam(Activity activity ) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)// 样式(不设置时为默认黑色主题)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .imageFormat(".JPEG")
                .glideOverride(160, 160)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .cropCompressQuality(90)// 裁剪压缩质量
                .previewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到下一张是否选中)
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .forResult(188);//PictureConfig.CHOOSE_REQUEST
    }
    /**
     * Recurses into each subdirectory before deleting it, because a directory must be empty for
     * File.delete to succeed. root itself is never deleted, and a root that is not a directory or
     * cannot be listed is left as it is.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null){
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();

                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) { // 判断是否存在
                        // For a plain file, listFiles returns null, so this call returns at once
                        // and the file is then deleted.
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}

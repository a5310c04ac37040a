// Stand-in for the unserved PictureSelector 2.2.x library (com.luck.picture.lib), written from the
// app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(type)...forResult(code) opens the system picker, and
 * obtainMultipleResult turns its result into LocalMedia entries, each copied to the app's cache
 * (and compressed there when compress(true) was set).
 */
public final class PictureSelector {

    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_COMPRESSED_SIDE = 1920;

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /** Starts picker options for PictureMimeType.ofImage(), ofVideo(), ofAudio() or ofAll(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Opens the system viewer for medias.get(position). */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // This hands the item to the system viewer and shows nothing for a plain file path,
        // whereas the library opens its own preview screen, which also shows local files.
        Activity activity = getActivity();
        if (activity == null || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        Uri uri = null;
        if (!TextUtils.isEmpty(media.getUri())) {
            uri = Uri.parse(media.getUri());
        } else if (media.getPath() != null && media.getPath().startsWith("content://")) {
            uri = Uri.parse(media.getPath());
        }
        if (uri == null) {
            // A plain file path cannot be handed to another app without a FileProvider.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, TextUtils.isEmpty(media.getPictureType()) ? "image/*" : media.getPictureType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // No viewer, or the picker's grant has expired: nothing is shown.
        }
    }

    /** The items picked in the result Intent of forResult; an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library returns the list its own gallery put into the Intent. This stub instead
        // reads the picker's URIs, keeps at most maxSelectNum of the last forResult call, and
        // copies, decodes and re-encodes each item on the calling thread.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }

        PictureSelectionConfig config = PictureSelectionConfig.current();
        int limit = Math.max(1, config.maxSelectNum);
        for (int i = 0; i < uris.size() && result.size() < limit; i++) {
            result.add(toMedia(config, uris.get(i), i));
        }
        return result;
    }

    private static LocalMedia toMedia(PictureSelectionConfig config, Uri uri, int index) {
        Context context = config.appContext;
        LocalMedia media = new LocalMedia();
        media.setUri(uri.toString());
        // The path stays the content URI string when the cache copy cannot be made, whereas the
        // library gives a file path.
        media.setPath(uri.toString());
        String type = context != null ? context.getContentResolver().getType(uri) : null;
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            type = "image/jpeg";
        }
        media.setPictureType(type);
        media.setMimeType(PictureMimeType.pictureToVideo(type));
        if (context == null) {
            return media;
        }

        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return media;
        }
        String stamp = System.currentTimeMillis() + "_" + index;
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File copy = new File(dir, "pick_" + stamp + (extension != null ? "." + extension : ""));
        try {
            copyUri(context, uri, copy);
        } catch (IOException | SecurityException e) {
            return media;
        }
        media.setPath(copy.getAbsolutePath());

        // Cropping here is an automatic centre crop with no editing screen, and compression is a
        // plain JPEG re-encode, whereas the library lets the user crop on its crop screen.
        if (media.getMimeType() == PictureMimeType.TYPE_IMAGE && (config.compress || config.enableCrop)) {
            File out = new File(dir, "compress_" + stamp + ".jpg");
            String compressed = compress(config, copy, out);
            media.setCompressPath(compressed);
            media.setCompressed(true);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.isCompressed() ? media.getCompressPath() : media.getPath(), bounds);
        media.setWidth(Math.max(0, bounds.outWidth));
        media.setHeight(Math.max(0, bounds.outHeight));
        return media;
    }

    private static void copyUri(Context context, Uri uri, File target) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Writes source as a JPEG into out, upright, no larger than MAX_COMPRESSED_SIDE, and
     * centre-cropped and scaled when cropping was asked for. Returns the path of the result, which
     * is source itself when it is small enough to keep or cannot be decoded.
     */
    private static String compress(PictureSelectionConfig config, File source, File out) {
        boolean crop = config.enableCrop && (config.aspectRatioX > 0 && config.aspectRatioY > 0
                || config.cropWidth > 0 && config.cropHeight > 0);
        if (!crop && source.length() < config.minimumCompressSizeKb * 1024L) {
            return source.getAbsolutePath();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source.getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_COMPRESSED_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source.getAbsolutePath();
        }
        bitmap = rotateUpright(source, bitmap);
        if (crop) {
            bitmap = centreCrop(config, bitmap);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_COMPRESSED_SIDE) {
            float scale = MAX_COMPRESSED_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try (OutputStream output = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, config.compressQuality, output);
        } catch (IOException e) {
            return source.getAbsolutePath();
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private static Bitmap rotateUpright(File source, Bitmap bitmap) {
        int degrees;
        try {
            int orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** Centre part of the aspect ratio asked for, scaled to cropWH when that was given. */
    private static Bitmap centreCrop(PictureSelectionConfig config, Bitmap bitmap) {
        float ratio;
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            ratio = config.aspectRatioX / (float) config.aspectRatioY;
        } else {
            ratio = config.cropWidth / (float) config.cropHeight;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, config.cropWidth, config.cropHeight, true);
            if (scaled != cropped) {
                cropped.recycle();
                cropped = scaled;
            }
        }
        if (cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }
}

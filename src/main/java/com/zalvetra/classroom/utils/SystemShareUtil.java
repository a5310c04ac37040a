/*
 * Hands an existing file to other apps through the system chooser, and guesses a content type for
 * a Uri with MediaMetadataRetriever. From API 24 the share Uri comes from FileProvider, using the
 * authority in the fileProviderAuthorities string resource; below that it is a plain file Uri.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zalvetra.classroom.R;

import java.io.File;

/**
 * 系统提供的分享功能
 */
public class SystemShareUtil {
    /**
     * 分享文件
     */
    public static void sendFileByApp(Context mContext,String path) {
        File file = new File(path);
        // A missing file returns silently, with no chooser shown.
        if (!file.exists()){
            return;
        }
        Intent shareIntent=new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext,
                    mContext.getResources().getString(R.string.fileProviderAuthorities),
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        // The type is always text/plain, whatever the file holds.
        shareIntent.setType("text/plain");
        try {
            mContext.startActivity(Intent.createChooser(shareIntent, "分享至"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMimeType(Context mContext,Uri uri) {
        // Stays text/plain when uri is null or the retriever throws a RuntimeException; otherwise
        // whatever extractMetadata returns is passed back unchanged.
        String mime = "text/plain";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        if (uri != null) {
            try {
                mmr.setDataSource(mContext, uri);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }catch (RuntimeException re) {
            }
        }
        return mime;
    }
}

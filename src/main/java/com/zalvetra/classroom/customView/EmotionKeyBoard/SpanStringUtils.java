/*
 * Turns plain text into a SpannableString in which each registered bracketed emoticon name is
 * covered by an ImageSpan of its drawable. The characters stay in the string, so text length,
 * cursor positions and toString() still see the bracketed names.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.zalvetra.classroom.utils.DebugUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {

    /**
     * 文字就是表情，替换成表情
     * 在初始化EditText或者TextView时候使用，将表情混合在文字之间显示
     *
     * @param context 上下文
     * @param spannableTextView 替换CharSequence的TextView
     * @param originString 源字符串
     */
    public static SpannableString getEmotionContent(Context context, TextView spannableTextView, String originString) {
        SpannableString spannableString = new SpannableString(originString);
        Resources res = context.getResources();
        String pattern = "\\\u3010([\u4e00-\u9fa5\\w])+\\\u3011";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            String matchStr = m.group();
            int start = m.start();
            Integer resId = EmotionUtils.getImgByName(matchStr);
            DebugUtil.i("图片id", "" + resId);
            // Names with no drawable (-1) are left as plain text.
            if (resId != null && resId != -1) {
                // The icon is 130% of the text size. The float size is cast to int before
                // multiplying, so 40.5 px gives 40 * 13 / 10 = 52 px square.
                int size = (int) spannableTextView.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // The span covers exactly the matched name. EXCLUSIVE_EXCLUSIVE keeps text typed
                // at either edge outside the image.
                spannableString.setSpan(imageSpan, start, start + matchStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}

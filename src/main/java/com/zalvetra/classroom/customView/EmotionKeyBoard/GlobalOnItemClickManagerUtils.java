/*
 * Provides one shared click listener for emoticon grids, which edits a single bound EditText.
 * Callers get the singleton, attach the target field with attachToEditText, and then give
 * getOnItemClickListener to a grid whose adapter is an EmotionGridViewAdapter. Clicks in grids
 * with any other adapter are ignored.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

public class GlobalOnItemClickManagerUtils {
    /**
     * Replaced on every getInstance call, so emoticon images are decoded with the context passed
     * most recently.
     */
    private static Context mContext;
    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定EditText,必须首先调用
     * @param editText or EditText's subclass
     */
    public void attachToEditText(EditText editText) {
        // The listener uses mEditText without a null check, so a click that arrives before this
        // call throws.
        mEditText = editText;
    }

    /**
     * 为Emotion GridView 添加OnItemClickListener事件
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter itemAdapter = parent.getAdapter();
                if (itemAdapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter adapter = (EmotionGridViewAdapter) itemAdapter;
                    if (position == adapter.getCount() - 1) {
                        // The final grid cell acts as backspace. Only a key-down event is
                        // dispatched.
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emotionName = adapter.getItem(position);
                        int curPosition = mEditText.getSelectionStart();// 当前光标的开始位置
                        StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                        // Example: with text ab, the cursor at 1 and 【色】 clicked, the result is
                        // a【色】b and the cursor moves to 1 + 3 = 4. The whole text is rendered
                        // again, so names already in the field keep their images.
                        sb.insert(curPosition, emotionName);
                        mEditText.setText(SpanStringUtils.getEmotionContent(mContext, mEditText, sb.toString()));
                        // 将光标设置到新增完表情的右侧

                        mEditText.setSelection(curPosition + emotionName.length());
                    }
                }
            }
        };
        return onItemClickListener;
    }
}

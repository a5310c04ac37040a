// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvetra.classroom.R;

import java.util.ArrayList;

/**
 * Chat area of the portrait live room: a message list with an input bar that showInput opens.
 * With no CC chat server, a sent message is only added to this component's own list. Back
 * closes the open input bar first; the bar also closes when the keyboard goes away.
 */
public class LiveChatPatternComponent extends FrameLayout implements KeyboardHeightObserver {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private ArrayAdapter<String> messages;
    private LinearLayout inputBar;
    private EditText input;
    private boolean keyboardOpen;

    public LiveChatPatternComponent(Context context) {
        super(context);
        init(context);
    }

    public LiveChatPatternComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveChatPatternComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final int gap = dp(6);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(MATCH, MATCH));

        ListView list = new ListView(context);
        list.setDivider(null);
        list.setDividerHeight(gap);
        list.setSelector(new ColorDrawable(0));
        list.setStackFromBottom(true);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setPadding(gap, gap, gap, gap);
        list.setClipToPadding(false);
        messages = new ArrayAdapter<String>(context, 0, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView line = convertView instanceof TextView
                        ? (TextView) convertView : newMessageView(parent.getContext());
                line.setText(getItem(position));
                return line;
            }
        };
        list.setAdapter(messages);
        column.addView(list, new LinearLayout.LayoutParams(MATCH, WRAP, 1f));

        inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(ContextCompat.getColor(context, R.color.cc_chat_input_bar_bg));
        inputBar.setPadding(gap, gap, gap, gap);
        inputBar.setVisibility(GONE);

        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(R.string.cc_chat_input_hint);
        input.setTextColor(ContextCompat.getColor(context, R.color.cc_chat_input_text));
        input.setHintTextColor(ContextCompat.getColor(context, R.color.cc_chat_input_hint));
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInput();
                    return true;
                }
                return false;
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, WRAP, 1f));

        Button send = new Button(context);
        send.setText(R.string.cc_chat_send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(WRAP, WRAP));
        column.addView(inputBar, new LinearLayout.LayoutParams(MATCH, WRAP));
    }

    /**
     * Opens the input bar and the soft keyboard.
     */
    public void showInput() {
        inputBar.setVisibility(VISIBLE);
        input.requestFocus();
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the input bar if it is open; returns whether the back press was used for that.
     */
    public boolean onBackPressed() {
        if (isInputShown()) {
            hideInput();
            return true;
        }
        return false;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height > 0) {
            keyboardOpen = true;
        } else if (keyboardOpen) {
            keyboardOpen = false;
            if (isInputShown()) {
                hideInput();
            }
        }
    }

    private boolean isInputShown() {
        return inputBar.getVisibility() == VISIBLE;
    }

    private void hideInput() {
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        input.clearFocus();
        inputBar.setVisibility(GONE);
    }

    private void sendInput() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        messages.add(text);
        input.setText("");
        hideInput();
    }

    private TextView newMessageView(Context context) {
        TextView line = new TextView(context);
        line.setLayoutParams(new AbsListView.LayoutParams(WRAP, WRAP));
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(ContextCompat.getColor(context, R.color.cc_chat_message_text));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.cc_chat_message_bg));
        line.setPadding(dp(8), dp(4), dp(8), dp(4));
        return line;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

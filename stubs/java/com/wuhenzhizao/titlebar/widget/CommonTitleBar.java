// Stand-in for the title bar library's CommonTitleBar, which no registry here serves: an optional
// left back button (action 1), a centre title and an optional right button (action 4), only the
// members that the app calls.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.day.xxjz.R;

import com.wuhenzhizao.titlebar.utils.ScreenUtils;

public class CommonTitleBar extends RelativeLayout {
    private View center;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the three text attributes are read. The library's other attributes, such as the
        // left type, images and colours, are ignored, so a left image button shows nothing here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        addText(a.getString(R.styleable.CommonTitleBar_leftText), RelativeLayout.ALIGN_PARENT_LEFT, 1);
        addText(a.getString(R.styleable.CommonTitleBar_rightText), RelativeLayout.ALIGN_PARENT_RIGHT, 4);
        TextView title = addText(a.getString(R.styleable.CommonTitleBar_centerText), RelativeLayout.CENTER_IN_PARENT, 0);
        title.setTextSize(18);
        center = title;
        a.recycle();
        setMinimumHeight(ScreenUtils.dp2PxInt(context, 48));
    }

    private TextView addText(CharSequence text, int rule, final int action) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dp2PxInt(getContext(), 12);
        view.setPadding(padding, padding, padding, padding);
        if (action != 0) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClicked(v, action, null);
                    }
                }
            });
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setCenterView(View view) {
        removeView(center);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, params);
        center = view;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}

/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. init loads the icon and is called from the
 * three-argument constructor, which the other two chain to. onFocusChange and onTextChanged switch
 * the icon on and off through setClearIconVisible, and onTouchEvent finds a tap on it from the x
 * position alone. The view registers itself as its own focus listener, so setting another
 * OnFocusChangeListener replaces it and the icon stops following focus.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.d.chongkk.R;

/**
 * 自定义带删除键的输入框
 */
public class Edittext extends EditText implements View.OnFocusChangeListener, TextWatcher {

    // 清除图片按钮
    private Drawable mClearDrawable;

    /**
     * Copy of the last focus state; onTextChanged uses it so text set while the view is unfocused
     * leaves the icon hidden.
     */
    private boolean hasFocus;

    public Edittext(Context context) {
        this(context, null);
    }

    public Edittext(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText styling when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public Edittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 加载清除图标
        mClearDrawable = getResources().getDrawable(R.mipmap.icon_search_clear);
        // setCompoundDrawables draws using the bounds already on the drawable, so they are set
        // here to its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (getCompoundDrawables()[2] != null) {

                    // totalPaddingRight covers the icon plus right padding, so the hit band is the
                    // icon's width. Example: width 500, paddingRight 20 and a 40-wide icon with no
                    // drawable padding give a total of 60, so only 440 < x < 480 clears.
                    boolean x = event.getX() > (getWidth() - getTotalPaddingRight())
                            && (event.getX() < ((getWidth() - getPaddingRight())));
                    if (x) {
                        // Clearing fires onTextChanged with length 0, which hides the icon again;
                        // the event still reaches super below.
                        this.setText("");
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus=hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are kept, and only the right one is swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

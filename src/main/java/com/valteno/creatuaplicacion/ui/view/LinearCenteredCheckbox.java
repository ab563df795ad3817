/*
 * CheckBox that sets LinearLayout params at construction: wrap-content size, centered
 * horizontally, with 16 passed through UIUtils.dp2Px for the top, left and right margins.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valteno.creatuaplicacion.global.util.UIUtils;

@SuppressLint("AppCompatCustomView")
public class LinearCenteredCheckbox extends CheckBox {
    public LinearCenteredCheckbox(Context context) {
        super(context);
        init(null);
    }

    public LinearCenteredCheckbox(Context context, String text) {
        super(context);

        // text must be non-null; an empty string skips setText and leaves the text as constructed.
        if (!text.isEmpty()) {
            setText(text);
        }

        init(null);
    }

    public LinearCenteredCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LinearCenteredCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Every constructor calls this after super returns; an override in a subclass runs before that
     * subclass's field initializers.
     */
    protected void init(AttributeSet attrs) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER_HORIZONTAL;
        lparams.topMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.leftMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.rightMargin = UIUtils.dp2Px(getContext(), 16);

        // These params hold only while the view is added without params of its own.
        setLayoutParams(lparams);
    }
}

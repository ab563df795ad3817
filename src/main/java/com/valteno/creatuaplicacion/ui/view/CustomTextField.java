/*
 * EditText that lays itself out at construction: full width, wrap-content height, centered
 * horizontally, with 16 passed through UIUtils.dp2Px for the top, left and right margins and none
 * at the bottom. The IME action and input type come from two protected getters that subclasses
 * override; init reads them, so whatever a subclass returns is applied when init runs.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valteno.creatuaplicacion.global.util.UIUtils;

@SuppressLint("AppCompatCustomView")
public class CustomTextField extends EditText {
    public CustomTextField(Context context) {
        super(context);
        init(null);
    }

    public CustomTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER_HORIZONTAL;
        lparams.topMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.leftMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.rightMargin = UIUtils.dp2Px(getContext(), 16);

        setImeOptions(getImeOptionsForCustomView());
        setInputType(getInputTypeForCustomView());
        // These params take effect when the view is added without params of its own; an addView
        // call that passes params replaces them.
        setLayoutParams(lparams);
    }

    protected int getImeOptionsForCustomView() {
        return EditorInfo.IME_ACTION_DONE;
    }

    protected int getInputTypeForCustomView() {
        return InputType.TYPE_CLASS_TEXT;
    }
}

/*
 * Numeric variant of the text field: it keeps the parent's full-width, horizontally centered
 * layout with 16 passed through UIUtils.dp2Px for the top, left and right margins and the DONE
 * action, and changes only the keyboard to TYPE_CLASS_NUMBER.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.valteno.creatuaplicacion.global.util.UIUtils;

public class CustomNumericField extends CustomTextField {
    public CustomNumericField(Context context) {
        super(context);
        // The superclass constructor already dispatches to the init override below, so this call
        // runs it a second time; init must stay repeatable with the same result.
        init(null);
    }

    public CustomNumericField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomNumericField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void init(AttributeSet attrs) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER_HORIZONTAL;
        lparams.topMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.leftMargin = UIUtils.dp2Px(getContext(), 16);
        lparams.rightMargin = UIUtils.dp2Px(getContext(), 16);

        setImeOptions(getImeOptionsForCustomView());
        setInputType(getInputTypeForCustomView());
        setLayoutParams(lparams);
    }

    @Override
    protected int getImeOptionsForCustomView() {
        return EditorInfo.IME_ACTION_DONE;
    }

    @Override
    protected int getInputTypeForCustomView() {
        // init reads this through setInputType, so this getter alone decides that the keyboard is
        // numeric.
        return InputType.TYPE_CLASS_NUMBER;
    }
}

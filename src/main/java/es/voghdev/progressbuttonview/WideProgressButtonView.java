package es.voghdev.progressbuttonview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ProgressButtonView variant that differs only in returning view_wide_progress_button from
 * getLayoutId. Its three constructors forward straight to the parent, which covers creation from
 * code, from XML, and from XML with a default style attribute.
 */
public class WideProgressButtonView extends ProgressButtonView {

    public WideProgressButtonView(Context context) {
        super(context);
    }

    public WideProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WideProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_wide_progress_button;
    }
}

/*
 * A ProgressButtonView variant whose only change is the layout resource returned by getLayoutId,
 * here view_efficient_progress_button. Its three constructors pass their arguments unchanged to
 * the parent, so it can be built from code or from XML with or without a default style attribute.
 */
package es.voghdev.progressbuttonview;

import android.content.Context;
import android.util.AttributeSet;

public class EfficientProgressButtonView extends ProgressButtonView {

    public EfficientProgressButtonView(Context context) {
        super(context);
    }

    public EfficientProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EfficientProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_efficient_progress_button;
    }
}

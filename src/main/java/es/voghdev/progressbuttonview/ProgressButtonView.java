package es.voghdev.progressbuttonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A button that, while loading, is replaced by a spinner of the same size. The label comes from
 * android:text in XML. Subclasses only choose the layout, which must hold a Button with id
 * progress_button_btn and a ProgressBar with id progress_button_progressBar.
 */
public abstract class ProgressButtonView extends FrameLayout {

    private static final int[] ATTRS = new int[]{android.R.attr.text};

    Button button;
    ProgressBar progressBar;

    public ProgressButtonView(Context context) {
        super(context);
        init(null);
    }

    public ProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected abstract int getLayoutId();

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        button = findViewById(R.id.progress_button_btn);
        progressBar = findViewById(R.id.progress_button_progressBar);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                button.setText(text);
            }
        }
        hideLoading();
    }

    /**
     * Hides the button, which keeps its space, and shows the spinner. A hidden button takes no
     * clicks.
     */
    public void showLoading() {
        button.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        button.setVisibility(VISIBLE);
    }

    /**
     * Clicks land on the inner button, so the listener goes there. Before the button exists
     * (android:onClick read by the parent's constructor) the frame takes it.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(listener);
        } else {
            super.setOnClickListener(listener);
        }
    }

    /**
     * Colors the button rather than the frame around it. Before the button exists (during the
     * parent's construction) the frame is colored.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (button != null) {
            button.setBackgroundColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        button.setTypeface(typeface);
    }

    public void setIndeterminateDrawableColorFilter(int color, PorterDuff.Mode mode) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable.setColorFilter(color, mode);
        }
    }
}

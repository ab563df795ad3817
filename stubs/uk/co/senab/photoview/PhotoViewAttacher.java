/*
 * Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview), which can't be had here: no
 * version of it is served. Only the members the app calls; built on Android's gesture detectors
 * and the ImageView's matrix.
 */
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image is fitted and centred, pinch or double tap zooms it (up
 * to 3x), a drag pans the zoomed image, and a single tap on the image is reported with its place
 * on the image. The fit follows the ImageView's drawable and size as they change.
 */
public class PhotoViewAttacher {

    /**
     * Called on a single tap on the image; x and y are the tap's place as fractions (0 to 1) of
     * the image's width and height.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;
    // Fits the drawable in the view; the zoom matrix holds the user's zoom and pan on top of it.
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener onPhotoTapListener;

    // What the fit was made for; a change makes the next draw fit again.
    private Drawable fittedDrawable;
    private int fittedDrawableWidth;
    private int fittedDrawableHeight;
    private int fittedViewWidth;
    private int fittedViewHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoomMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While zoomed, or pinching, the drag is ours and not the parent's (e.g. a pager's).
                ViewParent parent = v.getParent();
                if (parent != null && (getScale() > 1f || event.getPointerCount() > 1)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                scaleDetector.onTouchEvent(event);
                if (!scaleDetector.isInProgress()) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (fitChanged()) {
                    update();
                }
                return true;
            }
        });
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    /**
     * Fits the current drawable to the view again and drops any zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        fittedDrawable = drawable;
        fittedDrawableWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        fittedDrawableHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        fittedViewWidth = viewWidth();
        fittedViewHeight = viewHeight();
        baseMatrix.reset();
        zoomMatrix.reset();
        if (fittedDrawableWidth > 0 && fittedDrawableHeight > 0 && fittedViewWidth > 0 && fittedViewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, fittedDrawableWidth, fittedDrawableHeight),
                    new RectF(0, 0, fittedViewWidth, fittedViewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private boolean fitChanged() {
        Drawable drawable = imageView.getDrawable();
        return drawable != fittedDrawable
                || (drawable != null && (drawable.getIntrinsicWidth() != fittedDrawableWidth
                        || drawable.getIntrinsicHeight() != fittedDrawableHeight))
                || viewWidth() != fittedViewWidth || viewHeight() != fittedViewHeight;
    }

    private void onTap(float touchX, float touchY) {
        // The image is drawn inside the padding; the rects are in that content area.
        float x = touchX - imageView.getPaddingLeft();
        float y = touchY - imageView.getPaddingTop();
        RectF rect = getDisplayRect();
        if (onPhotoTapListener != null && rect != null && rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    /**
     * Keeps the zoomed image over the whole view where it is larger than the view, and centred
     * where it is smaller, then shows it.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            zoomMatrix.postTranslate(correction(rect.left, rect.right, viewWidth()), correction(rect.top, rect.bottom, viewHeight()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float getScale() {
        zoomMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}

/*
 * Fills a ViewPager with one ImageView per CImage, sized to the screen width and loaded with
 * Picasso from either a local file or a remote URL. instantiateItem builds the view with
 * createImageView, then asks the protected width, height and path hooks for the target size and
 * source, then adds the view to the pager. destroyItem removes that view again. Subclasses change
 * the sizing and the remote source by overriding those hooks. A tap on a page passes its CImage to
 * the Listener, which defaults to a no-op so callers may pass null.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ValidLocalImage;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class CompanyImagesPagerAdapter extends PagerAdapter {
    Context context;
    List<CImage> images;
    /**
     * Starts as a no-op, so a tap never reaches a null listener when the constructor receives
     * null.
     */
    Listener pageClickListener = new EmptyListener();

    public CompanyImagesPagerAdapter(Context context, List<CImage> images, Listener listener) {
        this.context = context;
        this.images = images;
        if (listener != null) {
            this.pageClickListener = listener;
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final CImage image = images.get(position);

        ImageView imageView = createImageView(image);

        // A screen width of zero or less falls back to a dimension resource; see getWidthForImage.
        int width = getWidthForImage(UIUtils.getScreenWidth(context));
        int height = getHeightForImage(image, width);

        // Images that ValidLocalImage accepts load from their local path; all others load from the
        // remote path, which subclasses may redirect. Both branches resize, centre-crop and show
        // sample_breakfast on error.
        if (new ValidLocalImage(image).isValid()) {
            String absoluteUri = getLocalPathForImage(image);
            Picasso.with(context)
                    .load(new File(absoluteUri))
                    .resize(width, height).centerCrop()
                    .error(R.mipmap.sample_breakfast)
                    .into(imageView);
        } else {
            String source = getRemotePathForImage(image);
            Picasso.with(context)
                    .load(source)
                    .resize(width, height).centerCrop()
                    .error(R.mipmap.sample_breakfast)
                    .into(imageView);
        }

        // The same view is returned as the page key, and isViewFromObject matches it by identity.
        container.addView(imageView, 0);
        return imageView;
    }

    /**
     * The click handler captures this page's image, so the listener receives the CImage itself
     * rather than a position.
     */
    protected ImageView createImageView(final CImage image) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageClickListener.onImageClicked(image);
            }
        });
        return imageView;
    }

    protected int getBackgroundColorResId() {
        return R.color.white;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    protected int getWidthForImage(int screenWidth) {
        // Example: a screen width of 1080 returns 1080; a width of 0 returns the company_img_w
        // dimension in pixels.
        return screenWidth > 0 ? screenWidth : context.getResources().getDimensionPixelSize(R.dimen.company_img_w);
    }

    /**
     * ImageBounds gets the image's own width and height plus the display density, and scales the
     * height to the given width.
     */
    protected int getHeightForImage(CImage image, int width) {
        float density = context.getResources().getDisplayMetrics().density;
        return new ImageBounds(image.getWidth(), image.getHeight(), density).calculateHeightBasedOnWidth(width);
    }

    protected String getLocalPathForImage(CImage image) {
        return image.getPath();
    }

    protected String getRemotePathForImage(CImage image) {
        return image.getRemoteUrl();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface Listener {
        void onImageClicked(CImage image);
    }

    protected class EmptyListener implements Listener {
        @Override
        public void onImageClicked(CImage image) {
            // Do not perform any operation
        }
    }
}

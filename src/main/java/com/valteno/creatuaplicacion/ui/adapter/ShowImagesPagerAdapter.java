/*
 * Pages through a list of image strings, each shown in a zoomable view from the view_image_page
 * layout and loaded with Picasso behind a placeholder. instantiateItem inflates the page and
 * attaches a PhotoViewAttacher whose photo taps go to the listener. It then loads the image and
 * adds the page to the pager, and destroyItem removes it. When null is passed, the listener stays
 * a no-op.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImagesPagerAdapter extends PagerAdapter {
    Listener pageClickListener = new EmptyListener();
    private Context context;
    private ArrayList<String> images;

    public ShowImagesPagerAdapter(Context context, ArrayList<String> images, Listener listener) {
        this.context = context;
        this.images = images;
        if (listener != null) {
            this.pageClickListener = listener;
        }
    }

    @Override
    public int getCount() {
        // The list must not be null; the page count is its size.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the image string itself.
        return images.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the page joins the pager only when it is added below.
        View view = inflater.inflate(R.layout.view_image_page, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.zoomable_image);

        // The attacher gives the ImageView zoom handling; update() is called once the tap listener
        // is set.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Only onImageClicked is driven from here, and it receives the tapped view, not a
                // position.
                pageClickListener.onImageClicked(view);
            }
        });
        attacher.update();

        // The string goes to Picasso.load unchanged, so it must be a form Picasso accepts, such as
        // a URL or a file URI.
        String absoluteUri = images.get(position);
        Picasso.with(context)
                .load(absoluteUri)
                .placeholder(R.mipmap.sample_breakfast)
                .into(imageView);
        ((ViewPager) container).addView(view, 0);
        // The inflated root, not the ImageView, is the page key that isViewFromObject compares.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's view is detached from the pager here
        container.removeView((View) object);
    }

    public interface Listener {
        void onMakeMainImageClicked(View view);

        void onImageClicked(View view);

        void onRotateClicked(View view);

        void onDeleteClicked(View view);
    }

    private class EmptyListener implements Listener {
        @Override
        public void onMakeMainImageClicked(View view) {

        }

        @Override
        public void onImageClicked(View view) {

        }

        @Override
        public void onRotateClicked(View view) {

        }

        @Override
        public void onDeleteClicked(View view) {

        }
    }
}

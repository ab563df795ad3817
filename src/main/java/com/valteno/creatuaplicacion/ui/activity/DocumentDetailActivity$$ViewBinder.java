/*
 * Connects DocumentDetailActivity's view fields to its layout by id and attaches the image click
 * handler. It extends the base activity's binder, so the inherited fields are bound first. bind
 * finds each required id on the source, casts it to the field's type and assigns it directly on
 * the target. unbind calls the base unbind and then nulls the same fields so the activity stops
 * referencing its views. Each lookup's description names the field or method, so a missing view or
 * wrong type can be reported by name.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class DocumentDetailActivity$$ViewBinder<T extends DocumentDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_tv_title, "field 'tvTitle'"), R.id.document_detail_tv_title, "field 'tvTitle'");
        target.tvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_tv_subtitle, "field 'tvSubtitle'"), R.id.document_detail_tv_subtitle, "field 'tvSubtitle'");
        // The image view is looked up once and used for both the field and the click listener,
        // which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.document_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
        target.ivImage = (ImageView) finder.castView(view, R.id.document_detail_iv_image, "field 'ivImage'");
        // ButterKnife's debouncing listener drops clicks that follow too closely on a previous one
        // before forwarding to onClickImage, so rapid double taps reach the presenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickImage(clickedView);
            }
        });
        target.ivVideoPreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_iv_video_preview, "field 'ivVideoPreview'"), R.id.document_detail_iv_video_preview, "field 'ivVideoPreview'");
        target.btnDownload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_btn_download, "field 'btnDownload'"), R.id.document_detail_btn_download, "field 'btnDownload'");
        target.pbrDownloadProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_pbr_downloadProgress, "field 'pbrDownloadProgress'"), R.id.document_detail_pbr_downloadProgress, "field 'pbrDownloadProgress'");
        target.pdfViewPager = (PDFViewPager) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_pdfViewPager, "field 'pdfViewPager'"), R.id.document_detail_pdfViewPager, "field 'pdfViewPager'");
        target.ivRead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.document_detail_iv_read, "field 'ivRead'"), R.id.document_detail_iv_read, "field 'ivRead'");
        // rootView is declared as a plain View, so the found view is stored without a castView
        // check.
        target.rootView = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivImage = null;
        target.ivVideoPreview = null;
        target.btnDownload = null;
        target.pbrDownloadProgress = null;
        target.pdfViewPager = null;
        target.ivRead = null;
        target.rootView = null;
    }
}

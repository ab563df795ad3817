/*
 * Shows one document's detail screen and carries out what its presenter asks for. onCreate builds
 * repositories, a download-path helper, a PDF interactor and a snackbar error reporter around
 * rootView. It then creates the presenter, registers this activity as both view and navigator,
 * initializes it and hands it the launching intent wrapped in AndroidInitialData. The presenter
 * calls back into the show, open and play methods. Every button method reuses the single
 * btnDownload, and each click goes back to the presenter with the URL or path captured when the
 * button was shown. Files and media open through view intents, a started audio service or an
 * in-place PDF pager.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.GetDocumentDownloadPathImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.GetPDFDocumentFromURLInteractorImpl;
import com.valteno.creatuaplicacion.global.service.AudioService;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.interactor.MainThreadAndroidImpl;
import com.valteno.creatuaplicacion.repository.DocumentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.DocumentDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Acting as both MVPView and Navigator means display updates and screen changes from
 * DocumentDetailPresenter arrive through this one object.
 */
public class DocumentDetailActivity extends BaseActivity implements DocumentDetailPresenter.MVPView, DocumentDetailPresenter.Navigator {
    /**
     * These fields are package-visible because the matching ViewBinder in this package assigns
     * them directly after the layout is inflated.
     */
    @Bind(R.id.document_detail_tv_title) TextView tvTitle;
    @Bind(R.id.document_detail_tv_subtitle) TextView tvSubtitle;
    @Bind(R.id.document_detail_iv_image) ImageView ivImage;
    @Bind(R.id.document_detail_iv_video_preview) ImageView ivVideoPreview;
    @Bind(R.id.document_detail_btn_download) Button btnDownload;
    @Bind(R.id.document_detail_pbr_downloadProgress) ProgressBar pbrDownloadProgress;
    @Bind(R.id.document_detail_pdfViewPager) PDFViewPager pdfViewPager;
    @Bind(R.id.document_detail_iv_read) ImageView ivRead;
    @Bind(R.id.rootView) View rootView;

    /**
     * Both are set in onCreate, and every view callback below assumes onCreate has already run.
     */
    ShowError showError;
    DocumentDetailPresenter presenter;

    /**
     * Image taps are forwarded to the presenter; this activity does no handling of its own here.
     */
    @OnClick(R.id.document_detail_iv_image)
    public void onClickImage(View view) {
        presenter.onImageClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rootView is used below for MainThreadAndroidImpl and the snackbar, so it must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);

        // One user repository instance is shared by the document repository and the presenter.
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        DocumentRepository documentRepository = MainModule.getDocumentRepository(new MainThreadAndroidImpl(rootView), userRepository);
        GetDocumentDownloadPathImpl getDocumentDownloadPath = new GetDocumentDownloadPathImpl(getApplicationContext());
        GetPDFDocumentFromURLInteractorImpl getPdfDocumentInteractor = new GetPDFDocumentFromURLInteractorImpl(new MainThreadAndroidImpl(rootView), "");
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // The running SDK level is passed in as a plain int; the navigator offers both
        // openPDFDocument and openPDFDocumentNougat for version-dependent opening.
        presenter = new DocumentDetailPresenter(getApplicationContext(), userRepository, documentRepository, getDocumentDownloadPath, getPdfDocumentInteractor, Build.VERSION.SDK_INT);
        // View and navigator are registered before initialize, and initialize runs before
        // onInitialData, so any callback the presenter makes during those calls finds this
        // activity in place.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onInitialData(new AndroidInitialData(getIntent()));
    }

    @Override public int getLayoutId() {
        return R.layout.activity_document_detail;
    }

    @Override public void showError(String errorMsg) {
        showError.showError(errorMsg);
    }

    @Override public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override public void showSubtitle(String subtitle) {
        tvSubtitle.setText(subtitle);
    }

    /**
     * Picasso loads the image asynchronously and shows the launcher icon until the real image
     * arrives.
     */
    @Override public void showImage(String imageLink) {
        ivImage.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(imageLink)
                .placeholder(R.mipmap.ic_launcher)
                .into(ivImage);
    }

    /**
     * The same link is used to build the thumbnail and, on tap, is handed to any app that can view
     * video/mp4.
     */
    @Override public void showVideoPreview(final String videoDestinationLink) {
        ivVideoPreview.setVisibility(View.VISIBLE);

        ivVideoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoDestinationLink));
                // setDataAndType replaces the data given to the constructor and adds the MIME
                // type; setting data alone would clear the type, so both are set in this one call.
                intent.setDataAndType(Uri.parse(videoDestinationLink), "video/mp4");
                startActivity(intent);
            }
        });
        launchLoadThumbnailTask(ivVideoPreview, videoDestinationLink);
    }

    /**
     * The show button methods all reconfigure one shared btnDownload, so the last one called
     * decides its label and its action; each new listener replaces the previous one.
     */
    @Override public void showLinkButton(String buttonTitle, final String destinationUrl) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLinkButtonClicked(destinationUrl);
            }
        });
    }

    /**
     * Unlike the other button methods, this one uses a fixed string resource as the label, and the
     * click carries both the source URL and the target path.
     */
    @Override public void showDownloadButton(final String downloadUrl, final String destinationPath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(R.string.download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDownloadButtonClicked(downloadUrl, destinationPath);
            }
        });
    }

    @Override public void showHeaderTitle(String nombreDocumento) {
        setToolbarTitle(nombreDocumento);
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
     * otherwise. For example, "#1E88E5" becomes opaque 0xFF1E88E5, and that one color is applied
     * to the icon, the toolbar text and the status bar.
     */
    @Override public void tintToolbar(String documentColor) {
        int color = Color.parseColor(documentColor);
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    @Override public void hideDownloadButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring views
        // do not shift.
        btnDownload.setVisibility(View.INVISIBLE);
    }

    @Override public void showViewDocumentButton(final String buttonTitle, final String destinationUrl) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewDocumentButtonClicked(destinationUrl);
            }
        });
    }

    @Override
    public void showPlayAudioButton(final String buttonTitle, final String audioFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPlayAudioButtonClicked(audioFileAbsolutePath);
            }
        });
    }

    @Override
    public void showStopAudioButton(final String buttonTitle) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStopAudioButtonClicked();
            }
        });
    }

    @Override
    public void showPlayVideoButton(final String buttonTitle, final String videoFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPlayVideoButtonClicked(videoFileAbsolutePath);
            }
        });
    }

    @Override
    public void showOpenPDFButton(final String buttonTitle, final String pdfFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOpenPDFButtonClicked(pdfFileAbsolutePath);
            }
        });
    }

    @Override
    public void showOpenSpreadsheetButton(final String buttonTitle, final String spreadsheetFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOpenSpreadsheetButtonClicked(spreadsheetFileAbsolutePath);
            }
        });
    }

    @Override
    public void showOpenPresentationButton(final String buttonTitle, final String presentationFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOpenPresentationButtonClicked(presentationFileAbsolutePath);
            }
        });
    }

    @Override
    public void showOpenWordButton(final String buttonTitle, final String wordFileAbsolutePath) {
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setText(buttonTitle);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onOpenWordButtonClicked(wordFileAbsolutePath);
            }
        });
    }

    @Override @SuppressLint("NewApi")
    public void tintDownloadButton(String buttonColor) {
        int color = Color.parseColor(buttonColor);
        final ColorStateList buttonTintList = ColorStateList.valueOf(color);
        btnDownload.setBackgroundTintList(buttonTintList);
        // SRC_IN keeps the background's shape and alpha and replaces its colors with the tint
        // color.
        btnDownload.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * setMax runs only when the maximum changes, and then progress is set against it. For example,
     * (250, 1000) on a bar whose max is 100 first raises max to 1000 and then fills it a quarter.
     */
    @Override public void showDownloadProgress(int current, int max) {
        pbrDownloadProgress.setVisibility(View.VISIBLE);
        if(pbrDownloadProgress.getMax() != max) {
            pbrDownloadProgress.setMax(max);
        }
        pbrDownloadProgress.setProgress(current);
    }

    @Override public void hideDownloadProgressBar() {
        pbrDownloadProgress.setVisibility(View.INVISIBLE);
    }

    @Override public void showReadTick() {
        ivRead.setVisibility(View.VISIBLE);
    }

    @Override
    public void playAudioFile(String destinationPath) {
        // The path reaches AudioService as the "audioFile" extra; stopAudio stops that same
        // service by its class.
        Intent intent = new Intent(DocumentDetailActivity.this, AudioService.class);
        intent.putExtra("audioFile", destinationPath);
        DocumentDetailActivity.this.startService(intent);
    }

    @Override
    public void stopAudio() {
        stopService(new Intent(DocumentDetailActivity.this, AudioService.class));
    }

    @Override
    public void playVideoFile(String destinationPath) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The destination path is parsed as given and typed as video/mp4, so the system picks a
        // video player for it.
        intent.setDataAndType(Uri.parse(destinationPath), "video/mp4");
        startActivity(intent);
    }

    /**
     * The PDF is rendered inside this screen through the pager library's adapter instead of being
     * handed to another app.
     */
    @Override public void loadPdfPreview(String pdfFileAbsolutePath) {
        pdfViewPager.setVisibility(View.VISIBLE);
        pdfViewPager.setAdapter(new PDFPagerAdapter(this, pdfFileAbsolutePath));
    }

    /**
     * The dialog is cancelable and its cancel button has no listener, so the browser opens only
     * when the positive button is pressed.
     */
    @Override public void showConfirmBrowserDialog(final String destinationUrl) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirmation)
                .setMessage(R.string.open_link_confirmation_msg)
                .setCancelable(true)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrlInBrowser(destinationUrl);
                    }
                }).setNegativeButton(android.R.string.cancel, null).create().show();
    }

    private void openUrlInBrowser(String url) {
        ActivityHelper.launchBrowserToUrl(this, url);
    }

    /**
     * Only destinationLink is put into the "images" list, so the pager screen receives a single
     * image.
     */
    @Override
    public void launchZoomableImageScreen(String destinationLink, int currentImageIndex, final int totalImages) {
        Intent intent = new Intent(this, ShowImagesPagerActivity.class);
        ArrayList<String> images = new ArrayList<String>();
        images.add(destinationLink);
        intent.putExtra("images", images);
        startActivity(intent);
        // overridePendingTransition must come right after startActivity to replace the default
        // transition with the slide animations.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * ThumbnailUtils.createVideoThumbnail reads a frame from the video at this path and returns
     * null when it cannot. The result becomes the preview's drawable.
     */
    protected void launchLoadThumbnailTask(ImageView ivVideoPreview, String videoDestinationLink) {
        Bitmap bmThumbnail;

        // MINI_KIND: 512 x 384 thumbnail
        bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoDestinationLink, MediaStore.Video.Thumbnails.MINI_KIND);
        ivVideoPreview.setImageDrawable(new BitmapDrawable(bmThumbnail));

    }

    /**
     * The Word, presentation and spreadsheet openers share one pattern: a view intent with the
     * older Office MIME type, wrapped in a chooser so the user picks the app each time.
     */
    @Override
    public void openWordDocument(String wordFileAbsolutePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(wordFileAbsolutePath), "application/msword");
        // setFlags replaces any flags already on the intent, leaving FLAG_ACTIVITY_CLEAR_TOP as
        // the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The chooser title is a fixed string shown to the user as is, not a string resource.
        startActivity(Intent.createChooser(intent, "Abrir Word"));
    }

    @Override
    public void openPDFDocument(String pdfFileAbsolutePath) {
        // When ActivityHelper reports that no app can show PDFs, the user is offered a reader
        // download instead of an intent that nothing would handle.
        if(ActivityHelper.canDisplayPdf(this)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfFileAbsolutePath));
            intent.setDataAndType(Uri.parse(pdfFileAbsolutePath), "application/pdf");
            // The read grant lets the viewer open the data URI, and NO_HISTORY keeps the viewer
            // out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        }
        else {
            showDownloadPdfReaderDialog();
        }
    }

    @Override
    public void openPresentationDocument(String presentationFileAbsolutePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(presentationFileAbsolutePath), "application/vnd.ms-powerpoint");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Intent.createChooser(intent, "Abrir Presentación"));
    }

    protected void showDownloadPdfReaderDialog()
    {
        // The positive button sends the user to a store page for a PDF reader through the same
        // browser helper; cancel just closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.download_pdf_reader_title).setMessage(R.string.download_pdf_reader_msg).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ActivityHelper.launchBrowserToUrl(DocumentDetailActivity.this, "https://play.google.com/store/apps/details?id=com.adobe.reader");
            }
        }).
                setNegativeButton(android.R.string.cancel, null).create().show();
    }

    /**
     * The file is exposed through a FileProvider content URI whose authority is the package name
     * plus ".provider". Android 7 and later reject file URIs in intents, and getUriForFile throws
     * if no provider with that authority covers the file. The read grant below lets the viewer
     * open the content URI.
     */
    @Override
    public void openPDFDocumentNougat(String pdfFileAbsolutePath) {
        File file = new File(pdfFileAbsolutePath);
        Uri uri = FileProvider.getUriForFile(DocumentDetailActivity.this, getApplicationContext().getPackageName() + ".provider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void openSpreadsheetDocument(String spreadsheetFileAbsolutePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(spreadsheetFileAbsolutePath), "application/vnd.ms-excel");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Intent.createChooser(intent, "Abrir Excel"));
    }

    /**
     * Adapts the launching intent to the presenter's InitialData, and treats a null intent as
     * having no document id.
     */
    public class AndroidInitialData implements DocumentDetailPresenter.InitialData {
        Intent intent;

        public AndroidInitialData(Intent intent) {
            this.intent = intent;
        }

        @Override public long getDocumentId() {
            // Both a null intent and a missing extra return 0, so containsDocumentId is what
            // separates those cases from a real id of 0.
            return intent != null ? intent.getLongExtra("documentId", 0) : 0;
        }

        @Override public boolean containsDocumentId() {
            return intent != null && intent.hasExtra("documentId");
        }
    }
}

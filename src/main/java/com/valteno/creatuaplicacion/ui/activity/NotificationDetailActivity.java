/*
 * Shows one notification. onCreate passes the launching intent to the presenter, which then calls
 * back through the view and navigator methods to fill the title, date and text, tint the toolbar,
 * and show a PDF or an image. A PDF is shown in a pager; if opening it runs out of memory, a
 * dialog offers another route, and a missing PDF is first downloaded into the app's PDF directory.
 * An image comes through Picasso, is saved to the pictures directory, is checked for an EXIF
 * rotation and is rotated before display. File names in loadPdfIfNecessary and saveBitmapToFile
 * must resolve inside their base directory.
 */
package com.valteno.creatuaplicacion.ui.activity;

import com.valteno.creatuaplicacion.BuildConfig;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckFileImpl;
import com.valteno.creatuaplicacion.datasource.device.GetPdfFolderImpl;
import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NotificationDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.progressbuttonview.ProgressButtonView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NotificationDetailActivity extends BaseActivity
        implements NotificationDetailPresenter.MVPView, NotificationDetailPresenter.Navigator {

    @Bind(R.id.notification_detail_rootView)
    View rootView;
    @Bind(R.id.notification_detail_tv_title)
    TextView tvTitle;
    @Bind(R.id.notification_detail_tv_date)
    TextView tvDate;
    @Bind(R.id.notification_detail_tv_text)
    TextView tvText;
    @Bind(R.id.notification_detail_pdfViewPager)
    PDFViewPager pdfViewPager;
    @Bind(R.id.notification_detail_imageView)
    ImageView imageView;
    @Bind(R.id.notification_detail_btn_open_pdf)
    ProgressButtonView btnOpenInExternalEditor;

    /**
     * Holds the last dialog built by showOutOfMemoryDialog; each call replaces it.
     */
    AlertDialog mDialog;

    /**
     * Holds the adapter placed in pdfViewPager by renderPdf or by the download's success callback;
     * onDestroy closes whichever adapter the pager holds.
     */
    PDFPagerAdapter adapter;

    NotificationDetailPresenter presenter;

    ShowError showError;

    /**
     * rootView is handed to the snackbar error shower here, so it must already be bound when
     * super.onCreate returns. The presenter gets its view and navigator before initialize and
     * onExtrasReceived, so any callback those calls make reaches this activity. The running SDK
     * level is passed along with the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        presenter = new NotificationDetailPresenter(this, userRepository,
                new CheckFileImpl(getApplicationContext()),
                new GetPdfFolderImpl(getApplicationContext()),
                new ResolveColorAndroidImpl());

        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent(), Build.VERSION.SDK_INT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the adapter releases the PDF it opened; the null check covers notifications that
        // never showed one.
        if(pdfViewPager.getAdapter() != null) ((PDFPagerAdapter) pdfViewPager.getAdapter()).close();
    }

    @Override
    public void showError(String error) {
        showError.showError(error);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showNotificationTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showNotificationDate(String formattedDate) {
        tvDate.setText(formattedDate);
    }

    @Override
    public void tintToolbar(int color) {
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override
    public void renderPdf(String path) {
        // An OutOfMemoryError while opening the PDF is caught and passed, with the path, to the
        // presenter, which decides what happens next; the pager becomes visible only when the
        // adapter was built.
        try {
            adapter = new PDFPagerAdapter(this, path);
            pdfViewPager.setAdapter(adapter);
            pdfViewPager.setVisibility(View.VISIBLE);
        } catch(OutOfMemoryError error) {
            presenter.onPdfOutOfMemoryError(path, error);
        }
    }

    @Override
    public void showOutOfMemoryDialog(final String path) {
        // Cancel only dismisses the dialog, and because it is cancelable, back dismisses it too.
        // Accepting hands the same path back to the presenter through onOutOfMemoryDialogAccepted.
        mDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.oom_title)
                .setMessage(getString(R.string.pdf_oom_error_param, path))
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onOutOfMemoryDialogAccepted(path);
                    }
                })
                .create();
        mDialog.show();
    }

    @Override
    public void openPdfWithExternalEditor(String path) {
        // The authority built from the package name must match the FileProvider declared for this
        // app, or getUriForFile throws. FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back
        // stack once the user leaves it.
        File file = new File(path);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // The viewer gets a content URI from the app's file provider, and the grant lets it read
        // the file.
        pdfIntent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file),
                "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(pdfIntent);
    }

    @Override
    public void showOpenPdfButton(final String pdfPath) {
        btnOpenInExternalEditor.setVisibility(View.VISIBLE);

        // The path is captured in the listener, so each call replaces the handler with one for the
        // newest path. The launch goes through ActivityHelper, not openPdfWithExternalEditor.
        btnOpenInExternalEditor.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.launchPdfIntent(NotificationDetailActivity.this, pdfPath);
            }
        });
    }

    @Override
    public void renderText(String title, String text) {
        tvTitle.setText(title);
        tvText.setText(text);
    }

    @Override
    public void updateToolbarTextFont(String fontName) {
        setToolbarTextFont(fontName);
    }

    @Override
    public void updateToolbarTextColor(int color) {
        setToolbarTextColor(color);
    }

    @Override
    public void updateToolbarIconColor(int color) {
        tintToolbarIcon(color);
    }

    @Override
    public void showNotificationReadMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.notification);
    }

    @Override
    public void loadPdfIfNecessary(String fileName) {
        // The name is joined to the app's PDF directory and, once canonical, must still lie inside
        // it. "reports/a.pdf" passes, while "../a.pdf" resolves to the parent, so the method
        // returns without downloading. An IOException during canonicalization also returns. A file
        // that already exists is left alone, and nothing is rendered here.
        App app = (App) getApplicationContext();
        final File filePdf = new File(app.getPdfDirectory(), fileName);
        try {
            if (!isInsideDirectory(new File(app.getPdfDirectory(), ""), filePdf)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!filePdf.exists()) {

            // The download URL is IMAGES_ROOT_URL followed directly by the name, and the file is
            // saved at filePdf. On success a new adapter is built from the saved path, replacing
            // the one in the field, and the pager is shown.
            new DownloadFileUrlConnectionImpl(this, new Handler(), new DownloadFile.Listener() {
                @Override
                public void onSuccess(String url, final String destinationPath) {
                    adapter = new PDFPagerAdapter(NotificationDetailActivity.this, destinationPath);
                    pdfViewPager.setAdapter(adapter);
                    pdfViewPager.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Exception e) {

                }

                @Override
                public void onProgressUpdate(int progress, int total) {

                }
            }).download(String.format("%s%s", BuildConfig.IMAGES_ROOT_URL, fileName), filePdf.getAbsolutePath());
        }
    }

    /**
     * Picasso holds its target weakly: the screen keeps it until the image has arrived.
     */
    Target imageTarget;

    @Override
    public void renderImage(final CNotification notification) {
        // The URL is IMAGES_ROOT_URL with the notification path appended as is. The launcher icon
        // serves as both placeholder and error image; Picasso hands it to onPrepareLoad or
        // onBitmapFailed, which put it in the view.
        String imageUrl = String.format("%s%s", BuildConfig.IMAGES_ROOT_URL, notification.getPath());
        Picasso.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                        // The bitmap is written to a file so that ExifInterface can read an
                        // orientation from it. If saving fails, including for a rejected file
                        // name, the unrotated bitmap is shown instead. rotateBitmap recycles the
                        // bitmap it is given whenever it makes a rotated copy.
                        try {
                            File imageFile = saveBitmapToFile(bitmap, notification.getPath());
                            int rotation = getImageRotation(imageFile.getAbsolutePath());
                            Bitmap rotated = rotateBitmap(bitmap, rotation);
                            imageView.setImageBitmap(rotated);
                        } catch (IOException e) {
                            e.printStackTrace();
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /* CÓDIGO RELACIONADO CON LA ROTACIÓN DE IMÁGENES */

    protected File saveBitmapToFile(Bitmap bitmap, String fileName) throws IOException {

        // A name that resolves outside the pictures directory is rejected with an IOException
        // before anything is written. A file of the same name is overwritten.
        File file = new File(((App) getApplication()).getPicturesDir(), fileName);
        if (!isInsideDirectory(new File(((App) getApplication()).getPicturesDir(), ""), file)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality argument 0. The whole image is
        // encoded in memory before the file is opened.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapData = bos.toByteArray();

        //write the bytes in file
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bitmapData);
            fos.flush();
        } finally {
            // The stream is closed even if write or flush throws, and the exception still
            // propagates to the caller.
            fos.close();
        }
        return file;
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison. The trailing
        // separator stops a sibling with the same prefix from passing: with directory "/d/pdf",
        // "/d/pdf/x.pdf" starts with "/d/pdf/" and passes, but "/d/pdfs/x.pdf" fails. The
        // directory itself also fails, because its path lacks the trailing separator.
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    /**
     * Obtenemos el parámetro de orientación de la imagen.
     * @param path Path con la imagen
     * @return Orientación de la imagen
     */
    protected int getImageRotation(String path) {
        // Starts at 0, so a file whose EXIF data can't be read gets no rotation. A missing
        // orientation tag reads as ORIENTATION_NORMAL, which also maps to 0.
        int rotate = 0;
        int orientation = 1;

        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            rotate = exifRotationToDegrees(orientation);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Update our bitmap depending on the EXIF orientation value.
     */
    protected Bitmap rotateBitmap(Bitmap source, int angle) {

        // Angles from getImageRotation are only 0, 90, 180 or 270. On that path only the degree
        // cases run, and 0 falls to the default branch.
        Bitmap result = source;
        Matrix matrix = new Matrix();

        // Cases 1 to 8 follow the ExifInterface ORIENTATION_* codes: 2, 4, 5 and 7 mirror as well
        // as rotate. 90, 180 and 270 are taken as degrees. Code 1 and any other value return the
        // source untouched.
        switch (angle) {
            case 1:
                return result;
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
            case 180:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
            case 90:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
            case 270:
                matrix.setRotate(-90);
                break;
            default:
                return result;
        }

        try {
            // createBitmap applies the matrix with filtering to make a new bitmap; for example, a
            // 400×300 source rotated by 90 becomes 300×400. The source is recycled only after the
            // copy succeeds. On OutOfMemoryError the recycle is skipped and the unrotated source
            // is returned.
            result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
        }
        catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return result;
    }

    /**
     * @param orientation Deberá ser ExifInterface.ORIENTATION_*
     * @return valor de rotación para aplicar a nuestro Bitmap
     */
    private int exifRotationToDegrees(int orientation) {
        // Only the three pure rotation codes map to degrees. The mirrored codes,
        // ORIENTATION_NORMAL and any unknown value all give 0, so no mirroring reaches
        // rotateBitmap from here.
        int degrees = 0;
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            case ExifInterface.ORIENTATION_NORMAL:
                break;
        }
        return degrees;
    }
    /* FIN CÓDIGO RELACIONADO CON LA ROTACIÓN DE IMÁGENES */

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_detail;
    }
}

/*
 * Screen for redeeming points, either by scanning a QR code with the camera or by typing the code;
 * the logic lives in AddPointsPresenter. onCreate wires the presenter with string lookup, user and
 * coupon repositories, the stored app id, a permission check and a colour resolver, then sets view
 * and navigator before calling initialize. onResume and onPause forward to the presenter first and
 * then to the scanner. Scanned codes and the send button both end in presenter calls. The
 * presenter in turn drives loading, errors, styling, permission requests and the delayed close.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckPermissionImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.AddPointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPointsActivity extends BaseActivity implements AddPointsPresenter.MVPView, AddPointsPresenter.Navigator {

    @Bind(R.id.rootView) View rootView;

    @Bind(R.id.code_read_barcode_scanner) CompoundBarcodeView barcodeView;
    @Bind(R.id.add_points_pbtn_send) ProgressButtonView pbtnSend;
    @Bind(R.id.add_points_et_code) EditText etCode;

    @OnClick(R.id.add_points_pbtn_send)
    public void onClickSend(View view) {
        // Only the trimmed text of the code field is sent, so a code put there by fillCodeField
        // goes through the same path as a typed one.
        String code = etCode.getText().toString().trim();
        presenter.onSendButtonClicked(code);
    }

    AddPointsPresenter presenter;

    CouponRepository couponRepository;

    ShowError showError;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rootView is used after super.onCreate, so the snackbar is tied to whatever view the
        // binding has set by then.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        couponRepository = MainModule.getCouponRepository();

        presenter = new AddPointsPresenter(
                new AndroidResLocator(this),
                userRepository,
                couponRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()),
                new CheckPermissionImpl(getApplicationContext()),
                new ResolveColorAndroidImpl()
        );
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.resume();

        // The camera preview is started here and stopped in onPause, each time after the presenter
        // call.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.pause();

        barcodeView.pause();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both arrays become lists with matching indices, so entry i of grantResultsList is the
        // result for permission i. The ArrayList copy also makes the permission list resizable.
        List<String> permissionsList = new ArrayList<String>(Arrays.asList(permissions));

        List<Integer> grantResultsList = new ArrayList<Integer>();
        for (int grantResult : grantResults) {
            grantResultsList.add(grantResult);
        }

        presenter.onRequestPermissionsResult(requestCode, permissionsList, grantResultsList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner gets the key first, and the activity's default handling runs only when the
        // scanner does not consume it.
        return this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override public void configureBarcodeReader() {
        barcodeView.setStatusText(getString(R.string.scan_code_text));

        // Continuous barcode read
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                presenter.onQRCodeRead(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    @Override public void fillCodeField(String code) {
        etCode.setText(code);
    }

    @Override public void showError(String errorMsg) {
        showError.showError(errorMsg);
    }

    @Override public void showLoading() {
        pbtnSend.showLoading();
    }

    @Override public void hideLoading() {
        pbtnSend.hideLoading();
    }

    @Override public void tintToolbar(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB", so "#FF0000" gives 0xFFFF0000. It
        // throws IllegalArgumentException for a string it cannot parse.
        int intColor = Color.parseColor(color);
        setToolbarBackgroundColor(intColor);
        setStatusBarColor(intColor);
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showCameraPermissionDialog() {
        // The answer comes back through onRequestPermissionsResult with
        // CT.REQUEST_CODE_CAMERA_PERMISSION as the request code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                CT.REQUEST_CODE_CAMERA_PERMISSION);
    }

    @SuppressLint("NewApi")
    @Override public void tintSendButton(int color) {
        pbtnSend.setBackgroundColor(color);
    }

    @Override
    public void closeAndReturnSuccessAfter(long delayMillis) {
        // Posting on rootView runs the finish on the main thread after delayMillis, so the screen
        // stays visible until then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, delayMillis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_points;
    }

}

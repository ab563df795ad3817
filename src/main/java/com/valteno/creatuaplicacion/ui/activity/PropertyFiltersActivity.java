/*
 * Shows a screen of property search filters and passes every user choice to a
 * PropertyFiltersPresenter, which decides what the screen displays. onCreate builds the presenter
 * from the user and property repositories plus an Android colour resolver, registers the activity
 * as both its view and navigator, calls initialize, and only then attaches the spinner and text
 * listeners. The presenter pushes data in through the fill methods, restores choices by position
 * through the select methods and applies colours through the tint methods. Widgets report back
 * with the selected position or the full edited text. Extras are picked in a multi-choice dialog,
 * and closing goes through closeAndReturnSuccess or closeAfter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.PropertyFiltersPresenter;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Acts as both the presenter's MVPView, which receives display calls, and its Navigator, which
 * receives the calls that close the screen.
 */
public class PropertyFiltersActivity extends BaseActivity
        implements PropertyFiltersPresenter.MVPView, PropertyFiltersPresenter.Navigator {

    /**
     * View fields are package-private because PropertyFiltersActivity$$ViewBinder assigns them
     * directly; they are null until binding and again after unbind.
     */
    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.filters_et_locality) EditText etLocality;
    @Bind(R.id.filters_et_province) EditText etProvince;
    @Bind(R.id.filters_spn_type) NiceSpinner spnType;
    @Bind(R.id.filters_spn_status) NiceSpinner spnStatus;
    @Bind(R.id.filters_spn_certificate_status) NiceSpinner spnCertificateStatus;
    @Bind(R.id.filters_spn_certificate_type) NiceSpinner spnCertificateType;
    @Bind(R.id.filters_spn_price_min) NiceSpinner spnPriceMin;
    @Bind(R.id.filters_spn_price_max) NiceSpinner spnPriceMax;
    @Bind(R.id.filters_spn_surface_min) NiceSpinner spnSurfaceMin;
    @Bind(R.id.filters_spn_surface_max) NiceSpinner spnSurfaceMax;
    @Bind(R.id.filters_spn_bathrooms) NiceSpinner spnNumberOfBathrooms;
    @Bind(R.id.filters_spn_rooms_min) NiceSpinner spnRoomsMin;
    @Bind(R.id.filters_spn_rooms_max) NiceSpinner spnRoomsMax;
    @Bind(R.id.filters_spn_property_type) NiceSpinner spnPropertyType;
    @Bind(R.id.filters_spn_home_type) NiceSpinner spnHomeType;
    @Bind(R.id.filters_btn_apply) Button btnApply;
    @Bind(R.id.filters_btn_clear) Button btnClear;

    @Bind(R.id.filters_tv_bathrooms) TextView tvBathrooms;
    @Bind(R.id.filters_tv_certificate_type) TextView tvCertificateType;
    @Bind(R.id.filters_tv_certificate_status) TextView tvCertificateStatus;
    @Bind(R.id.filters_tv_status) TextView tvStatus;
    @Bind(R.id.filters_tv_price_max) TextView tvPriceMax;
    @Bind(R.id.filters_tv_price_min) TextView tvPriceMin;
    @Bind(R.id.filters_tv_surface_min) TextView tvSurfaceMin;
    @Bind(R.id.filters_tv_surface_max) TextView tvSurfaceMax;
    @Bind(R.id.filters_tv_property_type) TextView tvPropertyType;
    @Bind(R.id.filters_tv_rooms_min) TextView tvRoomsMin;
    @Bind(R.id.filters_tv_rooms_max) TextView tvRoomsMax;
    @Bind(R.id.filters_tv_type) TextView tvType;
    @Bind(R.id.filters_tv_home_type) TextView tvHomeType;
    @Bind(R.id.filters_tv_extras_title) TextView tvExtras;
    @Bind(R.id.filters_tv_extras) TextView tvExtrasResult;

    /**
     * Assigned in onCreate; every listener and click handler in this class dereferences it.
     */
    PropertyFiltersPresenter presenter;
    /**
     * Null until fillExtras runs; showExtras dereferences it, so the presenter must call
     * fillExtras before the first showExtras.
     */
    AlertDialog.Builder extrasDialogBuilder;

    /**
     * Forwards a tap on the root layout to the presenter; the debounced listener installed by the
     * binder calls this.
     */
    @OnClick(R.id.rootView)
    public void onClickRoot(View view) {
        presenter.onRootViewClicked();
    }

    /**
     * Apply and clear only notify the presenter; any closing of the screen happens through the
     * Navigator methods further down.
     */
    @OnClick(R.id.filters_btn_apply)
    public void onClickApply(View view) {
        presenter.onApplyFiltersClicked();
    }

    @OnClick(R.id.filters_btn_clear)
    public void onClickClear(View view) {
        presenter.onClearFiltersClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // configureWidgets below dereferences the bound view fields, so the views must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(this);
        PropertyRepository propertyRepository = MainModule.getPropertyRepository();
        // Each onCreate builds a fresh presenter, so a recreated activity starts from whatever
        // initialize loads rather than from an earlier presenter's state.
        presenter = new PropertyFiltersPresenter(this, userRepository,
                propertyRepository, new ResolveColorAndroidImpl());

        // View and navigator are set before initialize, so any display or navigation call that
        // initialize makes reaches this activity.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // Listeners are attached only after initialize, so spinner selections and province or
        // locality text set during initialize are not reported back to the presenter through them.
        configureWidgets();
    }

    /**
     * Each spinner reports the zero-based index of the chosen row in the list its fill method
     * attached, not the text. For example, after fillPriceMinBox with three options, picking the
     * second calls onPriceMinSelected(1). onNothingSelected is left empty for every spinner.
     */
    private void configureWidgets() {
        spnSurfaceMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onSurfaceMinSelected(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spnSurfaceMax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onSurfaceMaxSelected(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spnPriceMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onPriceMinSelected(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spnPriceMax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onPriceMaxSelected(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onStatusSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnHomeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onHomeTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnRoomsMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onMinNumberOfRoomsSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnRoomsMax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onMaxNumberOfRoomsSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnCertificateStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onCertificateStatusSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnCertificateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onCertificateSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnPropertyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onPropertyTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnNumberOfBathrooms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onNumberOfBathroomsSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // afterTextChanged fires after every edit with the whole current text, so typing two
        // characters sends two calls: the first with one character, the second with both. setText
        // from fillProvince also fires it once this watcher is attached.
        etProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onProvinceTextChanged(s.toString());
            }
        });

        // Same as the province watcher: each edit, whether typed or set through fillLocality,
        // sends the full locality text.
        etLocality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onLocalityTextChanged(s.toString());
            }
        });
    }

    /**
     * Supplies the layout whose ids the binder looks up; every id bound in
     * PropertyFiltersActivity$$ViewBinder must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_property_filters;
    }

    /**
     * Each fill method replaces the rows of one spinner; the order of the list fixes the positions
     * that its listener reports and that the matching select method expects.
     */
    @Override
    public void fillCertificates(List<String> certificates) {
        spnCertificateType.attachDataSource(certificates);
    }

    @Override
    public void fillPropertyTypes(List<String> propertyTypes) {
        spnPropertyType.attachDataSource(propertyTypes);
    }

    @Override
    public void fillMinNumberOfRoomsBox(List<String> options) {
        spnRoomsMin.attachDataSource(options);
    }

    @Override
    public void fillMaxNumberOfRoomsBox(List<String> options) {
        spnRoomsMax.attachDataSource(options);
    }

    @Override
    public void fillNumberOfBathrooms(List<String> options) {
        spnNumberOfBathrooms.attachDataSource(options);
    }

    @Override
    public void fillPriceMinBox(List<String> options) {
        spnPriceMin.attachDataSource(options);
    }

    @Override
    public void fillPriceMaxBox(List<String> options) {
        spnPriceMax.attachDataSource(options);
    }

    @Override
    public void fillSurfaceMinBox(List<String> options) {
        spnSurfaceMin.attachDataSource(options);
    }

    @Override
    public void fillSurfaceMaxBox(List<String> options) {
        spnSurfaceMax.attachDataSource(options);
    }

    @Override
    public void fillTypes(List<String> types) {
        spnType.attachDataSource(types);
    }

    @Override
    public void fillHomeTypes(List<String> homeTypes) {
        spnHomeType.attachDataSource(homeTypes);
    }

    @Override
    public void fillStatus(List<String> status) {
        spnStatus.attachDataSource(status);
    }

    @Override
    public void fillCertificateStatus(List<String> certificateStatus) {
        spnCertificateStatus.attachDataSource(certificateStatus);
    }

    /**
     * Builds the extras dialog but does not show it. items and checkedItems are parallel arrays,
     * so checkedItems[i] sets the initial tick of items[i]. Each tick or untick reports that index
     * and its new state through onExtraItemClicked.
     */
    @Override
    public void fillExtras(CharSequence[] items, boolean[] checkedItems) {
        extrasDialogBuilder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.extra_dialog_title))
                .setMultiChoiceItems(items, checkedItems,
                        new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                presenter.onExtraItemClicked(which, isChecked);
            }
        }).setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accept only notifies the presenter; the extras text on screen changes only when
                // the presenter calls selectExtras.
                presenter.onExtrasDialogAccepted();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel just closes the dialog without telling the presenter, and item clicks
                // already reported through onExtraItemClicked are not undone here.
                dialog.dismiss();
            }
        });

        extrasDialogBuilder.create();
    }

    @Override
    public void showExtras() {
        // Each show builds and displays a new dialog from the stored builder, so it uses the items
        // and ticks given to the last fillExtras.
        extrasDialogBuilder.show();
    }

    /**
     * The tint is applied to all thirteen spinners on the UI thread 800 ms after the call, through
     * a runnable posted on rootView, not immediately.
     */
    @Override
    public void tintAllSpinnersArrow(final int resolvedColor) {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                spnRoomsMin.setArrowTintColor(resolvedColor);
                spnRoomsMax.setArrowTintColor(resolvedColor);
                spnNumberOfBathrooms.setArrowTintColor(resolvedColor);
                spnPriceMin.setArrowTintColor(resolvedColor);
                spnPriceMax.setArrowTintColor(resolvedColor);
                spnSurfaceMin.setArrowTintColor(resolvedColor);
                spnSurfaceMax.setArrowTintColor(resolvedColor);
                spnPropertyType.setArrowTintColor(resolvedColor);
                spnCertificateStatus.setArrowTintColor(resolvedColor);
                spnCertificateType.setArrowTintColor(resolvedColor);
                spnHomeType.setArrowTintColor(resolvedColor);
                spnType.setArrowTintColor(resolvedColor);
                spnStatus.setArrowTintColor(resolvedColor);
            }
        }, 800);
    }

    /**
     * The apply button gets the colour as its background, while the clear button below gets it as
     * its text colour.
     */
    @Override
    public void tintApplyButton(int color) {
        btnApply.setBackgroundColor(color);
    }

    @Override
    public void tintClearButton(int color) {
        btnClear.setTextColor(color);
    }

    /**
     * Colours every label, including the extras title, but not tvExtrasResult, which keeps its own
     * text colour.
     */
    @Override
    public void tintAllLabels(int color) {
        tvBathrooms.setTextColor(color);
        tvCertificateType.setTextColor(color);
        tvPriceMax.setTextColor(color);
        tvPriceMin.setTextColor(color);
        tvSurfaceMin.setTextColor(color);
        tvSurfaceMax.setTextColor(color);
        tvPropertyType.setTextColor(color);
        tvRoomsMin.setTextColor(color);
        tvRoomsMax.setTextColor(color);
        tvType.setTextColor(color);
        tvHomeType.setTextColor(color);
        tvCertificateStatus.setTextColor(color);
        tvStatus.setTextColor(color);
        tvExtras.setTextColor(color);
    }

    /**
     * Each select method sets a spinner by zero-based index into the list last attached by its
     * fill method, so the fill call must come first. selectOrderType drives spnType, the spinner
     * whose changes go to onTypeSelected.
     */
    @Override
    public void selectMinPrice(int minPricePosition) {
        spnPriceMin.setSelectedIndex(minPricePosition);
    }

    @Override
    public void selectMaxPrice(int maxPricePosition) {
        spnPriceMax.setSelectedIndex(maxPricePosition);
    }

    @Override
    public void selectOrderType(int position) {
        spnType.setSelectedIndex(position);
    }

    @Override
    public void selectPropertyType(int position) {
        spnPropertyType.setSelectedIndex(position);
    }

    @Override
    public void selectStatus(int position) {
        spnStatus.setSelectedIndex(position);
    }

    @Override
    public void selectCertificateStatus(int position) {
        spnCertificateStatus.setSelectedIndex(position);
    }

    @Override
    public void selectCertificateType(int position) {
        spnCertificateType.setSelectedIndex(position);
    }

    @Override
    public void selectMinNumRooms(int position) {
        spnRoomsMin.setSelectedIndex(position);
    }

    @Override
    public void selectMaxNumRooms(int position) {
        spnRoomsMax.setSelectedIndex(position);
    }

    @Override
    public void selectMinSurface(int position) {
        spnSurfaceMin.setSelectedIndex(position);
    }

    @Override
    public void selectMaxSurface(int position) {
        spnSurfaceMax.setSelectedIndex(position);
    }

    @Override
    public void selectNumBathrooms(int position) {
        spnNumberOfBathrooms.setSelectedIndex(position);
    }

    @Override
    public void selectHomeType(int position) {
        spnHomeType.setSelectedIndex(position);
    }

    /**
     * Shows the chosen extras as one comma-separated line; for example, a list of two names a and
     * b becomes "a, b".
     */
    @Override
    public void selectExtras(List<String> extras) {
        tvExtrasResult.setText(StringUtil.join(", ", extras));
    }

    /**
     * Once configureWidgets has run, setting the text here triggers the province TextWatcher,
     * which sends the same text back through onProvinceTextChanged.
     */
    @Override
    public void fillProvince(String province) {
        etProvince.setText(province);
    }

    @Override
    public void fillLocality(String locality) {
        etLocality.setText(locality);
    }

    /**
     * Uses the same colour for the toolbar background and the status bar.
     */
    @Override
    public void tintToolbar(int color) {
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etProvince);
    }

    @Override
    public void setUpToolbar() {
        super.configureToolbar();
    }

    /**
     * Uses getToolbarTitle below, so the title shown is the filters string.
     */
    @Override
    public void showToolbarTitle() {
        toolbar.setTitle(getToolbarTitle());
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.filters);
    }

    /**
     * Both the extras title and the result text open the same presenter flow, so either can be
     * tapped to edit extras.
     */
    @OnClick(R.id.filters_tv_extras_title)
    public void onClickExtras(View view) {
        presenter.onExtrasClicked();
    }

    @OnClick(R.id.filters_tv_extras)
    public void onClickExtrasResult(View view) {
        presenter.onExtrasClicked();
    }

    /**
     * setResult is given no data Intent, so the calling screen receives RESULT_OK and nothing else
     * from this method before the activity finishes.
     */
    @Override
    public void closeAndReturnSuccess(PropertyFilter propertyFilter) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * delay is in milliseconds, and finish runs on the UI thread through rootView; closeAfter(0)
     * still finishes on a later pass of the message loop rather than during this call.
     */
    @Override
    public void closeAfter(long delay) {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }
}

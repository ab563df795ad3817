/*
 * Shows a company's profile screen and serves as both the view and the navigator of
 * AboutUsPresenter. onCreateView builds the presenter from a user repository, a color resolver and
 * the SDK level, registers this fragment in both roles, then starts it. From then on, clicks bound
 * through ButterKnife go to presenter methods, and the presenter calls back to fill text, reveal
 * and tint contact rows, show images and dialogs, or start other screens. Between callbacks the
 * fragment keeps the last confirmation dialog, the share info saved by showCompany, and the share
 * dialog built from it. onDestroy hands teardown to the presenter.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.adapter.CompanyImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.dialog.ScheduleDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.ShareOptionsDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.presenter.AboutUsPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment extends BaseFragment implements AboutUsPresenter.MVPView,AboutUsPresenter.Navigator {
    /**
     * Each field is filled by its binder from the matching layout id and cleared on unbind, so it
     * is only valid while the view exists.
     */
    @Bind(R.id.about_us_tv_text) StyledTextView tvCompanyInfo;
    @Bind(R.id.about_us_tv_biography) StyledTextView tvCompanyBiography;
    @Bind(R.id.about_us_viewPager) ViewPager viewPager;
    @Bind(R.id.about_us_tv_timetable) TextView tvTimetable;
    @Bind(R.id.about_us_btn_timetable) Button btnTimetable;
    @Bind(R.id.about_us_iv_address) ImageView ivAddress;
    @Bind(R.id.about_us_tv_address) TextView tvAddress;
    @Bind(R.id.about_us_iv_twitter) ImageView ivTwitter;
    @Bind(R.id.about_us_tv_twitter) TextView tvTwitter;
    @Bind(R.id.about_us_iv_googleplus) ImageView ivGooglePlus;
    @Bind(R.id.about_us_tv_googleplus) TextView tvGooglePlus;
    @Bind(R.id.about_us_iv_instagram) ImageView ivInstagram;
    @Bind(R.id.about_us_tv_instagram) TextView tvInstagram;
    @Bind(R.id.about_us_iv_facebook) ImageView ivFacebook;
    @Bind(R.id.about_us_tv_facebook) TextView tvFacebook;
    @Bind(R.id.about_us_iv_email) ImageView ivEmail;
    @Bind(R.id.about_us_tv_email) TextView tvEmail;
    @Bind(R.id.about_us_iv_web) ImageView ivWeb;
    @Bind(R.id.about_us_tv_web) TextView tvWeb;
    @Bind(R.id.about_us_iv_telephone) ImageView ivTelephone;
    @Bind(R.id.about_us_tv_telephone) TextView tvTelephone;
    @Bind(R.id.about_us_iv_linkedin) ImageView ivLinkedIn;
    @Bind(R.id.about_us_tv_linkedin) TextView tvLinkedIn;
    @Bind(R.id.about_us_iv_youtube) ImageView ivYouTube;
    @Bind(R.id.about_us_tv_youtube) TextView tvYouTube;
    @Bind(R.id.about_us_rootView) View rootView;

    UserRepository userRepository;
    /**
     * Holds only the most recent confirmation dialog from showSocialNetworkDialog;
     * closePendingDialogs cancels this one reference.
     */
    AlertDialog dialog;
    /**
     * Replaced by a new adapter on every showImages call.
     */
    CompanyImagesPagerAdapter adapter;
    AboutUsPresenter presenter;
    /**
     * Set by showCompany and read by showShareAppDialog, so the share dialog carries company data
     * only after showCompany has run.
     */
    ShareAppInfo shareappinfo;
    ShareOptionsDialogFragment shareDialog;

    ShowError showError;
    @Override
    protected int getLayoutId(){
        return R.layout.fragment_about_us;
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The repository is obtained from the application context, not from the activity itself.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // rootView must already be bound when this line runs, since the snackbar error sink is
        // built around it.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // The running platform's SDK level is handed to the presenter at construction along with
        // the repository and color resolver.
        presenter = new AboutUsPresenter(getContext(), userRepository, new ResolveColorAndroidImpl(), android.os.Build.VERSION.SDK_INT);
        presenter.setView(this);
        presenter.setNavigator(this);
        // initialize is called only after setView and setNavigator, so any callback it makes finds
        // both roles already registered.
        presenter.initialize();
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has handled its own destroy step.
        presenter.destroy();
    }

    @OnClick(R.id.about_us_btn_timetable) public void onClickTimetable(View v) {
        presenter.onTimetableClicked();

    }


    /**
     * Each social network's icon and text share one handler that forwards to its presenter method,
     * ignoring which view was tapped.
     */
    @OnClick({R.id.about_us_iv_instagram, R.id.about_us_tv_instagram}) public void onClickInstagram(View v) {
        presenter.onInstagramClicked();
    }

    @OnClick({R.id.about_us_iv_facebook, R.id.about_us_tv_facebook}) public void onClickFacebook(View v) {
        presenter.onFacebookButtonClicked();
    }

    @OnClick({R.id.about_us_iv_twitter, R.id.about_us_tv_twitter }) public void onClickTwitter(View v) {
        presenter.onTwitterButtonClicked();
    }

    @OnClick({R.id.about_us_iv_linkedin, R.id.about_us_tv_linkedin }) public void onClickLinkedIn(View v) {
        presenter.onLinkedInButtonClicked();
    }

    @OnClick({R.id.about_us_iv_googleplus, R.id.about_us_tv_googleplus}) public void onClickGooglePlus(View v) {
        presenter.onGooglePlusButtonClicked();
    }

    @OnClick({R.id.about_us_iv_youtube, R.id.about_us_tv_youtube }) public void onClickYouTube(View v) {
        presenter.onYouTubeButtonClicked();
    }

    @OnClick(R.id.about_us_tv_text) public void onAboutUsTextClicked(View v) {
        presenter.onAboutUsTextClicked();
    }

    /**
     * Telephone, web and email react only to taps on their text, since their icons have no
     * handler.
     */
    @OnClick(R.id.about_us_tv_telephone) public void onClickTelephone(View v) {
        presenter.onTelephoneClicked();
    }

    @OnClick(R.id.about_us_tv_web) public void onClickWeb(View v) {
        presenter.onWebTextClicked();
    }

    @OnClick(R.id.about_us_tv_email) public void onClickEmail(View v) {
        presenter.onEmailClicked();
    }
    //Implemented methods
    @Override public void showImages(List<CImage> images) {
        adapter = new CompanyImagesPagerAdapter(getContext(), images, new CompanyImagesPagerAdapter.Listener() {
            @Override
            public void onImageClicked(CImage image) {
                presenter.onImageClicked(image);
            }
        });
        viewPager.setAdapter(adapter);
    }

    @Override public void hideImageGallery() {
        // GONE rather than INVISIBLE, so the empty gallery takes no room in the layout.
        viewPager.setVisibility(View.GONE);
    }

    @Override public void showScheduleWidgets() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }


    @Override
    public void showScheduleDialogUsingDesign(Company company, Design design) {
        // Shown through the activity's fragment manager, tagged with the dialog class's full name.
        ScheduleDialogFragment.newInstance(company, design).show(getActivity().getFragmentManager(), ScheduleDialogFragment.class.getName());
    }

    @Override public void showError(String message) {
        // While the fragment is not attached, the message is dropped instead of being shown.
        if (!isAdded()) {
            return;
        }

        showError.showError(message);
    }

    @Override public void showNoInternetMessage() {
        // The check must come first because getString needs an attached fragment and throws
        // otherwise.
        if (!isAdded()) {
            return;
        }

        showError.showError(getString(R.string.no_internet));
    }

    @Override public void tintOpeningSchedule(int color) {
        // Takes a resolved color int, unlike the icon tints below, which take color strings.
        tvTimetable.setTextColor(color);
    }

    @Override public void showScheduleButton() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }

    @Override public void hideScheduleButton() {
        tvTimetable.setVisibility(View.GONE);
        btnTimetable.setVisibility(View.GONE);
    }

    @Override public void updateCompanyInfoFont(String font) {
        // Only the company info text gets the font; the biography keeps its own.
        tvCompanyInfo.setFont(font);
    }

    @Override public void updateCompanyInfoColor(int color) {
        // The same color is applied to both the info and the biography text.
        tvCompanyInfo.setTextColor(color);
        tvCompanyBiography.setTextColor(color);

    }

    @Override public void showCompanyBiography(Company company, Design design) {
        // Only sets the text; whether the biography shows at all is decided by showBiographyLabel
        // and hideBiographyLabel.
        tvCompanyBiography.setText(company.getBiography());
    }

    @Override
    public void showBiographyLabel() {
        tvCompanyBiography.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBiographyLabel() {
        tvCompanyBiography.setVisibility(View.GONE);
    }



    @Override public void showAddressField(String address) {
        // Each show*Field call reveals and fills only the text of a contact row; its icon becomes
        // visible through the matching tint*Icon call.
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(address);
    }

    @Override public void showEmailField(String email) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(email);
    }

    @Override public void showWebField(String web) {
        tvWeb.setVisibility(View.VISIBLE);
        tvWeb.setText(web);
    }

    @Override public void showTelephoneField(String telephone) {
        tvTelephone.setVisibility(View.VISIBLE);
        tvTelephone.setText(telephone);
    }

    @Override public void showLinkedInField(String linkedIn) {
        tvLinkedIn.setVisibility(View.VISIBLE);
        tvLinkedIn.setText(linkedIn);
    }

    @Override public void showGooglePlusField(String googlePlus) {
        tvGooglePlus.setVisibility(View.VISIBLE);
        tvGooglePlus.setText(googlePlus);
    }

    @Override public void showInstagramField(String instagram) {
        tvInstagram.setVisibility(View.VISIBLE);
        tvInstagram.setText(instagram);
    }

    @Override public void showTwitterField(String twitter) {
        tvTwitter.setVisibility(View.VISIBLE);
        tvTwitter.setText(twitter);
    }

    @Override public void showFacebookField(String facebook) {
        tvFacebook.setVisibility(View.VISIBLE);
        tvFacebook.setText(facebook);
    }

    @Override public void showYouTubeField(String youTube) {
        tvYouTube.setVisibility(View.VISIBLE);
        tvYouTube.setText(youTube);
    }

    @Override public void tintAddressIcon(String color) {
        // Visibility is set before tinting here and after it in the other tint methods; both
        // happen in the same call, so the visible result is the same.
        ivAddress.setVisibility(View.VISIBLE);
        tintImage(ivAddress, color);
    }

    @Override public void tintEmailIcon(String color) {
        tintImage(ivEmail, color);
        ivEmail.setVisibility(View.VISIBLE);
    }

    @Override public void tintWebIcon(String color) {
        tintImage(ivWeb, color);
        ivWeb.setVisibility(View.VISIBLE);
    }

    @Override public void tintTelephoneIcon(String color) {
        tintImage(ivTelephone, color);
        ivTelephone.setVisibility(View.VISIBLE);
    }

    @Override public void tintLinkedInIcon(String color) {
        tintImage(ivLinkedIn, color);
        ivLinkedIn.setVisibility(View.VISIBLE);
    }

    @Override public void tintGooglePlusIcon(String color) {
        tintImage(ivGooglePlus, color);
        ivGooglePlus.setVisibility(View.VISIBLE);
    }

    @Override public void tintInstagramIcon(String color) {
        tintImage(ivInstagram, color);
        ivInstagram.setVisibility(View.VISIBLE);
    }

    @Override public void tintTwitterIcon(String color) {
        tintImage(ivTwitter, color);
        ivTwitter.setVisibility(View.VISIBLE);
    }

    @Override public void tintFacebookIcon(String color) {
        tintImage(ivFacebook, color);
        ivFacebook.setVisibility(View.VISIBLE);
    }

    @Override public void tintYouTubeIcon(String color) {
        tintImage(ivYouTube, color);
        ivYouTube.setVisibility(View.VISIBLE);
    }

    @Override public void showSocialNetworkDialog(String title, String message, final String url) {
        // The url is captured for the Yes button, which hands it back to the presenter; Cancel has
        // no listener and only closes the dialog.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onSocialNetworkDialogAccepted(url);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        // The created dialog is kept in the field so closePendingDialogs can cancel it later.
        dialog.show();
    }

    @Override public void closePendingDialogs() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void showCompany(Company company, Design design) {
        // Joins the three values with blank lines between them, so "A", "B" and "C" appear as
        // three separate blocks; a null value appears as the text null.
        tvCompanyInfo.setText(company.getName() + "\n\n" + company.getAddress()+ "\n\n" + company.getEmail() );
        // Saves name and address for a later share dialog; the email is not included.
        shareappinfo = new ShareAppInfo(company.getName(),company.getAddress());
    }

    @Override
    public void showShareAppDialog() {
        // A new dialog is built on every call, and the field keeps only the latest one for
        // closeShareDialog.
        shareDialog = ShareOptionsDialogFragment.newInstance(shareappinfo);

        // Each choice is forwarded to the presenter together with the ShareAppInfo the dialog
        // passes back.
        shareDialog.setListener(new AbsShareOptionsDialog.Listener() {
            @Override
            public void onWhatsAppClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareWhatsAppSelected(shareAppInfo);
            }

            @Override
            public void onFacebookClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareFacebookSelected(shareAppInfo);
            }

            @Override
            public void onTwitterClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareTwitterSelected(shareAppInfo);
            }

            @Override
            public void onCanceled() {
                presenter.onShareDialogCanceled();
            }

            @Override
            public void onOtherClicked(ShareAppInfo shareAppInfo) {
                presenter.onShareOtherSelected(shareAppInfo);
            }
        });

        // Tagged with the dialog class's simple name, unlike the schedule dialog, which uses the
        // full name.
        shareDialog.show(getActivity().getFragmentManager(), ShareOptionsDialogFragment.class.getSimpleName());
    }

    @Override
    public void closeShareDialog() {
        // A dialog already torn down with the activity's fragments is not added, and would throw.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
        }
    }

    @SuppressLint("NewApi")
    private void tintImage(ImageView imageView, String color) {
        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        imageView.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void shareOnWhatsApp(ShareAppInfo shareAppInfo) {
        // The package id passed here names the single app meant to receive the share.
        ActivityHelper.launchShareAppIntent(getContext(),"com.whatsapp", shareAppInfo.getTitle(), shareAppInfo.getText());
    }

    @Override
    public void shareOnFacebook(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(),"com.facebook.katana", shareAppInfo.getTitle(), shareAppInfo.getText());
    }

    @Override
    public void shareOnTwitter(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(),"com.twitter.android", shareAppInfo.getTitle(), shareAppInfo.getText());
    }
    @Override
    public void shareOnOthers(ShareAppInfo shareAppInfo) {
        // No package id is given, so the choice of target app is not narrowed here.
        ActivityHelper.launchShareAppIntentOthers(getContext(), shareAppInfo.getTitle(), shareAppInfo.getText());
    }
    @Override
    public void navigateToZoomableImageScreen(ArrayList<String> imageListUrl, int position) {
        // Opens the image pager with the full URL list and the index of the image to show first.
        ShowImagesPagerActivity.open(getActivity(), imageListUrl, position);
    }

    @Override
    public void openBrowser(String url) {
        // The browser is started from the activity, while the dialer and email launchers below
        // receive getContext().
        ActivityHelper.launchBrowserToUrl(getActivity(), url);
    }

    @Override
    public void launchDialerWithTelephone(String telephone) {
        ActivityHelper.launchDialerIntent(getContext(), telephone);
    }

    @Override
    public void launchSendEmail(String email) {
        // Hands the address to the email chooser helper, which receives the fragment's context.
        ActivityHelper.openEmailChooser(getContext(), email);

    }
}

package com.valteno.creatuaplicacion.global.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens other apps (browser, dialer, email, maps, PDF viewer, share targets) with implicit
 * intents. When no installed app can handle an intent, nothing is opened.
 */
public class ActivityHelper {

    private static final String TAG = "ActivityHelper";

    /**
     * Share apps offered by name, in this order; any other app goes through the system chooser.
     */
    private static final List<String> PREFERRED_SHARE_APPS =
            Arrays.asList("com.whatsapp", "com.facebook.katana", "com.twitter.android");

    /**
     * A url without scheme (e.g. "www.example.com") is opened as http.
     */
    public static void launchBrowserToUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        String target = url.trim();
        if (!target.startsWith("http://") && !target.startsWith("https://")) {
            target = "http://" + target;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
    }

    public static void launchDialerIntent(Context context, String telephone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
    }

    public static void openEmailChooser(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        start(context, Intent.createChooser(intent, null));
    }

    /**
     * Opens a WhatsApp chat with the number; spaces, dashes and other non-digits are dropped.
     */
    public static void openPhoneWhatsapp(Context context, String number) {
        String digits = number != null ? number.replaceAll("[^0-9]", "") : "";
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + digits)));
    }

    /**
     * Opens driving directions to the destination; a null origin means the device's location.
     */
    public static void launchNavigationIntent(Context context, LatLng origin, LatLng destination) {
        String url = "http://maps.google.com/maps?daddr=" + destination.latitude + "," + destination.longitude;
        if (origin != null) {
            url += "&saddr=" + origin.latitude + "," + origin.longitude;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean canDisplayPdf(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        List<ResolveInfo> viewers = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return viewers != null && !viewers.isEmpty();
    }

    public static void launchPdfIntent(Context context, String pdfPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(pdfPath)), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        start(context, intent);
    }

    /**
     * Shares the text with one app by package name. If that app is not installed, the system
     * chooser is shown instead.
     */
    public static void launchShareAppIntent(Context context, String packageName, String title, String text) {
        Intent intent = createShareIntent(title, text);
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            start(context, intent);
        } else {
            launchShareAppIntentOthers(context, title, text);
        }
    }

    public static void launchShareAppIntentOthers(Context context, String title, String text) {
        start(context, Intent.createChooser(createShareIntent(title, text), title));
    }

    /**
     * The installed preferred share apps, keyed by package name, each with the activity that
     * receives shared text.
     */
    public static Map<String, ResolveInfo> getAvailablePreferredShareApps(Context context) {
        Map<String, ResolveInfo> result = new LinkedHashMap<>();
        List<ResolveInfo> shareApps = context.getPackageManager()
                .queryIntentActivities(createShareIntent("", ""), 0);
        if (shareApps == null) {
            return result;
        }
        for (String packageName : PREFERRED_SHARE_APPS) {
            for (ResolveInfo info : shareApps) {
                if (info.activityInfo != null && packageName.equals(info.activityInfo.packageName)) {
                    result.put(packageName, info);
                    break;
                }
            }
        }
        return result;
    }

    private static Intent createShareIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        // Outside an activity (e.g. the application context) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open " + intent);
        }
    }
}

package com.valteno.creatuaplicacion.global.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class UIUtils {

    /**
     * Width in pixels. Returns 0 for any Context that is not an Activity, because only an Activity
     * has a window manager to measure from.
     */
    public static int getScreenWidth(Context context) {
        int screenWidth = 0;
        if (context instanceof Activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenWidthFactor(Context context, float factor) {
        // e.g. width 1080 and factor 0.5 give 540. The cast truncates toward zero, and a
        // non-Activity context gives 0.
        return (int) (getScreenWidth(context) * factor);
    }

    /**
     * Height in pixels. Returns 0 for any Context that is not an Activity.
     */
    public static int getScreenHeight(Context context) {
        int screenHeight = 0;
        if (context instanceof Activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * It checks whether the device has GPS hardware. The app should only access  and/or use the GPS features if
     * this function returns true.
     * @param context Android context
     * @param locationManager instance of LocationManager
     * @return boolean True if current device has GPS Hardware
     */
    public static boolean deviceHasGPSHardware(Context context, LocationManager locationManager) {

        // Returns false when there is no manager or no provider list. getAllProviders lists
        // providers whether or not they are enabled, so this reports presence, not availability.
        boolean gpsHardware = false;

        if (locationManager == null) {
            return gpsHardware;
        }

        List<String> providers = locationManager.getAllProviders();

        if (providers == null) {
            return gpsHardware;
        }

        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * It checks whether the device has location hardware. The app should only access and/or use the Location features if
     * this function returns true.
     * @param context Android context
     * @param locationManager instance of LocationManager
     * @return boolean True if current device has location Hardware
     */
    public static boolean deviceHasLocationHardware(Context context, LocationManager locationManager) {

        boolean locationHardware = false;

        if (locationManager == null) {
            return locationHardware;
        }

        List<String> providers = locationManager.getAllProviders();

        if (providers == null) {
            return locationHardware;
        }

        // Only the network provider is checked, so a device with GPS alone returns false here.
        return providers.contains(LocationManager.NETWORK_PROVIDER);
    }

    public static void hideSoftKeyboard(Context context, View rootView) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns silently when the input method service is unavailable.
        if (imm == null) {
            return;
        }

        if (imm.isAcceptingText()) { // verify if the soft keyboard is open
            // HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getImageFilePathFromIntentData(Context context, Intent data) {
        // Returns "" when the intent carries no Uri or the query finds no row.
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
        // column.
        if (data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                return "";
            }
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    return cursor.getString(columnIndex);
                } else {
                    return "";
                }
            } finally {
                cursor.close();
            }
        } else {
            return "";
        }
    }

    /**
     * Use this method to convert any measurement from DP (DensityPixels) to PX (pixels, which are screen-specific and are used to draw on screen)
     * The conversion is made depending on each screen.
     * @param context Any valid context.
     * @param dpValue Value to convert from DP to PX
     * @return The equivalent PX value to the DP one.
     */
    public static int dp2Px(Context context, int dpValue) {
        // applyDimension returns a float and the cast truncates: 3 dp at density 1.5 gives 4.5, so
        // 4 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int dp2Px(WindowManager windowManager, int dp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        float density  = displayMetrics.density;
        // This overload rounds up, unlike the Context one: 3 dp at density 1.5 gives 5 px here but
        // 4 px there.
        return (int) Math.ceil(dp*density);
    }

    @SuppressWarnings("deprecation")
    public static void tintTextViewDrawable(TextView textView, int color) {
        // Compound drawables come back as left, top, right, bottom; empty slots are null and are
        // skipped. SRC_IN keeps each drawable's shape and alpha and replaces its colour.
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if(drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void tintButtonBackgroundDrawable(Button button, int color) {
        // Despite the name, this tints the four compound drawables; the button background is left
        // untouched.
        Drawable[] drawables = button.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if(drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void tintButtonBackgroundDrawableLollipop(Button button, int color) {
        Drawable[] drawables = button.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if(drawable != null) {
                // setTintList and setTintMode exist only from API 21, so callers must be on
                // Lollipop or later.
                drawable.setTintList(ColorStateList.valueOf(color));
                drawable.setTintMode(PorterDuff.Mode.SRC_IN);
                drawable.setTint(color);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void tintButtonBackgroundDrawable(ImageButton imageButton, int color) {
        // This overload tints the ImageButton's background and does nothing when there is none.
        Drawable background = imageButton.getBackground();
        if(background != null) {
            background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Use this method if you have API under <strong>Lollipop</strong> to tint a {@link android.widget.Button Button'}s drawable.
     * @param button Button to tint
     * @param color Color to use
     */
    @SuppressWarnings("deprecation")
    public static void tintButtonBackgroundPreLollipop(Button button, int color) {
        Drawable drawable = button.getBackground();
        // Wrapping lets DrawableCompat apply the tint below API 21, where Drawable.setTint does
        // not exist.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        button.setBackgroundDrawable(DrawableCompat.unwrap(drawable));
    }
}

/*
 * Stores the logged-in user as separate keys in the shared preference file and serves the get,
 * insert, update and delete use cases over that one store. Reads rebuild a User from those keys,
 * with empty and zero defaults. Insert overwrites most fields unconditionally, while update writes
 * only values that are non-empty or positive, so a partial User patches earlier data. Delete
 * clears the whole preference file, which also removes the company, filter, app id and other keys
 * that sibling classes keep there.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

/**
 * Facade to the shared preferences for the logged user. Gets, inserts, updates and deletes it.
 *
 * Note: The logged user is identified by its email.
 */
public class LoggedUserFacade implements GetLoggedUser, InsertLoggedUser, UpdateLoggedUser, DeleteLoggedUser {

    /**
     * These names share one preference file with every other key in the package, so a new key must
     * not reuse any of them.
     */
    public static final String PREFERENCE_USER_ID        = "id";
    /**
     * GetAppIdSharedPrefImpl and SetAppIdSharedPrefImpl use this same "appId" key, so storing a
     * user's app id changes the value they read.
     */
    public static final String PREFERENCE_APP_ID         = "appId";
    public static final String PREFERENCE_USER_EMAIL     = "userEmail";
    public static final String PREFERENCE_USER_PASSWORD  = "password";
    public static final String PREFERENCE_USER_NAME      = "name";
    public static final String PREFERENCE_USER_SURNAME   = "surname";
    public static final String PREFERENCE_USER_TELEPHONE = "phone";
    public static final String PREFERENCE_USER_ADDRESS   = "address";
    public static final String PREFERENCE_USER_ZIPCODE   = "zipCode";
    public static final String PREFERENCE_USER_LOCALITY  = "locality";
    public static final String PREFERENCE_USER_PROVINCE  = "province";
    public static final String PREFERENCE_USER_COUNTRY   = "country";
    public static final String PREFERENCE_USER_TOKEN     = "gcmToken";
    public static final String PREFERENCE_USER_DEVICE_ID = "deviceId";
    public static final String PREFERENCE_USER_IMAGE     = "image";

    // ----------------------------------------------------------------------------------------- //
    // Variables
    // ----------------------------------------------------------------------------------------- //

    private Context mContext;

    public LoggedUserFacade(Context context) {
        // Keeps the application context, so holding this facade does not retain the Activity or
        // other context that was passed in.
        mContext = context.getApplicationContext();
    }

    // ----------------------------------------------------------------------------------------- //
    // Get logged user use case implementation
    // ----------------------------------------------------------------------------------------- //

    @Override
    public User getLoggedUser() {
        // Each call builds a new User from the current values; a missing key yields "" for strings
        // and 0 for numbers.
        User user = new User();
        user.setId(PreferenceHelper.getLong(mContext, PREFERENCE_USER_ID));
        user.setAppId(PreferenceHelper.getLong(mContext, PREFERENCE_APP_ID));
        user.setEmail(PreferenceHelper.getString(mContext, PREFERENCE_USER_EMAIL));
        user.setPassword(PreferenceHelper.getString(mContext, PREFERENCE_USER_PASSWORD));
        user.setName(PreferenceHelper.getString(mContext, PREFERENCE_USER_NAME));
        user.setSurname(PreferenceHelper.getString(mContext, PREFERENCE_USER_SURNAME));
        user.setTelephone(PreferenceHelper.getString(mContext, PREFERENCE_USER_TELEPHONE));
        user.setAddress(PreferenceHelper.getString(mContext, PREFERENCE_USER_ADDRESS));
        user.setZipCode(PreferenceHelper.getString(mContext, PREFERENCE_USER_ZIPCODE));
        // The locality key feeds the user's city field, matching the insert and update paths.
        user.setCity(PreferenceHelper.getString(mContext, PREFERENCE_USER_LOCALITY));
        user.setProvince(PreferenceHelper.getString(mContext, PREFERENCE_USER_PROVINCE));
        user.setCountry(PreferenceHelper.getString(mContext, PREFERENCE_USER_COUNTRY));
        user.setGcmToken(PreferenceHelper.getString(mContext, PREFERENCE_USER_TOKEN));
        user.setDeviceId(PreferenceHelper.getString(mContext, PREFERENCE_USER_DEVICE_ID));
        user.setImagePath(PreferenceHelper.getString(mContext, PREFERENCE_USER_IMAGE));
        return user;
    }

    @Override
    public boolean isUserLogged() {
        User loggedUser = getLoggedUser();
        // Login state rests only on the email of the rebuilt user; the other stored fields are not
        // consulted.
        return loggedUser.hasEmail();
    }

    @Override
    public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        // Runs synchronously; the listener is called before this method returns.
        listener.onSuccess(getLoggedUser());
    }

    // ----------------------------------------------------------------------------------------- //
    // Insert logged user use case implementation
    // ----------------------------------------------------------------------------------------- //

    @Override
    public void insertLoggedUser(User user) {

        // Id
        updateIfValid(PREFERENCE_USER_ID, user.getId());

        // Credentials and personal data
        PreferenceHelper.putString(mContext, PREFERENCE_USER_EMAIL, user.getEmail());
        // These strings are written unconditionally, and a null value makes SharedPreferences
        // remove the key, which later reads turn into an empty string.
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PASSWORD, user.getPassword());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_NAME, user.getName());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_SURNAME, user.getSurname());

        // Contact data
        PreferenceHelper.putString(mContext, PREFERENCE_USER_TELEPHONE, user.getTelephone());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ADDRESS, user.getAddress());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ZIPCODE, user.getZipCode());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_LOCALITY, user.getCity());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PROVINCE, user.getProvince());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_COUNTRY, user.getCountry());

        // Image
        PreferenceHelper.putString(mContext, PREFERENCE_USER_IMAGE, user.getImagePath());

        // AppId, device and gcm data are only stored when valid
        updateIfValid(PREFERENCE_APP_ID, user.getAppId());
        // The device id and push token are skipped when missing, so an insert from a User without
        // them keeps the previously stored registration data.
        if (isValidString(user.getDeviceId())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_DEVICE_ID, user.getDeviceId());
        }
        if (isValidString(user.getGcmToken())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_TOKEN, user.getGcmToken());
        }
    }

    @Override
    public void insertLoggedUserAsync(User user, InsertLoggedUser.Listener listener) {
        // Always throws; callers must use the synchronous insertLoggedUser.
        throw new IllegalArgumentException("There is no async version. Please use insert() instead.");
    }

    // ----------------------------------------------------------------------------------------- //
    // Update logged user use case implementation
    // ----------------------------------------------------------------------------------------- //

    @Override
    public void updateLoggedUser(User user) {

        // Id and appId
        updateIfValid(PREFERENCE_USER_ID, user.getId());
        // The id and app id are replaced only when positive, so a User with id 0 keeps the stored
        // id.
        updateIfValid(PREFERENCE_APP_ID, user.getAppId());

        // Credentials and personal data
        updateIfValid(PREFERENCE_USER_EMAIL, user.getEmail());
        updateIfValid(PREFERENCE_USER_PASSWORD, user.getPassword());
        updateIfValid(PREFERENCE_USER_NAME, user.getName());
        updateIfValid(PREFERENCE_USER_SURNAME, user.getSurname());

        // Contact data
        updateIfValid(PREFERENCE_USER_TELEPHONE, user.getTelephone());
        updateIfValid(PREFERENCE_USER_ADDRESS, user.getAddress());
        updateIfValid(PREFERENCE_USER_ZIPCODE, user.getZipCode());
        updateIfValid(PREFERENCE_USER_LOCALITY, user.getCity());
        updateIfValid(PREFERENCE_USER_PROVINCE, user.getProvince());
        updateIfValid(PREFERENCE_USER_COUNTRY, user.getCountry());

        // Device and gcm data
        updateIfValid(PREFERENCE_USER_TOKEN, user.getGcmToken());
        // Unlike insert, an empty token or device id here leaves the stored value in place.
        updateIfValid(PREFERENCE_USER_DEVICE_ID, user.getDeviceId());

        // Image
        updateIfValid(PREFERENCE_USER_IMAGE, user.getImagePath());
    }

    @Override
    public void updateLoggedUserAsync(User user, UpdateLoggedUser.Listener listener) {
        // Always throws; callers must use the synchronous updateLoggedUser.
        throw new IllegalArgumentException("There is no async version. Please use update() instead.");
    }

    /**
     * Null or empty values leave the stored string unchanged, which is what lets update act as a
     * patch.
     */
    private void updateIfValid(String key, String value) {
        if (isValidString(value)) {
            PreferenceHelper.putString(mContext, key, value);
        }
    }

    /**
     * Chosen by overload resolution from the declared type of the value passed in; zero or
     * negative values leave the key untouched.
     */
    private void updateIfValid(String key, int value) {
        if (value > 0) {
            PreferenceHelper.putInt(mContext, key, value);
        }
    }

    /**
     * Example: an id of 0 writes nothing, while an id of 42 is stored as a long under the key.
     */
    private void updateIfValid(String key, long value) {
        if (value > 0) {
            PreferenceHelper.putLong(mContext, key, value);
        }
    }

    /**
     * Only null and length zero are rejected; a whitespace-only string counts as valid and is
     * stored.
     */
    private boolean isValidString(String value) {
        return value != null && value.length() > 0;
    }

    // ----------------------------------------------------------------------------------------- //
    // Delete logged user use case implementation
    // ----------------------------------------------------------------------------------------- //

    @Override
    public void delete() {
        // Clears the entire shared preference file, not only the user keys.
        PreferenceHelper.clear(mContext);
    }
}

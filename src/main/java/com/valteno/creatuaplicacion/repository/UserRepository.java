/*
 * Implements many user, company, design, notification, push and profile interfaces by handing each
 * call to an injected data source, and adds caching and fallback logic around a few of them.
 * Notifications come from the API first and fall back to local storage. The sorted result stays in
 * memory so getNotificationById can search it, and getFreeModulesForSection and getFreeModuleById
 * work the same way for free modules. The design is kept in memory under a cache policy that
 * starts as NoCachePolicy and becomes a TimedCachePolicy after each successful fetch. Several
 * success paths write to local storage before answering the caller: the logged user through
 * LoggedUserFacade or InsertLoggedUser, the company through InsertCompany, and push registration
 * through the local RegisterPush. Each by-id lookup finds only items loaded earlier on the same
 * instance.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.SortNotificationsImpl;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.global.model.FreeModulesRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.model.RegisterAnonymousUserRequest;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.delete.DeleteNotification;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetCompanyLocations;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;
import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;
import com.valteno.creatuaplicacion.usecase.get.GetFreeModuleById;
import com.valteno.creatuaplicacion.usecase.get.GetFreeModules;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;
import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;
import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;
import com.valteno.creatuaplicacion.usecase.get.SetAppId;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.RegisterAnonymousUser;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;
import com.valteno.creatuaplicacion.usecase.update.SetCustomFieldValue;
import com.valteno.creatuaplicacion.usecase.update.SetPropertyFilter;
import com.valteno.creatuaplicacion.usecase.update.UpdateFCMToken;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateful repository for managing user and company data.
 *
 * <p>This repository implements multiple interfaces to provide a unified access point for user,
 * company, notification, and appointment data. It uses a facade pattern via {@link LoggedUserFacade}
 * to manage user session state.</p>
 *
 * <p>The repository combines multiple data sources:</p>
 * <ul>
 *   <li>API data source - fetches fresh data from backend</li>
 *   <li>Database data source - retrieves locally cached data</li>
 *   <li>SharedPreferences data source - stores user session and preferences</li>
 * </ul>
 *
 *
 * @see LoggedUserFacade
 * @see GetNotifications
 * @see GetCompany
 */
public class UserRepository implements GetNotifications, GetNotificationById, GetDesign, GetCompany, InsertCompany,
        GetFCMToken, IsPushRegistered, RegisterPush, UnregisterPush, GetDeviceId, RegisterUser, GetLoggedUser,
        DeleteLoggedUser, InsertNotification, IsDesktopEntryCreated, InsertLoggedUser, InsertComment, Authenticate,
        EditProfile, GetPointVouchers, GetUserComments, GetUserReservations, GetUserAppointments, InsertAppointment,
        InsertReservation, GetAppId, SetAppId, UpdateLoggedUser, MarkNotificationAsRead, SetPropertyFilter,
        GetPropertyFilter, SetCustomFieldValue, GetUserAddresses, CreateAddress, DeleteNotification,
        GetCompanyLocations, RegisterAnonymousUser, GetFreeModules {

    /**
     * In-memory copy of the notification list last handed to a caller. Each sorted API or local
     * result replaces it, and both insertNotification overloads append to it. getNotificationById
     * searches only this list, so it stays empty until a getNotifications call succeeds or a
     * notification is inserted.
     */
    List<CNotification> notifications = new ArrayList<>();
    /**
     * Holds the modules from the most recent successful getFreeModulesForSection call. Each call
     * replaces the previous section's list rather than merging with it, and this is the only list
     * getFreeModuleById searches.
     */
    List<FreeModule> freeModules = new ArrayList<>();
    /**
     * Queried first by getNotifications. An empty result, an error or no connection sends the
     * request to getNotificationsDataSource instead.
     */
    GetNotifications getNotificationsApiDataSource;
    /**
     * Local notification source. getNotificationFromDB reads it with a new empty User, not the
     * caller's user.
     */
    GetNotifications getNotificationsDataSource;
    GetDesign getDesignDataSource;
    /**
     * Cached design. getDesign answers from it without a fetch while it has a template and the
     * cache policy is not dirty.
     */
    Design design = new Design();
    /**
     * Starts as NoCachePolicy and is replaced by a TimedCachePolicy after each successful design
     * fetch. getDesign checks it before looking at the cached design, so a dirty policy clears the
     * cache first.
     */
    CachePolicy designCachePolicy = new NoCachePolicy();
    GetCompany getCompanyApiDataSource;
    /**
     * Read first by getCompany(listener) and read directly by getCompany(). The API source is
     * consulted only when the stored company lacks valid coordinates or schedules.
     */
    GetCompany getCompanySharedPrefDataSource;
    /**
     * Written after a design fetch with a company built from the design, and after an API company
     * fetch with the returned company.
     */
    InsertCompany insertCompanyDataSource;
    GetFCMToken getFcmTokenDataSource;
    IsPushRegistered isPushRegisteredDataSource;
    /**
     * Local push registration store. It is written with a null listener, and only after
     * registerPushApiDataSource reports success.
     */
    RegisterPush registerPushDataSource;
    RegisterPush registerPushApiDataSource;
    /**
     * Local unregistration store. It is written with a null listener, and only after
     * unregisterPushApiDataSource reports success.
     */
    UnregisterPush unregisterPushDataSource;
    UnregisterPush unregisterPushApiDataSource;
    GetDeviceId getDeviceIdDataSource;
    RegisterUser registerUserApiDataSource;
    /**
     * Store for the logged user. Registration, anonymous registration, authentication,
     * requestAndStoreNewUserId and getFcmToken write through it, while editProfile writes through
     * insertLoggedUser instead.
     */
    LoggedUserFacade loggedUserFacade;
    InsertNotification insertNotificationDBDataSource;
    IsDesktopEntryCreated isDesktopEntryCreatedDataSource;
    InsertComment insertCommentApiDataSource;
    /**
     * Second path for storing the user, used by insertLoggedUser, insertLoggedUserAsync and
     * editProfile.
     */
    InsertLoggedUser insertLoggedUser;
    EditProfile editProfileApiDataSource;
    GetPointVouchers getPointVouchersDataSource;
    GetUserComments getUserCommentsDataSource;
    GetUserReservations getUserReservationsDataSource;
    GetUserAppointments getUserAppointmentsDataSource;
    InsertAppointment insertAppointmentDataSource;
    InsertReservation insertReservationDataSource;
    GetAppId getAppIdDataSource;
    Authenticate authenticateDataSource;
    MarkNotificationAsRead markNotificationAsReadDataSource;
    SetPropertyFilter setPropertyFilterDataSource;
    GetPropertyFilter getPropertyFilterDataSource;
    /**
     * Custom fields have two sources with no fallback between them. The boolean passed to
     * getCustomFields picks exactly one of them.
     */
    GetCustomFields getCustomFieldsApiDataSource;
    GetCustomFields getCustomFieldsDBDataSource;
    SetCustomFieldValue setCustomFieldValueDataSource;
    SetAppId setAppIdDataSource;
    GetUserId getUserIdDataSource;
    GetUserAddresses getUserAddressesDataSource;
    DeleteNotification deleteNotificationDataSource;
    CreateAddress createAddressDataSource;
    GetCompanyLocations getCompanyLocationsDataSource;
    RegisterAnonymousUser registerAnonymousUserApiDataSource;
    GetFreeModules getFreeModulesApiDataSource;
    /**
     * getFcmToken calls this with a null listener whenever the device token differs from the
     * non-null token saved on the logged user.
     */
    UpdateFCMToken updateFcmTokenApiDataSource;

    /**
     * Stores each collaborator as given. Several parameters share a type, such as the
     * GetNotifications, GetCompany, RegisterPush, UnregisterPush and GetCustomFields pairs.
     * Swapping the two members of a pair still compiles but reverses which source is tried first
     * or which store is written, so each argument must match the role its parameter name gives.
     */
    public UserRepository(GetNotifications getNotificationsApiDataSource, GetNotifications getNotificationsDataSource,
                          GetDesign getDesignDataSource, GetCompany getCompanyApiDataSource, GetCompany getCompanySharedPrefDataSource,
                          InsertCompany insertCompanyDataSource, GetFCMToken getFCMTokenDataSource, IsPushRegistered isPushRegisteredDataSource,
                          RegisterPush registerPushDataSource, RegisterPush registerPushApiDataSource,
                          UnregisterPush unregisterPushDataSource, UnregisterPush unregisterPushApiDataSource,
                          GetDeviceId getDeviceIdDataSource, RegisterUser registerUserApiDataSource,
                          LoggedUserFacade loggedUserFacade, InsertNotification insertNotificationDBDataSource,
                          IsDesktopEntryCreated isDesktopEntryCreatedDataSource, InsertComment insertCommentApiDataSource,
                          InsertLoggedUser insertLoggedUser, EditProfile editProfileApiDataSource, GetPointVouchers getPointVouchersDataSource,
                          GetUserComments getUserCommentsDataSource, GetUserReservations getUserReservationsDataSource,
                          GetUserAppointments getUserAppointmentsDataSource, InsertAppointment insertAppointmentDataSource,
                          InsertReservation insertReservationDataSource, GetAppId getAppIdDataSource, Authenticate authenticateDataSource,
                          MarkNotificationAsRead markNotificationAsReadDataSource, SetPropertyFilter setPropertyFilterDataSource,
                          GetPropertyFilter getPropertyFilterDataSource, GetCustomFields getCustomFieldsApiDataSource,
                          GetCustomFields getCustomFieldsDBDataSource, SetCustomFieldValue setCustomFieldValueDataSource,
                          SetAppId setAppIdDataSource, GetUserId getUserIdDataSource, GetUserAddresses getUserAddressesDataSource,
                          DeleteNotification deleteNotificationDataSource, CreateAddress createAddressDataSource, GetCompanyLocations getCompanyLocationsDataSource, RegisterAnonymousUser registerAnonymousUserApiDataSource, GetFreeModules getFreeModulesApiDataSource, UpdateFCMToken updateFcmTokenApiDataSource) {

        this.getNotificationsApiDataSource = getNotificationsApiDataSource;
        this.getNotificationsDataSource = getNotificationsDataSource;
        this.getDesignDataSource = getDesignDataSource;
        this.getCompanyApiDataSource = getCompanyApiDataSource;
        this.getCompanySharedPrefDataSource = getCompanySharedPrefDataSource;
        this.insertCompanyDataSource = insertCompanyDataSource;
        this.getFcmTokenDataSource = getFCMTokenDataSource;
        this.isPushRegisteredDataSource = isPushRegisteredDataSource;
        this.registerPushDataSource = registerPushDataSource;
        this.registerPushApiDataSource = registerPushApiDataSource;
        this.unregisterPushDataSource = unregisterPushDataSource;
        this.unregisterPushApiDataSource = unregisterPushApiDataSource;
        this.getDeviceIdDataSource = getDeviceIdDataSource;
        this.registerUserApiDataSource = registerUserApiDataSource;
        this.loggedUserFacade = loggedUserFacade;
        this.insertNotificationDBDataSource = insertNotificationDBDataSource;
        this.isDesktopEntryCreatedDataSource = isDesktopEntryCreatedDataSource;
        this.insertCommentApiDataSource = insertCommentApiDataSource;
        this.insertLoggedUser = insertLoggedUser;
        this.editProfileApiDataSource = editProfileApiDataSource;
        this.getPointVouchersDataSource = getPointVouchersDataSource;
        this.getUserCommentsDataSource = getUserCommentsDataSource;
        this.getUserReservationsDataSource = getUserReservationsDataSource;
        this.getUserAppointmentsDataSource = getUserAppointmentsDataSource;
        this.insertAppointmentDataSource = insertAppointmentDataSource;
        this.insertReservationDataSource = insertReservationDataSource;
        this.getAppIdDataSource = getAppIdDataSource;
        this.authenticateDataSource = authenticateDataSource;
        this.markNotificationAsReadDataSource = markNotificationAsReadDataSource;
        this.setPropertyFilterDataSource = setPropertyFilterDataSource;
        this.getPropertyFilterDataSource = getPropertyFilterDataSource;
        this.getCustomFieldsApiDataSource = getCustomFieldsApiDataSource;
        this.getCustomFieldsDBDataSource = getCustomFieldsDBDataSource;
        this.setCustomFieldValueDataSource = setCustomFieldValueDataSource;
        this.setAppIdDataSource = setAppIdDataSource;
        this.getUserIdDataSource = getUserIdDataSource;
        this.getUserAddressesDataSource = getUserAddressesDataSource;
        this.deleteNotificationDataSource = deleteNotificationDataSource;
        this.createAddressDataSource = createAddressDataSource;
        this.getCompanyLocationsDataSource = getCompanyLocationsDataSource;
        this.registerAnonymousUserApiDataSource = registerAnonymousUserApiDataSource;
        this.getFreeModulesApiDataSource = getFreeModulesApiDataSource;
        this.updateFcmTokenApiDataSource = updateFcmTokenApiDataSource;
    }

    /**
     * The API result is sorted with SortNotificationsImpl and cached before it is passed on.
     * Deleted notification ids from the API are forwarded unchanged. The empty, error and
     * no-connection cases all take the same local path, so the caller's onError or
     * onNoInternetAvailable fires only when the local read reports it. Example: the API returns an
     * empty list and the local store holds three notifications, so the listener receives those
     * three, sorted.
     */
    @Override
    /**
     * {@inheritDoc}
     * Fetches from API first, then from local database if API fails or returns empty.
     */
    public void getNotifications(final User user, final GetNotifications.Listener listener) {
        getNotificationsApiDataSource.getNotifications(user, new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> newNotifications) {
                // An empty API list is treated as no data rather than as a valid empty inbox, so
                // the local store is read instead.
                if (!newNotifications.isEmpty()) {
                    notifications = new SortNotificationsImpl().sort(newNotifications);
                    listener.onSuccess(notifications);
                } else {
                    getNotificationFromDB(listener);
                }
            }

            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
                listener.onDeletedNotificationIds(deletedNotificationIds);
            }

            @Override
            public void onError(Exception exception) {
                getNotificationFromDB(listener);
            }

            @Override
            public void onNoInternetAvailable() {
                getNotificationFromDB(listener);
            }
        });
    }

    /**
     * Reads the local store and replaces the cache with its sorted contents. The caller's user is
     * not passed on; the local source gets a new User. Deleted ids are ignored on this path.
     */
    private void getNotificationFromDB(final GetNotifications.Listener listener) {
        getNotificationsDataSource.getNotifications(new User(), new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {
                UserRepository.this.notifications = new SortNotificationsImpl().sort(notifications);
                // Runs before the listener is called. insertNotification appends the welcome
                // message to the cached list, so the list handed to the listener already contains
                // it.
                createWelcomeNotificationIfCompanyHasWelcomeMessage(
                        getCompany(), notifications);
                listener.onSuccess(UserRepository.this.notifications);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }

            // Deletions are not forwarded from the local read, so this callback does nothing.
            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {

            }
        });
    }

    /**
     * Creates a welcome notification only when the local store returned no notifications and the
     * stored company has a welcome title. The check reads the company again through getCompany(),
     * while the text and title come from the company argument; at the call site both come from the
     * same stored source. The new notification gets the current time and TYPE_TEXT, and no id is
     * set here. insertNotification both caches and stores it.
     */
    private void createWelcomeNotificationIfCompanyHasWelcomeMessage(Company company, List<CNotification> notifications) {
        if (notifications.isEmpty() && getCompany().hasWelcomeTitle()) {
            CNotification cNotification = new CNotification();
            cNotification.setText(company.getWelcomeText());
            cNotification.setTitle(company.getWelcomeTitle());
            cNotification.setDate(System.currentTimeMillis());
            cNotification.setType(CNotification.TYPE_TEXT);
            insertNotification(cNotification);
        }
    }

    /**
     * Linear scan of the cached list. The loop stops at the first id match, so with duplicate ids
     * only the earliest is reported, and the listener gets exactly one callback. Example: the
     * cache holds ids 4, 7, 7. Asking for 7 reports the element at index 1, while asking for 9
     * runs the whole loop and reports an error whose message carries 9.
     */
    @Override
    /**
     * {@inheritDoc}
     * Searches the cached notifications list by ID.
     */
    public void getNotificationById(long notificationId, GetNotificationById.Listener listener) {
        // Ends the loop after a match and keeps the error branch below from also firing for a
        // found item.
        boolean hasFound = false;
        for (int i = 0; i < notifications.size() && !hasFound; i++) {
            CNotification cNotification = notifications.get(i);
            if (cNotification.getId() == notificationId) {
                hasFound = true;
                listener.onSuccess(cNotification);
            }
        }
        if (!hasFound) {
            listener.onError(new Exception("CNotification not found: " + notificationId));
        }
    }

    /**
     * Overload that reads the stored app id synchronously and passes it to the two-argument
     * getDesign.
     */
    public void getDesign(GetDesign.Listener listener) {
        getDesign(getAppId(), listener);
    }

    /**
     * The policy is checked before the cached design, so a dirty policy forces a fetch even when a
     * template is cached. After a fetch, the design is cached under a new timed policy, and a
     * company record is stored under CT.DEFAULT_APP_ID with the design's reservation and booking
     * emails. Errors and no-connection pass straight through, leaving the design as it stood after
     * the dirty check.
     */
    @Override
    /**
     * {@inheritDoc}
     * Uses cached design if available, otherwise fetches it from the data source.
     * Uses {@link TimedCachePolicy} to determine cache validity.
     */
    public void getDesign(final long appId, final GetDesign.Listener listener) {
        // Replacing the design with an empty one makes hasTemplate false below, which routes the
        // call to the data source.
        if (designCachePolicy.isCacheDirty()) {
            design = createEmptyDesign();
        }
        if (design.hasTemplate()) {
            listener.onSuccess(design);
        } else {
            getDesignDataSource.getDesign(appId, new GetDesign.Listener() {
                @Override
                public void onSuccess(Design design) {
                    // A design whose company name is missing or empty gets the placeholder name
                    // before it is cached.
                    if (!design.hasCompanyName() || design.getCompanyName().isEmpty()) {
                        design.setCompanyName("examplecompany");
                    }
                    UserRepository.this.design = design;
                    Company company = new Company();
                    // The stored company carries the default id and the two emails taken from the
                    // design; its other fields keep the values a new Company has.
                    company.setId(CT.DEFAULT_APP_ID);
                    company.setEmailForReservations(design.getCompanyReservationsEmail());
                    company.setEmailForBookings(design.getCompanyBookingsEmail());
                    // A new timed policy is created on every successful fetch, so cache validity
                    // is measured from this fetch.
                    designCachePolicy = new TimedCachePolicy(TimedCachePolicy.TEN_SECONDS);
                    // Stored before the listener is told, so a caller reacting to the design can
                    // already read this company from storage.
                    insertCompanyDataSource.insertCompany(company);
                    listener.onSuccess(UserRepository.this.design);
                }

                @Override
                public void onError(Exception exception) {
                    listener.onError(exception);
                }

                @Override
                public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        }
    }

    /**
     * The template is set explicitly to Design.EMPTY_TEMPLATE, and getDesign treats that value as
     * the state with no design loaded.
     */
    private Design createEmptyDesign() {
        Design design = new Design();
        design.setTemplate(Design.EMPTY_TEMPLATE);
        return design;
    }

    /**
     * A stored company is accepted only when it has both valid coordinates and schedules.
     * Otherwise the API is asked and its answer is stored. An error or no-connection from the
     * stored read is passed on without trying the API. Example: a stored company with schedules
     * but without valid coordinates leads to one API request.
     */
    @Override
    /**
     * {@inheritDoc}
     * Retrieves from SharedPreferences; falls back to API if company data is incomplete.
     */
    public void getCompany(final GetCompany.Listener listener) {
        getCompanySharedPrefDataSource.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                if (company.hasValidCoordinates() && company.hasSchedules()) {
                    listener.onSuccess(company);
                } else {
                    requestCompanyFromApi(listener);
                }
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Stores the API company through insertCompanyDataSource before passing it on. If that company
     * has coordinates and schedules, the next getCompany call can be answered from storage.
     */
    private void requestCompanyFromApi(final GetCompany.Listener listener) {
        getCompanyApiDataSource.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                insertCompanyDataSource.insertCompany(company);
                listener.onSuccess(company);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Synchronous read straight from storage, with none of the completeness checks or API fallback
     * of the listener overload.
     */
    @Override
    public Company getCompany() {
        return getCompanySharedPrefDataSource.getCompany();
    }

    /**
     * Wraps the listener so the result of the store write reaches the caller unchanged.
     */
    @Override
    public void insertCompany(Company company, InsertCompany.Listener listener) {
        insertCompanyDataSource.insertCompany(company, new InsertCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                listener.onSuccess(company);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void insertCompany(Company company) {
        insertCompanyDataSource.insertCompany(company);
    }

    /**
     * Compares the token held by the data source with the one saved on the logged user. If the
     * saved token is non-null and differs, the new token is sent to the API with a null listener,
     * so its outcome is not observed, and the logged user is updated locally. A null saved token
     * skips all of this. Example: saved token A and current token B, so the API gets B, the user
     * is stored with B, and B is returned.
     */
    @Override
    public String getFcmToken() {
        User loggedUser = getLoggedUser();
        String loggedUserToken = loggedUser.getGcmToken();
        String gcmToken = getFcmTokenDataSource.getFcmToken();
        if (loggedUserToken != null && !loggedUserToken.equals(gcmToken)) {
            updateFcmTokenApiDataSource.updateFCMToken(gcmToken, null);
            loggedUser.setGcmToken(gcmToken);
            updateLoggedUser(loggedUser);
        }
        return gcmToken;
    }

    @Override
    public boolean isPushRegistered() {
        return isPushRegisteredDataSource.isPushRegistered();
    }

    /**
     * The local registration is recorded only after the API succeeds, and it stores the user the
     * API returned, not the argument. An API error leaves the local state untouched.
     */
    @Override
    public void registerPush(final User user, final RegisterPush.Listener listener) {
        registerPushApiDataSource.registerPush(user, new RegisterPush.Listener() {
            @Override
            public void onSuccess(User user) {
                registerPushDataSource.registerPush(user, null);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * The local unregistration runs only after the API succeeds, with the user the API returned.
     * An API error leaves the local state as it was.
     */
    @Override
    public void unregisterPush(final User user, final UnregisterPush.Listener listener) {
        unregisterPushApiDataSource.unregisterPush(user, new UnregisterPush.Listener() {
            @Override
            public void onSuccess(User user) {
                unregisterPushDataSource.unregisterPush(user, null);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    @Override
    public String getDeviceId() {
        return getDeviceIdDataSource.getDeviceId();
    }

    /**
     * On success, the server-assigned id and the stored app id are copied onto the request's user,
     * and that user is stored as the logged user. The listener receives the server's user object
     * instead. This step needs request.getUser() to be non-null.
     */
    @Override
    public void registerUser(final RegisterUserRequest request, final RegisterUser.Listener listener) {
        registerUserApiDataSource.registerUser(request, new RegisterUser.Listener() {
            @Override
            public void onSuccess(User user) {
                request.getUser().setId(user.getId());
                request.getUser().setAppId(getAppIdDataSource.getAppId());
                loggedUserFacade.insertLoggedUser(request.getUser());
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Builds a new User for storage from the server's id, email and password, the token and device
     * id from the request, and the stored app id. The listener receives the server's user, not the
     * stored one.
     */
    @Override
    public void registerAnonymousUser(RegisterAnonymousUserRequest request, RegisterAnonymousUser.Listener listener) {
        registerAnonymousUserApiDataSource.registerAnonymousUser(request, new RegisterAnonymousUser.Listener() {
            @Override
            public void onSuccess(User user) {
                User insertedUser = new User();
                insertedUser.setId(user.getId());
                insertedUser.setAppId(getAppIdDataSource.getAppId());
                insertedUser.setEmail(user.getEmail());
                insertedUser.setPassword(user.getPassword());
                insertedUser.setGcmToken(request.getToken());
                insertedUser.setDeviceId(request.getDeviceId());
                loggedUserFacade.insertLoggedUser(insertedUser);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Removes the stored logged user through the facade.
     */
    @Override
    public void delete() {
        loggedUserFacade.delete();
    }

    @Override
    public User getLoggedUser() {
        return loggedUserFacade.getLoggedUser();
    }

    @Override
    public boolean isUserLogged() {
        return loggedUserFacade.isUserLogged();
    }

    @Override
    public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        loggedUserFacade.getLoggedUserAsync(listener);
    }

    /**
     * Appends to the cache before writing to the local store, so getNotificationById can find the
     * item even if the store write fails.
     */
    @Override
    public void insertNotification(CNotification notification) {
        notifications.add(notification);
        insertNotificationDBDataSource.insertNotification(notification);
    }

    /**
     * Same cache-first order as the one-argument overload. The listener reports only the result of
     * the store write.
     */
    @Override
    public void insertNotification(CNotification notification, InsertNotification.Listener listener) {
        notifications.add(notification);
        insertNotificationDBDataSource.insertNotification(notification, new InsertNotification.Listener() {
            @Override
            public void onSuccess(CNotification notification) {
                listener.onSuccess(notification);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Resets only the cached design and leaves the cache policy as it is. The next getDesign call
     * still fetches, because the empty design counts as having no template.
     */
    public void clearDesign() {
        this.design = createEmptyDesign();
    }

    @Override
    public boolean isDesktopEntryCreated() {
        return isDesktopEntryCreatedDataSource.isDesktopEntryCreated();
    }

    @Override
    public void setDesktopEntryCreated(boolean value) {
        isDesktopEntryCreatedDataSource.setDesktopEntryCreated(value);
    }

    @Override
    public void insertLoggedUser(User loggedUser) {
        insertLoggedUser.insertLoggedUser(loggedUser);
    }

    @Override
    public void insertLoggedUserAsync(User loggedUser, InsertLoggedUser.Listener listener) {
        insertLoggedUser.insertLoggedUser(loggedUser);
    }

    @Override
    public void updateLoggedUser(User loggedUser) {
        loggedUserFacade.updateLoggedUser(loggedUser);
    }

    /**
     * Wraps the listener, forwarding the facade's success and error results as they arrive.
     */
    @Override
    public void updateLoggedUserAsync(User loggedUser, UpdateLoggedUser.Listener listener) {
        loggedUserFacade.updateLoggedUserAsync(loggedUser, new UpdateLoggedUser.Listener() {
            @Override
            public void onSuccess(User user) {
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    @Override
    public void insertComment(Comment comment, final InsertComment.Listener listener) {
        insertCommentApiDataSource.insertComment(comment, new InsertComment.Listener() {
            @Override
            public void onSuccess(Comment cmt) {
                listener.onSuccess(cmt);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * On success, the caller's own User object is updated in place with the stored app id and the
     * profile fields from the server, then stored and handed back. The caller therefore sees the
     * changes on the object it passed. Fields not copied here, such as the email and password the
     * caller supplied, keep the caller's values.
     */
    @Override
    public void authenticate(final User user, final Authenticate.Listener listener) {
        authenticateDataSource.authenticate(user, new Authenticate.Listener() {
            @Override
            public void onSuccess(User authenticatedUser) {
                user.setAppId(getAppIdDataSource.getAppId());
                user.setId(authenticatedUser.getId());
                user.setCity(authenticatedUser.getCity());
                user.setProvince(authenticatedUser.getProvince());
                user.setAddress(authenticatedUser.getAddress());
                user.setName(authenticatedUser.getName());
                user.setSurname(authenticatedUser.getSurname());
                user.setZipCode(authenticatedUser.getZipCode());
                user.setImagePath(authenticatedUser.getImagePath());
                loggedUserFacade.insertLoggedUser(user);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Stores the user that was submitted, not updatedUser from the API, through insertLoggedUser,
     * then passes updatedUser to the listener. If the API returns changed fields, the stored copy
     * keeps the submitted values.
     */
    @Override
    public void editProfile(final User user, final EditProfile.Listener listener) {
        editProfileApiDataSource.editProfile(user, new EditProfile.Listener() {
            @Override
            public void onSuccess(User updatedUser) {
                insertLoggedUser.insertLoggedUser(user);
                listener.onSuccess(updatedUser);
            }

            @Override
            public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Wraps the listener and passes the voucher list and totalPoints through unchanged. Nothing is
     * cached.
     */
    @Override
    public void getPointVouchers(User user, GetPointVouchers.Listener listener) {
        getPointVouchersDataSource.getPointVouchers(user, new GetPointVouchers.Listener() {
            @Override
            public void onSuccess(List<PointsVoucher> pointsVouchers, int totalPoints) {
                listener.onSuccess(pointsVouchers, totalPoints);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * This call and the next four hand the caller's listener straight to their data source, so
     * callbacks come directly from that source, with nothing cached or stored here.
     */
    @Override
    public void getUserComments(User user, GetUserComments.Listener listener) {
        getUserCommentsDataSource.getUserComments(user, listener);
    }

    @Override
    public void getUserReservations(User user, GetUserReservations.Listener listener) {
        getUserReservationsDataSource.getUserReservations(user, listener);
    }

    @Override
    public void getUserAppointments(User user, GetUserAppointments.Listener listener) {
        getUserAppointmentsDataSource.getUserAppointments(user, listener);
    }

    @Override
    public void insertAppointment(Appointment appointment, InsertAppointment.Listener listener) {
        insertAppointmentDataSource.insertAppointment(appointment, listener);
    }

    @Override
    public void insertReservation(Reservation reservation, InsertReservation.Listener listener) {
        insertReservationDataSource.insertReservation(reservation, listener);
    }

    /**
     * Synchronous read of the stored app id. getDesign(listener), registerUser,
     * registerAnonymousUser and authenticate also use this value.
     */
    @Override
    public long getAppId() {
        return getAppIdDataSource.getAppId();
    }

    @Override
    public void getAppIdAsync(GetAppId.Listener listener) {
        getAppIdDataSource.getAppIdAsync(listener);
    }

    /**
     * Does not touch the cached notification list. Results from the data source are forwarded as
     * they come.
     */
    @Override
    public void markNotificationAsRead(CNotification cNotification,
                                       MarkNotificationAsRead.Listener listener) {
        markNotificationAsReadDataSource.markNotificationAsRead(cNotification,
                new MarkNotificationAsRead.Listener() {
                    @Override
                    public void onSuccess(CNotification cNotification) {
                        listener.onSuccess(cNotification);
                    }

                    @Override
                    public void onError(Exception exception) {
                        listener.onError(exception);
                    }

                    @Override
                    public void onNoInternetAvailable() {
                        listener.onNoInternetAvailable();
                    }
                });
    }

    /**
     * Filter reads and writes go to separate sources, one for getting and one for setting. Nothing
     * is held in this class between the calls.
     */
    @Override
    public void getPropertyFilter(GetPropertyFilter.Listener listener) {
        getPropertyFilterDataSource.getPropertyFilter(listener);
    }

    @Override
    public PropertyFilter getPropertyFilter() {
        return getPropertyFilterDataSource.getPropertyFilter();
    }

    @Override
    public void setPropertyFilter(PropertyFilter filter) {
        setPropertyFilterDataSource.setPropertyFilter(filter);
    }

    /**
     * The flag chooses one source: false asks the API, true reads the local database. Neither
     * branch falls back to the other, and an API result is not written to the local source here.
     */
    public void getCustomFields(final GetCustomFields.Listener listener, boolean fromLocalDataSource) {
        if (!fromLocalDataSource) {
            getCustomFieldsApiDataSource.getCustomFields(new GetCustomFields.Listener() {
                @Override
                public void onSuccess(List<CustomField> customFields) {
                    listener.onSuccess(customFields);
                }

                @Override
                public void onError(Exception exception) {
                    listener.onError(exception);
                }

                @Override
                public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        } else {
            getCustomFieldsDBDataSource.getCustomFields(new GetCustomFields.Listener() {
                @Override
                public void onSuccess(List<CustomField> customFields) {
                    listener.onSuccess(customFields);
                }

                @Override
                public void onError(Exception exception) {
                    listener.onError(exception);
                }

                @Override
                public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        }
    }

    /**
     * Each of the three overloads passes its value type (String, boolean or int) to the matching
     * data source overload unchanged.
     */
    @Override
    public void setCustomFieldValue(CustomField customField, String value) {
        setCustomFieldValueDataSource.setCustomFieldValue(customField, value);
    }

    @Override
    public void setCustomFieldValue(CustomField customField, boolean value) {
        setCustomFieldValueDataSource.setCustomFieldValue(customField, value);
    }

    @Override
    public void setCustomFieldValue(CustomField customField, int value) {
        setCustomFieldValueDataSource.setCustomFieldValue(customField, value);
    }

    /**
     * Changes the id that getAppId returns, which later design fetches and user storage read.
     */
    @Override
    public void setAppId(long appId) {
        setAppIdDataSource.setAppId(appId);
    }

    @Override
    public void setAppIdAsync(long appId, SetAppId.Listener listener) {
        setAppIdDataSource.setAppIdAsync(appId, listener);
    }

    /**
     * Asks the data source for a user id, writes it onto the passed user, stores that user through
     * updateLoggedUser, and then reports the id. On failure the user object is left unchanged.
     */
    public void requestAndStoreNewUserId(final User user, final GetUserId.Listener listener) {
        getUserIdDataSource.getUserId(user, new GetUserId.Listener() {
            @Override
            public void onSuccess(long userId) {
                user.setId(userId);
                updateLoggedUser(user);
                listener.onSuccess(userId);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Address lookups and creation go straight to their data sources with the caller's listener,
     * and nothing is cached here.
     */
    @Override
    public void getUserAddresses(UserAddressesRequest request, GetUserAddresses.Listener listener) {
        getUserAddressesDataSource.getUserAddresses(request, listener);
    }

    @Override
    public void createAddress(CreateAddressRequest request, CreateAddress.Listener listener) {
        createAddressDataSource.createAddress(request, listener);
    }

    /**
     * Deletes only through the data source. The cached notification list keeps the item, so
     * getNotificationById can still find it until a later getNotifications call replaces the
     * cache.
     */
    @Override
    public void deleteNotification(CNotification cNotification) {
        deleteNotificationDataSource.deleteNotification(cNotification);
    }

    @Override
    public void getCompanyLocations(GetCompanyLocations.Listener listener) {
        getCompanyLocationsDataSource.getCompanyLocations(listener);
    }

    /**
     * Replaces the free module cache with the list returned for this request, then passes that
     * list on. A failure or no connection leaves the previous list in place.
     */
    @Override
    public void getFreeModulesForSection(FreeModulesRequest request, GetFreeModules.Listener listener) {
        getFreeModulesApiDataSource.getFreeModulesForSection(request, new GetFreeModules.Listener() {
            @Override
            public void onSuccess(List<FreeModule> freeModules) {
                UserRepository.this.freeModules = freeModules;
                listener.onSuccess(freeModules);
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Linear scan of the modules from the last section fetched, stopping at the first id match.
     * Example: the cache holds ids 2 and 5, so id 5 reports the second module, while id 6 reports
     * a failure whose message includes 6. Modules from an earlier section are no longer found once
     * another section has been fetched.
     */
    public void getFreeModuleById(long moduleId, GetFreeModuleById.Listener listener) {
        boolean hasFound = false;
        for (int i = 0; i < freeModules.size() && !hasFound; i++) {
            FreeModule freeModule = freeModules.get(i);
            if (freeModule.getId() == moduleId) {
                hasFound = true;
                listener.onSuccess(freeModule);
            }
        }
        if (!hasFound) {
            listener.onFailure(new Exception(String.format("FreeModule not found: %d", moduleId)));
        }
    }
}

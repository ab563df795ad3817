/*
 * A static service locator that lazily builds, caches and hands out one instance of each
 * repository, wiring it to its API, database, shared-preference, device and mock data sources.
 * getUserRepository is the only method that records the application context in appContextRef. It
 * must therefore run before getEventRepository or getNewsRepository, which dereference that field,
 * while the other getters fall back to default ids through getDefaultUser. Cached instances live
 * in static fields until forceClearAllCaches drops them, and the next getter call then builds
 * fresh ones.
 */
package com.valteno.creatuaplicacion.global.di;

import android.content.Context;

import com.valteno.creatuaplicacion.datasource.api.AddPointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.AuthenticateApiImpl;
import com.valteno.creatuaplicacion.datasource.api.CreateAddressApiImpl;
import com.valteno.creatuaplicacion.datasource.api.CreateOrderApiImpl;
import com.valteno.creatuaplicacion.datasource.api.EditProfileApiImpl;
import com.valteno.creatuaplicacion.datasource.api.ExchangePointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetBlogPostsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCompanyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCompanyLocationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCouponsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCustomFieldsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetDesignApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetDocumentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetDocumentsDBImpl;
import com.valteno.creatuaplicacion.datasource.api.GetEventsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetFreeModulesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetGuardsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNewsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNotificationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNumberOfPendingSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOffersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOrderByIdApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPointVouchersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPortagesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductFamiliesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPropertiesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserAddressesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserAppointmentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserIdApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserReservationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertAppointmentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertCommentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertReservationApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertSurveyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.MarkDocumentAsReadApiImpl;
import com.valteno.creatuaplicacion.datasource.api.MarkNotificationAsReadApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterAnonymousUserApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterUserApiImpl;
import com.valteno.creatuaplicacion.datasource.api.SubscribeToEventApiImpl;
import com.valteno.creatuaplicacion.datasource.api.UnregisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.UpdateFCMTokenApiImpl;
import com.valteno.creatuaplicacion.datasource.api.fcm.GetFcmTokenImpl;
import com.valteno.creatuaplicacion.datasource.db.AddToShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.ClearShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteDocumentDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteFromShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetCustomFieldsDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.InsertDocumentDBImpl;
import com.valteno.creatuaplicacion.datasource.db.InsertNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.MarkDocumentAsReadDBImpl;
import com.valteno.creatuaplicacion.datasource.db.SetCustomFieldValueDBImpl;
import com.valteno.creatuaplicacion.datasource.db.UpdateStockInShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.device.GetDeviceIdImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetCouponsMockImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetEventsMockImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetPropertyFilterSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.InsertCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsDesktopEntryCreatedSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsPushRegisteredSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.datasource.sharedpreference.RegisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.SetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.SetPropertyFilterSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.UnregisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.DocumentRepository;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import java.lang.ref.WeakReference;

public class MainModule {

    /**
     * Application context captured on the first getUserRepository call; it is set once and never
     * cleared, not even by forceClearAllCaches, and its being non-null is what switches
     * getDefaultUser from the default ids to the stored app id.
     */
    static WeakReference<Context> appContextRef;

    /**
     * Each repository field here is null until its getter first runs, and again after
     * forceClearAllCaches; once set, it is returned as is, whatever arguments later calls pass.
     */
    static UserRepository userRepository;

    static EventRepository eventRepository;

    static CouponRepository couponRepository;

    static NewsRepository newsRepository;

    static GuardRepository guardRepository;

    static OfferRepository offerRepository;

    static CommentRepository commentRepository;

    static ProductRepository productRepository;

    static PropertyRepository propertyRepository;

    static SurveyRepository surveyRepository;

    static BlogRepository blogRepository;

    static DocumentRepository documentRepository;

    /**
     * Builds the user repository on the first call and returns the cached one afterwards; the
     * context argument is read only on that first call, and later calls ignore it.
     */
    public static UserRepository getUserRepository(Context context) {
        if (userRepository == null) {
            // Storing the application context rather than the caller's context keeps the cache
            // from holding a short-lived component such as an activity; this assignment must come
            // before getDefaultUser so the user gets the stored app id instead of the defaults.
            appContextRef = new WeakReference<>(context.getApplicationContext());
            User user = getDefaultUser();
            // One facade instance is shared: it is passed twice to the constructor and wrapped in
            // weak references for the notification-read, company-location and FCM-token sources,
            // so all of them point at the same object.
            LoggedUserFacade loggedUserFacade = new LoggedUserFacade(appContextRef.get());
            // Arguments are positional, so reordering them swaps data sources without a compile
            // error when types line up; GetDeviceIdImpl and GetAppIdSharedPrefImpl are given the
            // passed context or its application context directly rather than appContextRef.
            userRepository = new UserRepository(
                    new GetNotificationsApiImpl(user),
                    new GetNotificationDBImpl(),
                    new GetDesignApiImpl(),
                    new GetCompanyApiImpl(user),
                    new GetCompanySharedPrefImpl(appContextRef.get()),
                    new InsertCompanySharedPrefImpl(appContextRef.get()),
                    new GetFcmTokenImpl(),
                    new IsPushRegisteredSharedPrefImpl(appContextRef.get()),
                    new RegisterPushSharedPrefImpl(appContextRef.get()),
                    new RegisterPushApiImpl(user),
                    new UnregisterPushSharedPrefImpl(appContextRef.get()),
                    new UnregisterPushApiImpl(user),
                    new GetDeviceIdImpl(context),
                    new RegisterUserApiImpl(),
                    loggedUserFacade,
                    new InsertNotificationDBImpl(),
                    new IsDesktopEntryCreatedSharedPrefImpl(appContextRef.get()),
                    new InsertCommentApiImpl(user),
                    loggedUserFacade,
                    new EditProfileApiImpl(),
                    new GetPointVouchersApiImpl(),
                    new GetUserCommentsApiImpl(),
                    new GetUserReservationsApiImpl(),
                    new GetUserAppointmentsApiImpl(),
                    new InsertAppointmentApiImpl(),
                    new InsertReservationApiImpl(),
                    new GetAppIdSharedPrefImpl(context.getApplicationContext()),
                    new AuthenticateApiImpl(),
                    new MarkNotificationAsReadApiImpl(new WeakReference<>(loggedUserFacade), user.getAppId()),
                    new SetPropertyFilterSharedPrefImpl(appContextRef.get()),
                    new GetPropertyFilterSharedPrefImpl(appContextRef.get()),
                    new GetCustomFieldsApiImpl(user.getAppId()),
                    new GetCustomFieldsDBImpl(),
                    new SetCustomFieldValueDBImpl(),
                    new SetAppIdSharedPrefImpl(appContextRef.get()),
                    new GetUserIdApiImpl(),
                    new GetUserAddressesApiImpl(),
                    new DeleteNotificationDBImpl(),
                    new CreateAddressApiImpl(),
                    new GetCompanyLocationsApiImpl(new WeakReference<>(loggedUserFacade)),
                    new RegisterAnonymousUserApiImpl(),
                    new GetFreeModulesApiImpl(),
                    new UpdateFCMTokenApiImpl(new WeakReference<>(loggedUserFacade)));

        }
        return userRepository;
    }


    /**
     * Precondition: getUserRepository has already run, since the events source is built from
     * appContextRef.get() and appContextRef is null until then.
     */
    public static EventRepository getEventRepository() {
        if (eventRepository == null) {
            eventRepository = new EventRepository(
                    new GetEventsApiImpl(new LoggedUserFacade(appContextRef.get())),
                    new GetEventsMockImpl(),
                    new SubscribeToEventApiImpl());
        }
        return eventRepository;
    }

    public static CouponRepository getCouponRepository() {
        // The user is rebuilt on every call but only reaches the data sources when the repository
        // is first created; a cached repository keeps the sources built with that earlier user, so
        // a later change of stored app id takes effect only after forceClearAllCaches.
        User user = getDefaultUser();
        if (couponRepository == null) {
            couponRepository = new CouponRepository(
                    new GetCouponsApiImpl(user),
                    new GetCouponsMockImpl(),
                    new AddPointsApiImpl(),
                    new ExchangePointsApiImpl());
        }
        return couponRepository;
    }

    public static ProductRepository getProductRepository() {
        User user = getDefaultUser();
        if (productRepository == null) {
            productRepository = new ProductRepository(
                    new GetProductsApiImpl(user),
                    new GetProductFamiliesApiImpl(user),
                    new GetShoppingCartDBImpl(),
                    new AddToShoppingCartDBImpl(),
                    new DeleteFromShoppingCartDBImpl(),
                    new ClearShoppingCartDBImpl(),
                    new CreateOrderApiImpl(),
                    new GetOrderByIdApiImpl(),
                    new GetPortagesApiImpl(),
                    new UpdateStockInShoppingCartDBImpl());
        }
        return productRepository;
    }

    public static PropertyRepository getPropertyRepository() {
        User user = getDefaultUser();
        if (propertyRepository == null) {
            propertyRepository = new PropertyRepository(
                    new GetPropertiesApiImpl(user));
        }
        return propertyRepository;
    }

    /**
     * The weak reference is handed to the surveys source only on first creation; later calls with
     * another reference still return the repository built with the first one.
     */
    public static SurveyRepository getSurveyRepository(WeakReference<GetLoggedUser> getLoggedUserWeakReference) {
        User defaultUser = getDefaultUser();
        if (surveyRepository == null) {
            // Only the pending-count source receives the default user; the surveys source reaches
            // its user through the logged-user reference instead.
            surveyRepository = new SurveyRepository(
                    new GetSurveysApiImpl(getLoggedUserWeakReference),
                    new InsertSurveyApiImpl(),
                    new GetUserSurveysApiImpl(),
                    new GetNumberOfPendingSurveysApiImpl(defaultUser));
        }
        return surveyRepository;
    }

    // Builds a user whose ids come from the stored app id, or the defaults before a context is known
    private static User getDefaultUser() {
        User user = new User();
        // Both the user id and the app id take the same stored app id once a context exists; for
        // example, before getUserRepository runs, id is CT.DEFAULT_USER_ID and app id is
        // CT.DEFAULT_APP_ID, while afterwards both equal what GetAppIdSharedPrefImpl returns, read
        // through a new instance for each field.
        user.setId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_USER_ID);
        user.setAppId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_APP_ID);
        return user;
    }

    public static NewsRepository getNewsRepository() {
        getDefaultUser();
        if (newsRepository == null) {
            // Like getEventRepository, this needs appContextRef to have been set by
            // getUserRepository, because the news source is built from appContextRef.get().
            newsRepository = new NewsRepository(
                    new GetNewsApiImpl(new LoggedUserFacade(appContextRef.get())));
        }
        return newsRepository;
    }

    public static GuardRepository getGuardRepository() {
        User user = getDefaultUser();
        if (guardRepository == null) {
            guardRepository = new GuardRepository(
                    new GetGuardsApiImpl(user));
        }
        return guardRepository;
    }

    public static OfferRepository getOfferRepository() {
        User user = getDefaultUser();
        if (offerRepository == null) {
            offerRepository = new OfferRepository(
                    new GetOffersApiImpl(user));
        }
        return offerRepository;
    }

    public static CommentRepository getCommentRepository() {
        User user = getDefaultUser();
        if (commentRepository == null) {
            commentRepository = new CommentRepository(
                    new GetCommentsApiImpl(user));
        }
        return commentRepository;
    }

    public static BlogRepository getBlogRepository() {
        User user = getDefaultUser();
        if (blogRepository == null) {
            blogRepository = new BlogRepository(
                    new GetBlogPostsApiImpl(user));
        }
        return blogRepository;
    }

    /**
     * mainThread and getLoggedUser are used only when the repository is first built; the
     * logged-user use case is held through a weak reference, so the caller must keep it strongly
     * reachable elsewhere for the mark-as-read source to still find it.
     */
    public static DocumentRepository getDocumentRepository(MainThread mainThread, GetLoggedUser getLoggedUser) {
        if (documentRepository == null) {
            documentRepository = new DocumentRepository(
                    new GetDocumentsApiImpl(),
                    new InsertDocumentDBImpl(mainThread),
                    new DeleteDocumentDBImpl(),
                    new MarkDocumentAsReadApiImpl(new WeakReference<>(getLoggedUser)),
                    new MarkDocumentAsReadDBImpl(),
                    new GetDocumentsDBImpl()
            );
        }
        return documentRepository;
    }

    /**
     * Drops every cached repository so that the next getter call rebuilds it with a freshly built
     * user; appContextRef is left in place, so after clearing, getEventRepository and
     * getNewsRepository still work without a new getUserRepository call and new users still read
     * the stored app id.
     */
    public static void forceClearAllCaches() {
        userRepository = null;
        eventRepository = null;
        couponRepository = null;
        newsRepository = null;
        guardRepository = null;
        offerRepository = null;
        commentRepository = null;
        productRepository = null;
        propertyRepository = null;
        surveyRepository = null;
        blogRepository = null;
        documentRepository = null;
    }
}

/*
 * Holds the app's shared constants as static fields. They cover default app, user and map
 * settings, intent extra keys, and request and result codes for activity calls. They also cover
 * field names, storage folder names, social package names and numeric codes for property options.
 * Nothing here runs on its own; other classes read these values. Changing a string changes the
 * keys or names those classes exchange, and changing a number changes the codes they compare.
 */
package com.valteno.creatuaplicacion.global;

public class CT {

    // Cambiar valores aquí
    public static final String LANDING_PAGE_URL = "http://www.landing.example"; // introduce la url de tu landing o tu webapp mobile
    /**
     * Unlike most constants here, DEFAULT_APP_ID and DEFAULT_USER_ID are not final. Any class can
     * reassign them at runtime, and every later reader sees the new value.
     */
    public static long DEFAULT_APP_ID = 78L; // Change default app ID with your APP ID!
    public static long DEFAULT_USER_ID = 78L; // Change default user ID with a registered in your APP.
    /**
     * Default latitude and longitude in decimal degrees; they are plain doubles with no range
     * check.
     */
    public static final double DEFAULT_LAT = 37.165554;
    public static final double DEFAULT_LON = -3.598305;
    public static final float DEFAULT_ZOOM = 14f;
    /**
     * The unit of this timeout is not stated here; it is a bare int of 30 that each caller
     * interprets.
     */
    public static final int DEFAULT_REQUEST_TIMEOUT = 30;

    public static final String GOOGLE_PLAY_URL = "http://play.google.com/store/apps/details?id=com.valteno.creatuaplicacion";
    public static final String ENDL = "\n";
    public static final String MOCK_GCM = "abc12345";
    /**
     * Extra keys are matched by exact string, so sender and receiver must share these constants.
     * The value here is spelled registerBehavior, unlike the constant's name.
     */
    public static final String EXTRA_REGISTER_BEHAVIOUR = "registerBehavior";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_FREE_MODULE_ID = "freeModuleId";
    public static final String EXTRA_NEWS_ID = "newsId";
    public static final String EXTRA_BLOG_POST_ID = "blogPostId";
    public static final String EXTRA_DOCUMENT_ID = "documentId";
    public static final String EXTRA_EVENT_ID = "eventId";
    public static final String EXTRA_PROPERTY_ID = "propertyId";
    public static final String EXTRA_CLICKED_INDEX = "clicked_index";
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_SHARE = "extraPost";
    public static final String EXTRA_COUPON_ID = "couponId";
    public static final String EXTRA_OFFER_ID = "offerId";
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_IMAGE_OBJECTS = "imageObjects";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_SURVEY_ID = "surveyId";
    public static final String EXTRA_SECTION_ID = "sectionId";
    public static final String EXTRA_GUARD_ID = "guardId";

    /**
     * An intent action string; as with the extras, only its exact value matters.
     */
    public static final String ACTION_TEXT_NOTIFICATION = "pushNotification";

    public static final String ADOBE_READER_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.adobe.reader";

    /************************ Folders and extensions **********************/
    public static final String PDF_FOLDER = "pdf";
    /**
     * PDF_FOLDER is the folder name that App.getPdfDirectory passes to getExternalFilesDir. The
     * file extensions are given without a leading dot.
     */
    public static final String EXTENSION_JPEG = "jpg";
    public static final String EXTENSION_PNG = "png";
    public static final String PICTURES_FOLDER = "media";


    /********************** BEGIN Social networks ********************************/
        /* Packages */
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_WHATSAPP = "com.whatsapp";

        /* Ids */
    public static final String ID_FACEBOOK = "com.facebook.katana";
    /**
     * The ID_ constants repeat the PACKAGE_ values exactly, so the two sets are interchangeable as
     * strings.
     */
    public static final String ID_TWITTER = "com.twitter.android";
    public static final String ID_WHATSAPP = "com.whatsapp";

        /* Id codes */
    public static final int FACEBOOK = 0;
    /**
     * Together with FACEBOOK, these codes run from 0 to 4 with no gaps, so they can index an array
     * of five networks.
     */
    public static final int TWITTER = 1;
    public static final int INSTAGRAM = 2;
    public static final int GOOGLE = 3;
    public static final int YOUTUBE = 4;
    /********************** END Social networks ********************************/

    /****************************************
     ************** FIELDS ******************
     ****************************************/
    public static final String FIELD_PASSWORD = "password";
    /**
     * Field names are matched by exact value. FIELD_EVENT_ID holds postId. FIELD_CATEGORY and
     * FIELD_CATEGORY_ID share the value categoria, so the two cannot be told apart by key.
     */
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_FULL_NAME = "fullname";
    public static final String FIELD_USERNAME = "username";
    public static final String FIELD_FACEBOOK_ID = "facebookid";
    public static final String FIELD_PHONE_NUMBER = "phonenumber";
    public static final String FIELD_EVENT_ID = "postId";
    public static final String FIELD_DEVICE_ID = "deviceId";
    public static final String FIELD_DEVICE_TYPE = "deviceType";
    public static final String FIELD_USER_ENCRYPTED_CODE = "codigoencriptadouser";
    public static final String FIELD_DISTANCE = "distancia";
    public static final String FIELD_IMAGE_ID = "idimagen";
    public static final String FIELD_PRICE = "precio";
    public static final String FIELD_LONGITUDE = "longitud";
    public static final String FIELD_LATITUDE = "latitud";
    public static final String FIELD_ADDRESS_ID = "direccion";
    public static final String FIELD_ENCRYPTED_CODE = "codigoencriptado";
    public static final String FIELD_GCM_TOKEN = "gcmtoken";
    public static final String FIELD_CATEGORY = "categoria";
    public static final String FIELD_CATEGORY_ID = "categoria";
    public static final String FIELD_TITLE = "titulo";
    public static final String FIELD_TEXT = "texto";
    public static final String FIELD_RATIONS = "raciones";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DATE = "dateStr";
    public static final String FIELD_MIN_PRICE = "minimo";
    public static final String FIELD_MAX_PRICE = "maximo";

    /****************************************
     ************** REQUESTS ****************
     ****************************************/
    public static final int REQUEST_CODE_ADD_CUSTOM_PHOTO = 44;
    /**
     * Request codes 43 to 61 are all distinct, including REQUEST_CODE_EVENT_DETAIL, which sits out
     * of numeric order at 43. A new code must not reuse any of these, or two requests become
     * indistinguishable when their results come back.
     */
    public static final int REQUEST_CODE_SELECT_FROM_GALLERY = 45;
    public static final int REQUEST_CODE_EDIT_PHOTO = 46;
    public static final int REQUEST_CODE_DRAW_OVERLAY_PERMISSION = 47;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 48;
    public static final int REQUEST_CODE_SHARE_EVENT = 49;
    public static final int REQUEST_CODE_LOGIN = 50;
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 51;
    public static final int REQUEST_CODE_REGISTER = 52;
    public static final int REQUEST_CODE_EVENT_DETAIL = 43;
    public static final int REQUEST_CODE_EDIT_EVENT = 53;
    public static final int REQUEST_CODE_NEW_ADDRESS = 54;
    public static final int REQUEST_CODE_OFFER_DETAIL = 55;
    public static final int REQUEST_CODE_EVENT_COMMENTS = 56;
    public static final int REQUEST_CODE_MORE_EVENTS = 57;
    public static final int REQUEST_CODE_TAKE_PHOTO_SYSTEM = 58;
    public static final int REQUEST_CODE_SHARE_COMPANY = 59;
    public static final int REQUEST_CODE_PROPERTY_FILTER = 60;
    public static final int REQUEST_CODE_ANSWER_SURVEY = 61;

    /****************************************
     ************** RESULTS *****************
     ****************************************/
    public static final int RESULT_START_OVER = 4;
    /**
     * Custom result codes 4 and 5 stay clear of Activity.RESULT_OK (-1) and RESULT_CANCELED (0),
     * so a caller can tell them apart from the standard outcomes.
     */
    public static final int RESULT_GO_TO_CART = 5;

    /****************************************
     ********** PROPERTY CONSTANTS **********
     ****************************************/
    /** Property Basics Options ***/
    public static final int ELEVATOR = 0;
    /**
     * With ELEVATOR at 0, the basic option codes run 0 to 9 with no gaps. They follow the same
     * order as the boolean amenity keys written by SetPropertyFilterSharedPrefImpl.
     */
    public static final int STORAGE_ROOM = 1;
    public static final int COMMUNITY_PARKING = 2;
    public static final int PRIVATE_PARKING = 3;
    public static final int LAUNDRY = 4; //TODO change name
    public static final int HOME_APPLIANCES = 5; // Electrodomesticos
    public static final int FURNITURE = 6; // Amueblado
    public static final int NO_FURNITURE = 7;
    public static final int HEATING = 8; //TODO change name
    public static final int COOLING = 9; // Aire acondicionado

    /** Property Premium Options ***/
    public static final int COURTYARD = 10;
    /**
     * Premium codes continue from COOLING at 9 through 16, so a code below 10 is basic and a code
     * of 10 or above is premium.
     */
    public static final int BALCONY = 11;
    public static final int COMMUNITY_ZONE = 12;
    public static final int TERRACE = 13;
    public static final int COMMUNITY_POOL = 14;
    public static final int PRIVATE_POOL = 15;
    public static final int GARDEN = 16;

    /**
     * WHITE is not final, so it can be reassigned at runtime; its value uses the #RRGGBB hex form.
     */
    public static String WHITE = "#FFFFFF";
}

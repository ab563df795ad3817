package com.valteno.creatuaplicacion;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valteno.creatuaplicacion.ajegranada";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ajegranada";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.9";
  public static final long APP_ID = 78L;
  public static final String ALT_ROOT = System.getProperty("creatuaplicacion.server", "http://admin.appbuilder.example/peticiones/");
  public static final long APP_OWNER_ID = 78L;
  public static final String DEFAULT_ADDRESS = "";
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_EMAIL = "";
  public static final String DEFAULT_LOCALITY = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_PASSWORD = "";
  public static final String DEFAULT_PROVINCE = "";
  public static final String DEFAULT_SURNAME = "";
  public static final String DEFAULT_TELEPHONE = "";
  public static final String DEFAULT_ZIP = "";
  public static final String IMAGES_ROOT_URL = System.getProperty("creatuaplicacion.server", "http://admin.appbuilder.example/peticiones/");
  public static final String ROOT_URL = System.getProperty("creatuaplicacion.server", "http://admin.appbuilder.example/peticiones/");
  public static final String APP_TITLE = "ajegranada";
}

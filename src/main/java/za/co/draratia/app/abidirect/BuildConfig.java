package za.co.draratia.app.abidirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "za.co.draratia.app.abidirect.horizon.p1";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "horizonP1";
  public static final int VERSION_CODE = 360;
  public static final String VERSION_NAME = "3.6";
  public static final String app_lang = "en";
  public static final String app_prefix = "wsp1";
  public static final String SERVICE_URI = "https://ws.hz.p1.abi-backend.example/abi/abiandroid/abiservice.php";
}

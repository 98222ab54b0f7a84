/*
 * Compile-time build constants: a debug flag, package name, build type, log tag, version code and
 * version name, plus a key string.
 */
package app.config;

public final class AppBuildConfig {

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.game.weightloss.meal.calorie";

  public static final String BUILD_TYPE = "release";

  public static final String APP_TAG = "G_WeightLoss";

  public static final int VERSION_CODE = 103;

  public static final String VERSION_NAME = "1.0.3";
  public static final String SECRET_KEY = "YOUR_API_KEY";
}

package app.config;

/**
 * 通用返回码
 */
public class StatusCodes {

  /**
   * ok
   */
  public static final int STATUS_OK = 0;

  /**
   * 失败
   */
  public static final int STATUS_FAILED = 1;

}

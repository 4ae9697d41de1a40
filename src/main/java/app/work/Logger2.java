/*
 * Process-wide logger created on first use. The default Logcat logger uses threshold 3, which
 * matches android.util.Log.DEBUG, so debug and every higher level pass.
 */
package app.work;

import android.util.Log;

public abstract class Logger2 {
  public static final Object LOCK = new Object();
  /**
   * Volatile so a thread that sees the instance set also sees it fully constructed.
   */
  public static volatile Logger2 instance;

  public static Logger2 getInstance() {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new LogcatLogger(3);
      }
      return instance;
    }
  }

  public abstract void debug(String str, String str2);

  public abstract void error(String str, String str2);

  public abstract void error(String str, String str2, Throwable th);

  public abstract void info(String str, String str2);

  public abstract void warning(String str, String str2);

  /**
   * Prefixes "WM-" and keeps at most the first 20 characters. For example, "InputMerger" becomes
   * "WM-InputMerger", a 25-character name keeps its first 20 characters, and an empty name gives
   * "WM-".
   */
  public static String createTag(String str) {
    int length = str.length();
    return new StringBuilder(length != 0 ? "WM-".concat(length > 20 ? str.substring(0, 20) : str) : new String("WM-")).toString();
  }

  public static final class LogcatLogger extends Logger2 {
    /**
     * Minimum level that is written, using android.util.Log constants: 4 info, 5 warning, 6 error.
     */
    public final int level;

    public LogcatLogger(int level) {
      this.level = level;
    }

    @Override
    public final void debug(String str, String str2) {
      if (this.level <= 3) {
        Log.d(str, str2);
      }
    }

    @Override
    public final void error(String str, String str2) {
      if (this.level <= 6) {
        Log.e(str, str2);
      }
    }

    @Override
    public final void error(String str, String str2, Throwable th) {
      if (this.level <= 6) {
        Log.e(str, str2, th);
      }
    }

    @Override
    public final void info(String str, String str2) {
      if (this.level <= 4) {
        Log.i(str, str2);
      }
    }

    @Override
    public final void warning(String str, String str2) {
      if (this.level <= 5) {
        Log.w(str, str2);
      }
    }
  }
}

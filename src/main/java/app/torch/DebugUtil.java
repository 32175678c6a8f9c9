/*
 * Copies the shared debug switch into a static flag that log checks first.
 */
package app.torch;

import app.core.DebugFlags;

public class DebugUtil {

  public static final boolean debug = DebugFlags.DEBUG;

  public static void log(String info) {
    if (debug) {

    }
  }
}

/*
 * Holds the app-wide debug switch, set off, which the torch logging helper reads.
 */
package app.core;

public final class DebugFlags {

  public static final Boolean DEBUG = false;

}

// Stand-in for Microsoft Clarity, which no allowed registry serves: the session recording that
// the app pauses and resumes. Nothing is recorded here; the stand-in only keeps
// whether recording is paused.
package com.microsoft.clarity;

public final class Clarity {
  private static boolean paused;

  private Clarity() {}

  public static boolean pause() {
    paused = true;
    return true;
  }

  public static boolean resume() {
    paused = false;
    return true;
  }
}

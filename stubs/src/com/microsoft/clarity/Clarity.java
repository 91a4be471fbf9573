// Stand-in for Microsoft Clarity, which no allowed registry serves: the session recording that
// the app pauses and resumes. Nothing is recorded here.
package com.microsoft.clarity;

public final class Clarity {
  private Clarity() {}

  public static boolean pause() {
    return true;
  }

  public static boolean resume() {
    return true;
  }
}

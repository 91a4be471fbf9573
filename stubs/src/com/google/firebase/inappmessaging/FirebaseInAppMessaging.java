// Stand-in for Firebase In-App Messaging, which no registry serves: the entry point that takes the
// app's display component and the app's trigger events. No campaigns are served here, so no event
// leads to a message; the component is kept as the SDK keeps it.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
  private static FirebaseInAppMessaging instance;

  private FirebaseInAppMessagingDisplay displayComponent;

  public static synchronized FirebaseInAppMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseInAppMessaging();
    }
    return instance;
  }

  public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay displayComponent) {
    this.displayComponent = displayComponent;
  }

  public void triggerEvent(String eventName) {
    // No campaign is served for any event, so nothing reaches displayComponent.
  }
}

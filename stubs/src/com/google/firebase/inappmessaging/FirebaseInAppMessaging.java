// Stand-in for Firebase In-App Messaging, which no registry serves: the entry point that takes the
// app's display component and the app's trigger events. Only campaigns added with addCampaign are
// served; the component is kept as the SDK keeps it.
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
    // Only a campaign added below is served; it is shown once, as a campaign limited to one
    // impression is.
    com.google.firebase.inappmessaging.model.InAppMessage message = campaigns.remove(eventName);
    if (message == null || displayComponent == null) return;
    // The callbacks passed to the display component do nothing in this stub, unlike the SDK, whose
    // callbacks record the campaign's impression, click or dismissal.
    displayComponent.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
      public void impressionDetected() {}
      public void messageClicked(com.google.firebase.inappmessaging.model.Action action) {}
      public void messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {}
    });
  }

  private final java.util.Map<String, com.google.firebase.inappmessaging.model.InAppMessage> campaigns = new java.util.HashMap<>();

  /** A campaign as the console would hold it: the message shown on the app's trigger event. */
  public void addCampaign(String eventName, com.google.firebase.inappmessaging.model.InAppMessage message) {
    campaigns.put(eventName, message);
  }
}

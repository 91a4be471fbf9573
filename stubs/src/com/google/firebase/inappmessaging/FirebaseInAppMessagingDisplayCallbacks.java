// Stand-in for Firebase In-App Messaging, which no registry serves: the callbacks a display
// component reports an in-app message's impression, click and dismissal through.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
  /**
   * Only CLICK in this stub; the SDK's dismiss type also has AUTO, SWIPE and UNKNOWN_DISMISS_TYPE.
   */
  enum InAppMessagingDismissType {
    CLICK
  }

  void impressionDetected();

  void messageClicked(Action action);

  void messageDismissed(InAppMessagingDismissType dismissType);
}

// Stand-in for Firebase In-App Messaging, which no registry serves: the base of every in-app
// message, with the key-value data set on its campaign.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
  private final Map<String, String> data;

  protected InAppMessage(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> getData() {
    return data;
  }
}

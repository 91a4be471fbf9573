// Stand-in for Firebase In-App Messaging, which no registry serves: the action of a message's
// button, its link.
package com.google.firebase.inappmessaging.model;

public class Action {
  private final String actionUrl;

  public Action(String actionUrl) {
    this.actionUrl = actionUrl;
  }

  public String getActionUrl() {
    return actionUrl;
  }
}

// Stand-in for Firebase In-App Messaging, which no registry serves: a message button and its
// label.
package com.google.firebase.inappmessaging.model;

public class Button {
  private final Text text;

  public Button(Text text) {
    this.text = text;
  }

  public Text getText() {
    return text;
  }
}

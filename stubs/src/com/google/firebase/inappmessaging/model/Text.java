// Stand-in for Firebase In-App Messaging, which no registry serves: a text of a message with its
// colour.
package com.google.firebase.inappmessaging.model;

public class Text {
  private final String text;
  private final String hexColor;

  public Text(String text, String hexColor) {
    this.text = text;
    this.hexColor = hexColor;
  }

  public String getText() {
    return text;
  }

  public String getHexColor() {
    return hexColor;
  }
}

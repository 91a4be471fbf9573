// Stand-in for Firebase In-App Messaging, which no registry serves: a modal message with its
// body, image and action.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ModalMessage extends InAppMessage {
  private final Text body;
  private final ImageData imageData;
  private final Action action;

  public ModalMessage(Text body, ImageData imageData, Action action, Map<String, String> data) {
    super(data);
    this.body = body;
    this.imageData = imageData;
    this.action = action;
  }

  public Text getBody() {
    return body;
  }

  public ImageData getImageData() {
    return imageData;
  }

  public Action getAction() {
    return action;
  }
}

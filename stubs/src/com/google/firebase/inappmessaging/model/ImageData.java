// Stand-in for Firebase In-App Messaging, which no registry serves: the image of a message, by
// its URL.
package com.google.firebase.inappmessaging.model;

public class ImageData {
  private final String imageUrl;

  public ImageData(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}

// Stand-in for Firebase Remote Config, which no registry serves. The values the console would
// hold are read from remote_config.json on the class path (stubs/data); getString answers the
// fetched and activated value, else the in-app default (an XML defaults map, as the SDK reads
// it), else "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  /** The class-path resource holding the console's values. */
  public static final String VALUES_RESOURCE = "/remote_config.json";

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // The settings are ignored and the task is already complete in this stub; the SDK keeps them,
    // including the minimum fetch interval.
    return Tasks.forResult(null);
  }

  /** Reads a defaults map: defaultsMap > entry > key, value. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Context context = FirebaseApp.getInstance().getApplicationContext();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = parser.getText();
          if ("value".equals(tag)) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            defaults.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(null);
  }

  /** Fetches the console's values and activates them; true when a value came in. */
  public Task<Boolean> fetchAndActivate() {
    try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(VALUES_RESOURCE)) {
      if (in == null) {
        return Tasks.forException(new IllegalStateException("no " + VALUES_RESOURCE));
      }
      JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
        String key = keys.next();
        Object value = values.get(key);
        active.put(key, value instanceof String ? (String) value : value.toString());
      }
      // True whenever the file holds any value, even on a repeat call; the SDK answers false when
      // the fetched values were already active.
      return Tasks.forResult(values.length() > 0);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public String getString(String key) {
    if (active.containsKey(key)) return active.get(key);
    if (defaults.containsKey(key)) return defaults.get(key);
    return "";
  }
}

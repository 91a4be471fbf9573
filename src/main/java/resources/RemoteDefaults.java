/*
 * Exposes one XML resource id; the default values themselves live in that file.
 */
package resources;

/** The in-app defaults of the remote config values. */
public final class RemoteDefaults {
  public static final int defaults = com.prisario.kurashicom.R.xml.remote_config_defaults;
}

/*
 * Holds the binding variable ids that the bindings compare against.
 */
package app;

/** Ids of the binding variables; every layout's model is 6, and 0 stands for all of them. */
public class BR {
  /**
   * The onFieldChange handlers in the bindings mark themselves dirty only for this id.
   */
  public static final int _all = 0;
}

/*
 * Forwards each click to a listener together with a source id fixed when the handler is built, so
 * one listener can serve many views and tell them apart by that id.
 */
package db;

import android.view.View;

/**
 * The click listener of the hand-written bindings: a click on a bound view is handed back to the
 * binding with the id of its source, as generated bindings do.
 */
public final class ClickHandler implements View.OnClickListener {
  public interface ClickListener {
    void _internalCallbackOnClick(int sourceId, View view);
  }

  private final ClickListener listener;
  private final int sourceId;

  public ClickHandler(ClickListener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener._internalCallbackOnClick(sourceId, view);
  }
}

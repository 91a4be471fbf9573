/*
 * Looks up the six card views once by id and keeps them as public fields, so the collection
 * binding reaches them without further lookups. bind checks the ids in a fixed order under the
 * given root. The first id that is not found skips to the error path through the labelled block.
 * There the id being looked up at that moment is turned into its resource name for the exception.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.prisario.kurashicom.R;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Holds the views of the two-card row (item_little_press_card_include), a plain layout included
 * by item_little_press_card_collection: for each card its layout, image and text.
 */
public final class ItemLittlePressCardIncludeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final CustomRatioImage imageFirst;

  @NonNull
  public final CustomTextView viewFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final CustomRatioImage imageSecond;

  @NonNull
  public final CustomTextView viewSecond;

  private ItemLittlePressCardIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull CustomRatioImage imageFirst,
      @NonNull CustomTextView viewFirst, @NonNull LinearLayout layoutSecond,
      @NonNull CustomRatioImage imageSecond, @NonNull CustomTextView viewSecond) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.imageFirst = imageFirst;
    this.viewFirst = viewFirst;
    this.layoutSecond = layoutSecond;
    this.imageSecond = imageSecond;
    this.viewSecond = viewSecond;
  }

  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that was passed to bind.
    return rootView;
  }

  /**
   * Looks up every view under rootView. Throws NullPointerException naming the first view that is
   * missing.
   */
  @NonNull
  public static ItemLittlePressCardIncludeBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Every break leaves this block and falls through to the throw; only the return inside it
    // finishes normally.
    missingId: {
      id = R.id.layoutFirst;
      // findChildViewById searches the descendants of rootView; a view of another type under this
      // id makes the cast throw ClassCastException.
      LinearLayout layoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      CustomRatioImage imageFirst = (CustomRatioImage) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      CustomTextView viewFirst = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      CustomRatioImage imageSecond = (CustomRatioImage) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      CustomTextView viewSecond = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException here.
      return new ItemLittlePressCardIncludeBinding((LinearLayout) rootView, layoutFirst, imageFirst,
          viewFirst, layoutSecond, imageSecond, viewSecond);
    }
    // getResourceName gives the package-qualified name of the id, for example a name ending in
    // id/layoutSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

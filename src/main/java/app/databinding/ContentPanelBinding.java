/*
 * Looks up a fixed set of child views of a ConstraintLayout panel by id and exposes them as final
 * fields. There is no data binding and there are no observers. bind() is the only way to build an
 * instance. It finds each view in turn, and the first required view that is missing stops the
 * lookup and becomes an exception naming that id. icon4 and text9 are the only views allowed to be
 * absent, so only they may be null and callers must check them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.IdRes;

public final class ContentPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon10;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  /**
   * This is null when the layout has no view with this id, because bind() does not require it.
   */
  @Nullable
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final AppCompatImageView icon8;

  @NonNull
  public final AppCompatImageView icon9;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final CustomTextView text1;

  @NonNull
  public final CustomTextView text10;

  @NonNull
  public final CustomTextView text2;

  @NonNull
  public final CustomTextView text3;

  @NonNull
  public final CustomTextView text4;

  @NonNull
  public final CustomTextView text5;

  @NonNull
  public final CustomTextView text6;

  @NonNull
  public final CustomTextView text7;

  @NonNull
  public final CustomTextView text8;

  /**
   * Like icon4, this is null when the layout lacks the id, because bind() looks it up without a
   * check.
   */
  @Nullable
  public final CustomTextView text9;

  /**
   * Required like the other views, but its id comes from the app's R class rather than IdRes.
   */
  @NonNull
  public final CustomTextView beLoggedBtn;

  /**
   * Parameters run icon1 to icon10 in numeric order, which differs from the order the fields are
   * declared, so bind() must pass them in this order.
   */
  private ContentPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @Nullable AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
      @NonNull AppCompatImageView icon6, @NonNull AppCompatImageView icon7,
      @NonNull AppCompatImageView icon8, @NonNull AppCompatImageView icon9,
      @NonNull AppCompatImageView icon10, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8,
      @NonNull CustomTextView text1, @NonNull CustomTextView text2, @NonNull CustomTextView text3,
      @NonNull CustomTextView text4, @NonNull CustomTextView text5, @NonNull CustomTextView text6,
      @NonNull CustomTextView text7, @NonNull CustomTextView text8, @Nullable CustomTextView text9,
      @NonNull CustomTextView text10, @NonNull CustomTextView beLoggedBtn) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.beLoggedBtn = beLoggedBtn;
  }

  /**
   * Returns the root given to bind(), which bind() casts to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each cast throws ClassCastException if a view has the right id but another type, and the root
   * cast at the end throws if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // id always holds the last required id that was looked up, so after a break it names the
    // missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    // Java keeps labels and variables in separate namespaces, so the String named missingId below
    // does not clash with the label.
    missingId: {
      id = IdRes.icon1;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = IdRes.icon2;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = IdRes.icon3;
      AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // Example: if icon1 and icon2 are found but icon3 is not, id is IdRes.icon3 when the break
      // happens, so the message names icon3.
      if (icon3 == null) {
        break missingId;
      }

      // optional view, may be absent from the layout
      AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.icon4);

      // id is not set for icon4, which can never break, so this required check starts by
      // overwriting id.
      id = IdRes.icon5;
      AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = IdRes.icon6;
      AppCompatImageView icon6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = IdRes.icon7;
      AppCompatImageView icon7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = IdRes.icon8;
      AppCompatImageView icon8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = IdRes.icon9;
      AppCompatImageView icon9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = IdRes.icon10;
      AppCompatImageView icon10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      // Dividers are kept as plain View with no cast, so a view of any type with these ids is
      // accepted.
      id = IdRes.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = IdRes.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = IdRes.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = IdRes.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = IdRes.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = IdRes.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = IdRes.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = IdRes.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = IdRes.text1;
      CustomTextView text1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = IdRes.text2;
      CustomTextView text2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = IdRes.text3;
      CustomTextView text3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = IdRes.text4;
      CustomTextView text4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = IdRes.text5;
      CustomTextView text5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = IdRes.text6;
      CustomTextView text6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = IdRes.text7;
      CustomTextView text7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = IdRes.text8;
      CustomTextView text8 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // optional view, may be absent from the layout
      CustomTextView text9 = (CustomTextView) ViewBindings.findChildViewById(rootView, IdRes.text9);

      // text9 is skipped the same way as icon4, and id moves on to the next required view.
      id = IdRes.text10;
      CustomTextView text10 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = com.prisario.kurashicom.R.id.beLoggedBtn;
      CustomTextView beLoggedBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (beLoggedBtn == null) {
        break missingId;
      }

      // This is reached only after every required lookup has succeeded. icon4 and text9 may still
      // be null here.
      return new ContentPanelBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4, icon5,
          icon6, icon7, icon8, icon9, icon10, divider1, divider2, divider3, divider4, divider5,
          divider6, divider7, divider8, text1, text2, text3, text4, text5, text6, text7, text8,
          text9, text10, beLoggedBtn);
    }
    // getResourceName() turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no instance ever exists with a required view
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Holds direct references to the views of R.layout.layout, found by id with no data observation.
 * inflate builds the view tree and passes it to bind. bind looks up the three required children
 * under the root and throws if any is absent. getRoot returns the root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LayoutBinding  {
    @NonNull
    private final ConstraintLayout rootView;
  @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final AppCompatImageView imageView;
    private LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.container = container;
        this.frameContainer = frameContainer;
        this.constraintContainer = constraintContainer;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. Attaching is then done by hand with addView.
        View root = inflater.inflate(R.layout.layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the first
        // view that was not found.
        missingId: {
            // The root itself serves as the container and is not looked up by id.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.constraintContainer;
            ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new LayoutBinding((ConstraintLayout) rootView, container, frameContainer,
                    constraintContainer, imageView);
        }
        // The resource name of the missing id goes into the exception message, for example
        // frameContainer's name when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

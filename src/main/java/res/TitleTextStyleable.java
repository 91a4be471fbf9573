/*
 * Holds styleable attribute arrays and their indexes. An int[] is passed to
 * obtainStyledAttributes, and each int is an index into the TypedArray it returns, so an index
 * only works with its own array.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class TitleTextStyleable {
    private TitleTextStyleable() {
    }

    /**
     * URL is an index into this array. The CustomRatio indexes below are indexes into their own
     * CustomRatio arrays.
     */
    public static final int[] ATTRS = com.prisario.kurashicom.R.styleable.CustomTitleTextView;
    public static final int[] CustomRatioFrameLayout = com.prisario.kurashicom.R.styleable.CustomRatioFrameLayout;
    public static final int CustomRatioFrameLayout_ratio = com.prisario.kurashicom.R.styleable.CustomRatioFrameLayout_ratio;
    public static final int[] CustomRatioImage = com.prisario.kurashicom.R.styleable.CustomRatioImage;
    public static final int CustomRatioImage_has_border = com.prisario.kurashicom.R.styleable.CustomRatioImage_has_border;
    public static final int CustomRatioImage_is_new = com.prisario.kurashicom.R.styleable.CustomRatioImage_is_new;
    public static final int CustomRatioImage_ratio = com.prisario.kurashicom.R.styleable.CustomRatioImage_ratio;
    public static final int URL = com.prisario.kurashicom.R.styleable.CustomTitleTextView_url;
}

package app.databinding;

/**
 * Resource ids that the bindings of this package read as R.IdRes.x, R.LayoutRes.x,
 * R.BindingColorIds.x and R.ColorRes.x; each equals the generated R field.
 */
public final class R {
    private R() {
    }

    public static final class BindingColorIds {
        private BindingColorIds() {
        }

        public static final int bookmark_off = com.prisario.kurashicom.R.drawable.bookmark_off;
        public static final int bookmark_on = com.prisario.kurashicom.R.drawable.bookmark_on;
        public static final int button_background_off = com.prisario.kurashicom.R.drawable.button_background_off;
        public static final int button_background_on = com.prisario.kurashicom.R.drawable.button_background_on;
    }

    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int text_off = com.prisario.kurashicom.R.color.text_off;
        public static final int text_on = com.prisario.kurashicom.R.color.text_on;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int relative_container = com.prisario.kurashicom.R.id.relative_container;
        /** PolicyFragment clicks R.id.viewLicense. */
        public static final int row_four_area = com.prisario.kurashicom.R.id.viewLicense;
        public static final int row_four_divider = com.prisario.kurashicom.R.id.row_four_divider;
        public static final int row_four_icon = com.prisario.kurashicom.R.id.row_four_icon;
        public static final int row_four_text = com.prisario.kurashicom.R.id.row_four_text;
        /** PolicyFragment clicks R.id.viewTerm. */
        public static final int row_one_area = com.prisario.kurashicom.R.id.viewTerm;
        public static final int row_one_divider = com.prisario.kurashicom.R.id.row_one_divider;
        public static final int row_one_icon = com.prisario.kurashicom.R.id.row_one_icon;
        public static final int row_one_text = com.prisario.kurashicom.R.id.row_one_text;
        /** PolicyFragment clicks R.id.viewPrivacy. */
        public static final int row_three_area = com.prisario.kurashicom.R.id.viewPrivacy;
        public static final int row_three_divider = com.prisario.kurashicom.R.id.row_three_divider;
        public static final int row_three_icon = com.prisario.kurashicom.R.id.row_three_icon;
        public static final int row_three_text = com.prisario.kurashicom.R.id.row_three_text;
        /** PolicyFragment clicks R.id.viewLaw. */
        public static final int row_two_area = com.prisario.kurashicom.R.id.viewLaw;
        public static final int row_two_divider = com.prisario.kurashicom.R.id.row_two_divider;
        public static final int row_two_icon = com.prisario.kurashicom.R.id.row_two_icon;
        public static final int row_two_text = com.prisario.kurashicom.R.id.row_two_text;
        public static final int title_text = com.prisario.kurashicom.R.id.title_text;
        public static final int top_bar = com.prisario.kurashicom.R.id.top_bar;
        public static final int web_view = com.prisario.kurashicom.R.id.web_view;
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int empty_view_in_list = com.prisario.kurashicom.R.layout.empty_view_in_list;
        public static final int item_list_include = com.prisario.kurashicom.R.layout.item_list_include;
    }
}

package ru.telbevia.utils;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_black = 2131099736;
        public static final int color_white_primary = 2131099751;

        private color() {
        }
    }

    public static final class drawable {
        public static final int negative = 2131232365;
        public static final int posivite = 2131232382;

        private drawable() {
        }
    }

    public static final class id {
        public static final int icon_toast = 2131363196;
        public static final int relativeLayout_toast = 2131364184;
        public static final int text_toast = 2131364790;

        private id() {
        }
    }

    public static final class layout {
        public static final int toast_layout_positive = 2131559262;

        private layout() {
        }
    }

    public static final class string {
        public static final int please_wait = 2131953076;

        private string() {
        }
    }

    public static final class style {
        public static final int CianDialogMobile = 2132017587;
        public static final int CianDialogTitle = 2132017588;
        public static final int MyAlertDialogStyle = 2132017951;

        private style() {
        }
    }
}

package com.zalrelio.api;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int rect_121212_10 = 2131165484;
        private drawable() {
        }
    }

    public static final class id {
        public static int tv_content = 2131231362;
        private id() {
        }
    }

    public static final class layout {
        public static int layout_toast = 2131427415;
        private layout() {
        }
    }

}

package com.example.jcenterlibrary;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = 2131099771;
        public static final int left = 2131099832;
        public static final int none = 2131099881;
        public static final int right = 2131099947;
        public static final int title = 2131099974;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131296272;
    }
}

package ru.evtatia.sdk.core_api;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 0x7f060022;

        public static int purple_200 = 0x7f060317;

        public static int purple_500 = 0x7f060318;

        public static int purple_700 = 0x7f060319;

        public static int teal_200 = 0x7f06037b;

        public static int teal_700 = 0x7f06037c;

        public static int white = 0x7f060381;

        private color() {
        }
    }

    public static final class string {
        /**
         * Название приложения
         */
        public static int app_name = 0x7f13001e;

        private string() {
        }
    }
}

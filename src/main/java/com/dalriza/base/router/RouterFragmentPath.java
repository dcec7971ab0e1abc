/*
 * Holds the route path strings for fragment pages, one nested class per section. Each path is a
 * private group prefix plus a page segment; for example, More.PAGER_MORE is "/more/More". The
 * "/home", "/user" and "/exercise" prefixes are also used by RouterActivityPath.
 */
package com.dalriza.base.router;

/**
 * 阿里巴巴路由常量类
 */
public class RouterFragmentPath {


    public static class Home {
        private final static String HOME = "/home";

        public final static String PAGER_HOME = HOME + "/Home";
    }

    public static class Community {
        private final static String COMMUNITY = "/community";

        public final static String PAGER_COMMUNITY = COMMUNITY + "/Community";
    }

    public static class More {
        private final static String MORE = "/more";

        public final static String PAGER_MORE = MORE + "/More";
    }

    public static class Recode {
        /**
         * The prefix field shares its class's name and holds "/reocde", so PAGER_RECODE resolves
         * to "/reocde/Reocde".
         */
        private final static String Recode = "/reocde";

        public final static String PAGER_RECODE = Recode + "/Reocde";
        public final static String PAGER_PERSONAL_FILE = Recode + "/personalFile";
    }

    public static class Exercise {
        private final static String Exercise = "/exercise";

        public final static String PAGER_EXERCISE = Exercise + "/Exercise";
    }

    public static class Shopping {
        private final static String Shopping = "/shopping";

        public final static String PAGER_SHOPPING = Shopping + "/Shopping";
    }

    public static class User {
        private final static String USER = "/user";

        public final static String PAGER_USER = USER + "/User";
    }

}

/*
 * Holds the string route paths for activity pages, grouped into nested classes by feature. Every
 * path is a group prefix plus a page segment, so Main.PAGER_MAIN evaluates to "/main/Main". The
 * fields are compile-time constants, so each concatenation is folded into a literal and copied
 * into calling classes; changing a value takes effect only after those callers are recompiled. The
 * prefixes in Main through PersonalNote are private, while those from LeaveMessage onward are
 * public.
 */
package com.dalriza.base.router;

/**
 * 阿里巴巴路由常量活动page类
 */
public class RouterActivityPath {
    /**
     * 主要
     */
    public static class Main {
        private final static String MAIN = "/main";

        public final static String PAGER_MAIN = MAIN + "/Main";
    }

    /**
     * 登陆
     */
    public static class Login {
        private final static String LOGIN = "/login";

        /**
         * Login.PAGER_MAIN reuses the name PAGER_MAIN like several other groups but resolves to
         * "/login/Login", so always qualify it with its nested class.
         */
        public final static String PAGER_MAIN = LOGIN + "/Login";
    }

    /**
     * 用户相关
     */
    public static class User {
        private final static String USER = "/user";

        /**
         * All User pages share the "/user" prefix; for example, PAGER_RING is "/user/ring".
         */
        public final static String PAGER_MY_COMPLAINT = USER + "/complaint";

        public final static String PAGER_RING = USER + "/ring";

        public final static String PAGER_USER_TEST = USER + "/test";

        public final static String PAGER_ADDRESS_BOOK = USER + "/addressBook";
        public final static String PAGER_ADDRESS_ADD = USER + "/addressAdd";

        public final static String RELATIVE_ADD_MAIN = USER + "/addRelative";

        public final static String RELATIVE_MAIN = USER + "/relative";

        public final static String USER_EDUCATION_PRESCRIPTIONS = USER + "/educationPrescriptions";
        public final static String USER_MY_DOCTOR = USER + "/myDoctor";

        public final static String USER_DETAIL_EDUCATION_PRESCRIPTIONS = USER + "/detailEducationPrescriptions";
    }

    /**
     * 锻炼
     */
    public static class Exercise {
        private final static String EXERCISE = "/exercise";
        public final static String EXERCISE_MAIN = EXERCISE + "/main";
    }

    /**
     * 计划
     */
    public static class Plan {
        private final static String PLAN = "/plan";
        /**
         * The Plan page constant is named PAGER_MAIN, but its segment is "/addPlan", giving
         * "/plan/addPlan".
         */
        public final static String PAGER_MAIN = PLAN + "/addPlan";
    }

    /**
     * 随访记录
     */
    public static class FollowRecord {
        private final static String MAIN = "/follow";

        /**
         * Every FollowRecord path starts with "/follow", not "/followRecord"; for example,
         * PAGER_ADD_HIGHT_BLOOD_FOLLOW is "/follow/addHighBlood".
         */
        public final static String PAGER_MAIN = MAIN + "/followRecord";

        public final static String PAGER_ADD_DIABETES_FOLLOW = MAIN + "/addDiabetesFollow";
        public final static String PAGER_ADD_HIGHT_BLOOD_FOLLOW = MAIN + "/addHighBlood";

        public final static String PAGER_ADD_FOLLOW = MAIN + "/addFollow";

        public final static String PAGER_TARGET = MAIN + "/targetFollowRecord";
    }

    /**
     * 个人记录
     */
    public static class PersonalNote {
        private final static String MAIN = "/note";
        public final static String PAGER_MAIN = MAIN + "/Note";
    }

    /**
     * 留言
     */
    public static class LeaveMessage {
        public final static String MAIN = "/message";

        /**
         * LeaveMessage and PushMessage both end in "/Message" but differ by prefix, giving
         * "/message/Message" and "/systemMessage/Message".
         */
        public final static String PAGER_MAIN = MAIN + "/Message";
    }

    /**
     * 系统通知
     */
    public static class PushMessage {
        public final static String MAIN = "/systemMessage";

        public final static String PAGER_MAIN = MAIN + "/Message";

        public final static String PAGER_CHAT = MAIN + "/Chat";
    }

    /**
     * web界面
     */
    public static class Web {
        public final static String MAIN = "/web";

        public final static String PAGER_MAIN = MAIN + "/Web";

        public final static String PAGE_X5_WEB = MAIN + "/X5Web";
    }

    /**
     * 档案
     */
    public static class Archive {
        public final static String MAIN = "/archive";

        public final static String PAGER_MAIN = MAIN + "/Archive";


        /**
         * Resolves to "/archive/personalFile", which is distinct from
         * RouterFragmentPath.Recode.PAGER_PERSONAL_FILE under the "/reocde" prefix.
         */
        public final static String PAGER_PERSONAL_FILE = MAIN + "/personalFile";


        //我的档案
        public final static String PAGER_HEALTHY_MAIN = MAIN + "/HealthyArchive";
        /**
         * PAGER_FILING resolves to "/archive/filling".
         */
        public final static String PAGER_FILING = MAIN + "/filling";
        public final static String PAGER_FILING_PAST_HISTORY = MAIN + "/pastHistory";
        public final static String PAGER_FILING_ADD_PAST_HISTORY = MAIN + "/addPastHistory";
        public final static String PAGER_FILING_ARCHIVES_FAMILY = MAIN + "/archivesFamily";
    }

    /**
     * 设备测量部分界面
     */
    public static class Device {
        public final static String MAIN = "/device";

        public final static String PAGER_MAIN = MAIN + "/Device";

        public final static String PAGER_INSPECTION = MAIN + "/Inspection";
        /**
         * PAGER_INSPECTION_DETAIL resolves to "/device/Detial", with no "Inspection" in its
         * segment.
         */
        public final static String PAGER_INSPECTION_DETAIL = MAIN + "/Detial";

        public final static String PAGER_INSPECTION_BLOOD = MAIN + "/booldInspection";
        public final static String PAGER_INSPECTION_ALICN_BLOOD = MAIN + "/booldAlicnInspection";


        public final static String PAGER_INSPECTION_BLOOD_RESULT = MAIN + "/booldInspectionResult";
        public final static String PAGER_INSPECTION_CREATE_RECORD = MAIN + "/createRecord";
        public final static String PAGER_INSPECTION_DEVICE_EXCEPTION = MAIN + "/deviceException";
        public final static String PAGER_INSPECTION_REFERENCE = MAIN + "/InspectionReference";
        public final static String PAGER_INSPECTION_DAILY = MAIN + "/dailyInspection";
        public final static String PAGER_INSPECTION_24_HOUR = MAIN + "/hourInspection";
    }

    /**
     * Ecg
     */
    public static class Ecg {
        public final static String MAIN = "/ecg";

        public final static String PAGER_MAIN = MAIN + "/Ecg";
    }


    /**
     * 首页搜索
     */
    public static class Home {

        public final static String MAIN = "/home";

        /**
         * This class shares the "/home" prefix with RouterFragmentPath.Home, whose fragment path
         * is "/home/Home"; PAGER_SCAN here is "/home/Scan".
         */
        public final static String PAGER_SCAN = MAIN + "/Scan";
        public final static String PAGER_SEARCH = MAIN + "/Search";
    }


    /**
     * 等待
     */
    public static class Wait {
        public final static String MAIN = "/wait";

        /**
         * The prefix and the segment are the same, giving "/wait/wait".
         */
        public final static String PAGER_MAIN = MAIN + "/wait";
    }


    /**
     * 基础
     */
    public static class Base {
        public final static String MAIN = "/base";

        /**
         * Ends in "/Scan" like Home.PAGER_SCAN but sits under "/base", so the two paths are
         * "/base/Scan" and "/home/Scan".
         */
        public final static String PAGER_MAIN = MAIN + "/Scan";
    }


    /**
     * 测试
     */
    public static class Test {
        /**
         * Test defines only its prefix and no page path.
         */
        public final static String MAIN = "/test";
    }
}

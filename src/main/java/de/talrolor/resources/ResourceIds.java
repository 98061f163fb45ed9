/*
 * Holds integer identifiers for text entries, grouped under the nested StringIds class, with no
 * methods and no state that changes after class initialization. Other code reads these fields as
 * lookup keys. Most fields are compile-time constants, so javac copies their values into every
 * class that reads them. The NCMQ_SRV_CTRL fields other than the INDOOR one are blank finals set
 * in a static initializer, so reading them goes through StringIds at run time and first triggers
 * its initialization. Across the class, values rise in the ASCII order of the field names, and no
 * two fields share a value.
 */
package de.talrolor.resources;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the compiler supplies a public
 * no-argument one; the class has no instance members, so an instance would carry nothing.
 */
public final class ResourceIds {

    /**
     * Static nested class, so its fields are read as ResourceIds.StringIds.NAME without an
     * enclosing instance. Because it is final, every id lives here and nowhere in a subtype.
     */
    public final static class StringIds {

        /**
         * The seven s-prefixed ids run from 2131493161 to 2131493167, one apart. They sit after
         * the lowercase place_autocomplete ids because the digit '1' sorts before the letters in
         * ASCII. Each field here has a constant initializer, so a changed value only reaches
         * callers once those callers are recompiled.
         */
        public final static int s1 = 2131493161;
        public final static int s2 = 2131493162;
        public final static int s3 = 2131493163;
        public final static int s4 = 2131493164;
        public final static int s5 = 2131493165;
        public final static int s6 = 2131493166;
        public final static int s7 = 2131493167;

        /**
         * The FXA_ group spans 2131492866 to 2131492989, and each following name adds one.
         * Uppercase letters sort before '_' in ASCII, so FXA_APPLBASE_* precedes FXA_APP_*: 'L' is
         * 76 and '_' is 95. Inserting a field in the middle of this run would shift every later
         * value if the ascending order is to be kept.
         */
        public final static int FXA_APPLBASE_CONFIG_SUBTL = 2131492866;
        public final static int FXA_APPLBASE_CONFIG_TIT = 2131492867;
        public final static int FXA_APPLBASE_DEBUG = 2131492868;
        public final static int FXA_APPLBASE_FAQ_TIT = 2131492869;
        public final static int FXA_APPLBASE_FLOG_FLAG = 2131492870;
        public final static int FXA_APPLBASE_FLOG_FLUSH = 2131492871;
        public final static int FXA_APPLBASE_FLOG_NAME = 2131492872;
        public final static int FXA_APPLBASE_FRMTTIME = 2131492873;
        public final static int FXA_APPLBASE_FRMTTMDT = 2131492874;
        public final static int FXA_APPLBASE_KEY = 2131492875;
        public final static int FXA_APPLBASE_LOG_LEVEL = 2131492876;
        public final static int FXA_APP_EXIT_HINT = 2131492877;
        public final static int FXA_APP_INIT_FILESYS_ERR = 2131492878;
        public final static int FXA_APP_UPDATE_MSG = 2131492879;
        public final static int FXA_APP_UPDATE_TIT = 2131492880;
        public final static int FXA_CNF_FILE_CRD = 2131492881;
        public final static int FXA_CNF_FILE_NEX = 2131492882;
        public final static int FXA_CNF_NUM_LIM = 2131492883;
        public final static int FXA_CNF_STR_EMP = 2131492884;
        public final static int FXA_CNF_STR_REG = 2131492885;
        public final static int FXA_CONFIG_TOPBAR_DEFAULT_TTP = 2131492886;
        public final static int FXA_DB_UPDATE_MSG = 2131492887;
        public final static int FXA_DB_UPDATE_TIT = 2131492888;
        public final static int FXA_DLG_ABOUT_HDR = 2131492889;
        public final static int FXA_DLG_ABOUT_SUBTL = 2131492890;
        public final static int FXA_DLG_ABOUT_TIT = 2131492891;
        public final static int FXA_DLG_ABOUT_TXT = 2131492892;
        public final static int FXA_DLG_ABOUT_VERS_TXT = 2131492893;
        public final static int FXA_DLG_CONFIRM_EXT_ASK_HIDE_NEXT = 2131492894;
        public final static int FXA_DLG_CONFIRM_EXT_ASK_SHOW_NEXT = 2131492895;
        public final static int FXA_DLG_CONFIRM_EXT_CONTINUE = 2131492896;
        public final static int FXA_DLG_CONFIRM_EXT_MSG_HIDE_NEXT = 2131492897;
        public final static int FXA_DLG_CONFIRM_EXT_MSG_SHOW_NEXT = 2131492898;
        public final static int FXA_DLG_FILE_BTN_OPEN = 2131492899;
        public final static int FXA_DLG_FILE_BTN_SAVE = 2131492900;
        public final static int FXA_DLG_FILE_ERR_READ_DIR = 2131492901;
        public final static int FXA_DLG_FILE_MSG_OVWRT = 2131492902;
        public final static int FXA_DLG_FILE_NAME_TXT = 2131492903;
        public final static int FXA_DLG_FILE_NO_DATA_TXT = 2131492904;
        public final static int FXA_DLG_FILE_OPEN_TIT = 2131492905;
        public final static int FXA_DLG_FILE_PATH_TIT = 2131492906;
        public final static int FXA_DLG_FILE_SAVE_TIT = 2131492907;
        public final static int FXA_DUMMY_TEXT = 2131492908;
        public final static int FXA_DUMMY_TITLE = 2131492909;
        public final static int FXA_EMPTY = 2131492910;
        /**
         * The FXA_ERR_ ids, 2131492911 to 2131492931, are consecutive and ordered by name.
         * FXA_ERR_FILEEXPORT (2131492919) comes before FXA_ERR_FILEEXT (2131492920) because 'P'
         * sorts before 'T'.
         */
        public final static int FXA_ERR_ARG = 2131492911;
        public final static int FXA_ERR_BUFFSZ = 2131492912;
        public final static int FXA_ERR_CERTLOAD = 2131492913;
        public final static int FXA_ERR_CONFIG_TOKEN = 2131492914;
        public final static int FXA_ERR_CONFIG_VALUE = 2131492915;
        public final static int FXA_ERR_DATAFORMAT = 2131492916;
        public final static int FXA_ERR_EXECCMD = 2131492917;
        public final static int FXA_ERR_FILECREAT = 2131492918;
        public final static int FXA_ERR_FILEEXPORT = 2131492919;
        public final static int FXA_ERR_FILEEXT = 2131492920;
        public final static int FXA_ERR_FILEFRMT = 2131492921;
        public final static int FXA_ERR_FILELOAD = 2131492922;
        public final static int FXA_ERR_FILEOPEN = 2131492923;
        public final static int FXA_ERR_FILESAVE = 2131492924;
        public final static int FXA_ERR_FILESAVETYPE = 2131492925;
        public final static int FXA_ERR_FILESUPPORT = 2131492926;
        public final static int FXA_ERR_FILEWRITE = 2131492927;
        public final static int FXA_ERR_INTERRUPTED = 2131492928;
        public final static int FXA_ERR_MALLOC = 2131492929;
        public final static int FXA_ERR_THROWABLE = 2131492930;
        public final static int FXA_ERR_UNKNOWNERROR = 2131492931;
        public final static int FXA_FRMT_DUR_DAY_EXT = 2131492932;
        public final static int FXA_FRMT_DUR_HOU_EXT = 2131492933;
        public final static int FXA_FRMT_DUR_MIN_EXT = 2131492934;
        public final static int FXA_FRMT_DUR_MIN_INT = 2131492935;
        public final static int FXA_FRMT_DUR_MS_INT = 2131492936;
        public final static int FXA_FRMT_DUR_SEC_FLT = 2131492937;
        public final static int FXA_FRMT_DUR_SEC_INT = 2131492938;
        /**
         * These six log-level ids follow the alphabetical order of their names, not a severity
         * ranking. For example, FXA_LOG_CRITICAL is 2131492939 and FXA_LOG_DEBUG is 2131492940, so
         * comparing two of these ids says nothing about which level is more severe.
         */
        public final static int FXA_LOG_CRITICAL = 2131492939;
        public final static int FXA_LOG_DEBUG = 2131492940;
        public final static int FXA_LOG_ERROR = 2131492941;
        public final static int FXA_LOG_INFO = 2131492942;
        public final static int FXA_LOG_NONE = 2131492943;
        public final static int FXA_LOG_WARNING = 2131492944;
        public final static int FXA_MENU_DRAWER_CLOSE = 2131492945;
        public final static int FXA_MENU_DRAWER_OPEN = 2131492946;
        public final static int FXA_MSG_BTN_AGAIN = 2131492947;
        public final static int FXA_MSG_BTN_CANCEL = 2131492948;
        public final static int FXA_MSG_BTN_CLOSE = 2131492949;
        public final static int FXA_MSG_BTN_CONTINUE = 2131492950;
        public final static int FXA_MSG_BTN_EXIT = 2131492951;
        public final static int FXA_MSG_BTN_MENU = 2131492952;
        public final static int FXA_MSG_BTN_NO = 2131492953;
        public final static int FXA_MSG_BTN_OK = 2131492954;
        public final static int FXA_MSG_BTN_YES = 2131492955;
        public final static int FXA_MSG_CNF_TITLE = 2131492956;
        public final static int FXA_MSG_FLOG_FAPP = 2131492957;
        public final static int FXA_MSG_FLOG_FDEFAPP = 2131492958;
        public final static int FXA_MSG_FLOG_FILE = 2131492959;
        public final static int FXA_MSG_FLOG_INIT = 2131492960;
        public final static int FXA_MSG_TITLE_ERROR = 2131492961;
        public final static int FXA_MSG_TITLE_INFO = 2131492962;
        public final static int FXA_MSG_TITLE_NOTICE = 2131492963;
        public final static int FXA_MSG_TITLE_SYSTEM = 2131492964;
        public final static int FXA_MSG_TITLE_WARN = 2131492965;
        public final static int FXA_NET_DLD_ERROR = 2131492966;
        public final static int FXA_NET_DLD_INIT = 2131492967;
        public final static int FXA_NET_DNS_RES = 2131492968;
        public final static int FXA_NET_MUA = 2131492969;
        public final static int FXA_NET_REACHABLE = 2131492970;
        public final static int FXA_NET_SOC_READ = 2131492971;
        public final static int FXA_NET_SOC_REATO = 2131492972;
        public final static int FXA_NET_SOC_WRITE = 2131492973;
        public final static int FXA_NET_SOC_WRTTO = 2131492974;
        public final static int FXA_NET_UA = 2131492975;
        public final static int FXA_NET_UPL_ERROR = 2131492976;
        public final static int FXA_NET_UPL_FILE = 2131492977;
        public final static int FXA_NET_UPL_INIT = 2131492978;
        public final static int FXA_NET_UPL_RESP = 2131492979;
        public final static int FXA_NET_URL_FRMT = 2131492980;
        public final static int FXA_PARSE_BOOL = 2131492981;
        public final static int FXA_PARSE_COLOR = 2131492982;
        public final static int FXA_PARSE_ENUM = 2131492983;
        public final static int FXA_PARSE_ENUMI = 2131492984;
        public final static int FXA_PARSE_FLOAT = 2131492985;
        public final static int FXA_PARSE_ICON = 2131492986;
        public final static int FXA_PARSE_IMAGE = 2131492987;
        public final static int FXA_PARSE_INT = 2131492988;
        public final static int FXA_PARSE_TIME = 2131492989;

        /**
         * Lowercase names sort after every uppercase name in ASCII, so this group's values,
         * 2131493141 to 2131493155, are all higher than any FXA_ or NCMQ_ value. Within the group
         * the order is still alphabetical: update_title (2131493153) precedes updating_text
         * (2131493154) because 'e' sorts before 'i'.
         */
        public final static int common_google_play_services_enable_button = 2131493141;
        public final static int common_google_play_services_enable_text = 2131493142;
        public final static int common_google_play_services_enable_title = 2131493143;
        public final static int common_google_play_services_install_button = 2131493144;
        public final static int common_google_play_services_install_text = 2131493145;
        public final static int common_google_play_services_install_title = 2131493146;
        public final static int common_google_play_services_notification_channel_name = 2131493147;
        public final static int common_google_play_services_notification_ticker = 2131493148;
        public final static int common_google_play_services_unknown_issue = 2131493149;
        public final static int common_google_play_services_unsupported_text = 2131493150;
        public final static int common_google_play_services_update_button = 2131493151;
        public final static int common_google_play_services_update_text = 2131493152;
        public final static int common_google_play_services_update_title = 2131493153;
        public final static int common_google_play_services_updating_text = 2131493154;
        public final static int common_google_play_services_wear_update_text = 2131493155;

        public final static int common_open_on_phone = 2131493156;
        public final static int common_signin_button_text = 2131493157;
        public final static int common_signin_button_text_long = 2131493158;
        public final static int place_autocomplete_clear_button = 2131493159;
        public final static int place_autocomplete_search_hint = 2131493160;
        /**
         * At 2131493169 this is the largest value in the class, and it keeps the ascending order
         * after s7 (2131493167).
         */
        public final static int status_bar_notification_info_overflow = 2131493169;

        /**
         * Declared without an initializer, so these are blank finals. The static block must assign
         * each one exactly once, or the class does not compile. Because they are not constant
         * variables, javac does not inline them, and they cannot serve as case labels in a switch.
         */
        public final static int NCMQ_SRV_CTRL_PARAM_ACTIVE;
        public final static int NCMQ_SRV_CTRL_PARAM_CONFIG;
        public final static int NCMQ_SRV_CTRL_PARAM_HOLD_DAYS;
        /**
         * Unlike its neighbours, this one has an inline constant initializer, so it is a
         * compile-time constant. The static block therefore leaves it alone, since a second
         * assignment to a final field would be rejected. Its value, 2131493006, fills the slot
         * between HOLD_DAYS (2131493005) and KEY (2131493007).
         */
        public final static int NCMQ_SRV_CTRL_PARAM_INDOOR = 2131493006;
        public final static int NCMQ_SRV_CTRL_PARAM_KEY;
        public final static int NCMQ_SRV_CTRL_PARAM_LOCSRV;
        public final static int NCMQ_SRV_CTRL_PARAM_LOG_TABLE;
        public final static int NCMQ_SRV_CTRL_PARAM_ONLINE;
        public final static int NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_MOTION_MS;
        public final static int NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_STILL_MS;
        public final static int NCMQ_SRV_CTRL_PARAM_UPLOAD;

        /**
         * Also blank finals, given values in the static block below. The INT_ names sort before
         * PARAM_ names ('I' comes before 'P'), so this group takes the lower values, 2131492996 to
         * 2131493002.
         */
        public final static int NCMQ_SRV_CTRL_INT_AD_UUID_TM;
        public final static int NCMQ_SRV_CTRL_INT_AD_UUID_VAL;
        public final static int NCMQ_SRV_CTRL_INT_BEEP_FLAG;
        public final static int NCMQ_SRV_CTRL_INT_CONFIG_BLOCK;
        public final static int NCMQ_SRV_CTRL_INT_CONFIG_LOAD;
        public final static int NCMQ_SRV_CTRL_INT_SEND_DISFILE;
        public final static int NCMQ_SRV_CTRL_INT_SEND_RESULT;

        static {
            // Runs once, when StringIds is initialized, which happens before any code can read
            // these fields. The assignments follow name order, so each value is one more than the
            // one before. For example, AD_UUID_TM gets 2131492996 and AD_UUID_VAL gets 2131492997.
            NCMQ_SRV_CTRL_INT_AD_UUID_TM = 2131492996;
            NCMQ_SRV_CTRL_INT_AD_UUID_VAL = 2131492997;
            NCMQ_SRV_CTRL_INT_BEEP_FLAG = 2131492998;
            NCMQ_SRV_CTRL_INT_CONFIG_BLOCK = 2131492999;
            NCMQ_SRV_CTRL_INT_CONFIG_LOAD = 2131493000;
            NCMQ_SRV_CTRL_INT_SEND_DISFILE = 2131493001;
            NCMQ_SRV_CTRL_INT_SEND_RESULT = 2131493002;
            // The PARAM_ assignments continue straight on from the INT_ ones: SEND_RESULT ends at
            // 2131493002, and ACTIVE takes 2131493003.
            NCMQ_SRV_CTRL_PARAM_ACTIVE = 2131493003;
            NCMQ_SRV_CTRL_PARAM_CONFIG = 2131493004;
            NCMQ_SRV_CTRL_PARAM_HOLD_DAYS = 2131493005;
            // The numbering jumps from 2131493005 to 2131493007 here because 2131493006 already
            // belongs to NCMQ_SRV_CTRL_PARAM_INDOOR through its own initializer.
            NCMQ_SRV_CTRL_PARAM_KEY = 2131493007;
            NCMQ_SRV_CTRL_PARAM_LOCSRV = 2131493008;
            NCMQ_SRV_CTRL_PARAM_LOG_TABLE = 2131493009;
            NCMQ_SRV_CTRL_PARAM_ONLINE = 2131493010;
            NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_MOTION_MS = 2131493011;
            NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_STILL_MS = 2131493012;
            // This last assignment, 2131493013, closes the NCMQ_ run. Every blank final declared
            // above has now been assigned exactly once, which the compiler requires for a final
            // static field.
            NCMQ_SRV_CTRL_PARAM_UPLOAD = 2131493013;
        }

    }

}

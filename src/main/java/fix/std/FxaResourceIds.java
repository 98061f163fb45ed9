/*
 * Gives the Android resource ids of the R class in this package a second name, sorted into nested
 * classes for layouts, view ids, drawables, strings, styles and styleable attributes. Each field
 * is set straight from the R field of the same name, so FxaResourceIds.LayoutIds.fxa_dlg_about and
 * R.layout.fxa_dlg_about hold the same int. R is named without an import, so it resolves to the R
 * class in fix.std. Every member is static and nothing here runs logic, so no instance and no call
 * order is needed; the only shared mutable data are the two styleable arrays.
 */
package fix.std;

/**
 * <p>Resource ids of the FXA library, grouped by resource type.</p>
 */
public final class FxaResourceIds {


    // LISTCAT : Layout
    public static final class LayoutIds {
      /**
       * Layout ids are what Activity.setContentView or LayoutInflater.inflate take. Each constant
       * holds exactly the int of its R.layout twin, so either reference inflates the same file.
       */
      public static final int fxa_act_frgmt_md = R.layout.fxa_act_frgmt_md;

	/**
	 * Names run in ASCII order across the whole block, blank line or not, which keeps each block
	 * easy to check line by line against the generated R.
	 */
	public static final int fxa_dlg_about = R.layout.fxa_dlg_about;
	public static final int fxa_dlg_confirm_ext = R.layout.fxa_dlg_confirm_ext;
	public static final int fxa_dlg_file = R.layout.fxa_dlg_file;
	public static final int fxa_dlg_file_row = R.layout.fxa_dlg_file_row;
	public static final int fxa_dlg_titlebar_noicon = R.layout.fxa_dlg_titlebar_noicon;
	public static final int fxa_menu_drawer_row = R.layout.fxa_menu_drawer_row;
	public static final int fxa_simple_list = R.layout.fxa_simple_list;
      /**
       * This holds for every field in the file. If an R field is a compile-time constant, the
       * field copied from it is one too, and javac inlines the value into every caller, so new ids
       * in R need the callers rebuilt as well. Otherwise the value is read once, when the nested
       * class is first initialized.
       */
      public static final int fxa_ui_layout_drw_act = R.layout.fxa_ui_layout_drw_act;
      public static final int fxa_ui_layout_tab_host = R.layout.fxa_ui_layout_tab_host;
	/**
	 * Renaming or deleting a layout resource removes its R.layout field, and then the line that
	 * copies it stops compiling, so a resource and its entry here must change together.
	 */
	public static final int fxa_view_list_files = R.layout.fxa_view_list_files;
    } // LayoutIds //


    // LISTCAT : ViewIds
    public static final class ViewIds {
      /**
       * View ids are looked up with findViewById on an activity or on a view inflated from one of
       * the layouts above. Many share a layout's prefix, such as fxa_act_frgmt_md_ or
       * fxa_dlg_about_, but that is only a naming match; nothing in this class ties an id to one
       * layout.
       */
      public static final int fxa_act_drw_mDrwContent = R.id.fxa_act_drw_mDrwContent;
      public static final int fxa_act_drw_mDrwLayout = R.id.fxa_act_drw_mDrwLayout;
      public static final int fxa_act_drw_mDrwLeft = R.id.fxa_act_drw_mDrwLeft;
      /**
       * Android view ids are not scoped per layout, so findViewById returns the first matching
       * view in the hierarchy it searches. Distinct names such as fxa_act_frgmt_md_mLayRoot and
       * fxa_dlg_about_mLayRoot keep the root views of different screens apart.
       */
      public static final int fxa_act_frgmt_md_mFrmDetails = R.id.fxa_act_frgmt_md_mFrmDetails;
      public static final int fxa_act_frgmt_md_mLayRoot = R.id.fxa_act_frgmt_md_mLayRoot;
      public static final int fxa_act_frgmt_md_mViewContent = R.id.fxa_act_frgmt_md_mViewContent;

      /**
       * Within the about-dialog group ASCII order still rules, which is why mLayBotton sits
       * between mImgHdr and mLayRoot.
       */
      public static final int fxa_dlg_about_mImgHdr = R.id.fxa_dlg_about_mImgHdr;
      public static final int fxa_dlg_about_mLayBotton = R.id.fxa_dlg_about_mLayBotton;
      public static final int fxa_dlg_about_mLayRoot = R.id.fxa_dlg_about_mLayRoot;
      public static final int fxa_dlg_about_mLayTop = R.id.fxa_dlg_about_mLayTop;
      public static final int fxa_dlg_about_mTxtHdr = R.id.fxa_dlg_about_mTxtHdr;
      public static final int fxa_dlg_about_mTxtText = R.id.fxa_dlg_about_mTxtText;
      public static final int fxa_dlg_about_mTxtVers = R.id.fxa_dlg_about_mTxtVers;
      public static final int fxa_dlg_about_mTxtVersNum = R.id.fxa_dlg_about_mTxtVersNum;
	/**
	 * mRowIcon and mRowText carry the fxa_dlg_file prefix, yet LayoutIds also has its own
	 * fxa_dlg_file_row entry. The id name alone does not tell which layout declares a view, so the
	 * lookup must run on the right inflated root.
	 */
	public static final int fxa_dlg_file_mBtnCancel = R.id.fxa_dlg_file_mBtnCancel;
	public static final int fxa_dlg_file_mBtnSave = R.id.fxa_dlg_file_mBtnSave;
	public static final int fxa_dlg_file_mEdtNewFile = R.id.fxa_dlg_file_mEdtNewFile;
	public static final int fxa_dlg_file_mLayBottom = R.id.fxa_dlg_file_mLayBottom;
	public static final int fxa_dlg_file_mLayRoot = R.id.fxa_dlg_file_mLayRoot;
	public static final int fxa_dlg_file_mList = R.id.fxa_dlg_file_mList;
	public static final int fxa_dlg_file_mRowIcon = R.id.fxa_dlg_file_mRowIcon;
	public static final int fxa_dlg_file_mRowText = R.id.fxa_dlg_file_mRowText;
	public static final int fxa_dlg_file_mTxtNewFile = R.id.fxa_dlg_file_mTxtNewFile;
	public static final int fxa_dlg_file_mTxtPath = R.id.fxa_dlg_file_mTxtPath;
      /**
       * fxa_dlg_title has no layout-specific middle part, so more than one layout may declare it.
       * A lookup with it has to start from the intended dialog's view to reach that dialog's
       * title.
       */
      public static final int fxa_dlg_title = R.id.fxa_dlg_title;
      public static final int fxa_drawer_mIcon = R.id.fxa_drawer_mIcon;
      public static final int fxa_drawer_mText = R.id.fxa_drawer_mText;
      public static final int fxa_drawer_mTitle = R.id.fxa_drawer_mTitle;
	public static final int fxa_list_mList = R.id.fxa_list_mList;
	public static final int fxa_list_mTitle = R.id.fxa_list_mTitle;
	/**
	 * The fxa_mbox_ext_ ids have no LayoutIds entry with the same prefix. They sit here only by
	 * name order.
	 */
	public static final int fxa_mbox_ext_mCbxAgain = R.id.fxa_mbox_ext_mCbxAgain;
	public static final int fxa_mbox_ext_mLayRoot = R.id.fxa_mbox_ext_mLayRoot;
	public static final int fxa_mbox_ext_mMsgView = R.id.fxa_mbox_ext_mMsgView;
	public static final int fxa_mbox_ext_mTxtCont = R.id.fxa_mbox_ext_mTxtCont;
	public static final int fxa_mbox_ext_mTxtMsg = R.id.fxa_mbox_ext_mTxtMsg;
      /**
       * ASCII puts uppercase before lowercase: at the first difference 'V' sorts before 's', so
       * mTabViewPager comes ahead of mTabs.
       */
      public static final int fxa_tab_mTabViewPager = R.id.fxa_tab_mTabViewPager;
      public static final int fxa_tab_mTabs = R.id.fxa_tab_mTabs;
	/**
	 * list_files_inflate is the only view id without the fxa_ prefix, so it sorts last. The Java
	 * field must still match the R.id name exactly.
	 */
	public static final int list_files_inflate = R.id.list_files_inflate;
    } // ViewIds //


    // LISTCAT : DrawableIds
    public static final class DrawableIds {
      /**
       * Drawable ids are passed to calls such as Resources.getDrawable, ImageView.setImageResource
       * or MenuItem.setIcon. Holding the int loads nothing; the drawable is decoded only when one
       * of those calls runs.
       */
      public static final int fxa_drw_list_bg = R.drawable.fxa_drw_list_bg;
      public static final int fxa_drw_ratingbar_small = R.drawable.fxa_drw_ratingbar_small;
      public static final int fxa_drw_ratingbar_small_empty = R.drawable.fxa_drw_ratingbar_small_empty;
      public static final int fxa_drw_ratingbar_small_filled = R.drawable.fxa_drw_ratingbar_small_filled;
      public static final int fxa_drw_tab_indicator = R.drawable.fxa_drw_tab_indicator;
      /**
       * The holo_dark and holo_light entries come in pairs, one id for each variant. This class
       * only stores both ints; choosing between them is up to the caller.
       */
      public static final int fxa_find_next_holo_dark = R.drawable.fxa_find_next_holo_dark;
      public static final int fxa_find_next_holo_light = R.drawable.fxa_find_next_holo_light;
      public static final int fxa_find_previous_holo_dark = R.drawable.fxa_find_previous_holo_dark;
      public static final int fxa_find_previous_holo_light = R.drawable.fxa_find_previous_holo_light;
      /**
       * The fxa_icn_ entries form one ASCII-sorted run, so the fxa_icn_file_ ids stay together and
       * fxa_icn_sys_ follows fxa_icn_recycler.
       */
      public static final int fxa_icn_add = R.drawable.fxa_icn_add;
      public static final int fxa_icn_db_clear = R.drawable.fxa_icn_db_clear;
      public static final int fxa_icn_delete = R.drawable.fxa_icn_delete;
      public static final int fxa_icn_down = R.drawable.fxa_icn_down;
      public static final int fxa_icn_drawer_lollipop = R.drawable.fxa_icn_drawer_lollipop;
      public static final int fxa_icn_exec_start = R.drawable.fxa_icn_exec_start;
      public static final int fxa_icn_exec_stop = R.drawable.fxa_icn_exec_stop;
      public static final int fxa_icn_exit = R.drawable.fxa_icn_exit;
      public static final int fxa_icn_file_load = R.drawable.fxa_icn_file_load;
      public static final int fxa_icn_file_new = R.drawable.fxa_icn_file_new;
      public static final int fxa_icn_file_open = R.drawable.fxa_icn_file_open;
      public static final int fxa_icn_file_save = R.drawable.fxa_icn_file_save;
      public static final int fxa_icn_file_save_as = R.drawable.fxa_icn_file_save_as;
      public static final int fxa_icn_left_right = R.drawable.fxa_icn_left_right;
      public static final int fxa_icn_menu_drawer = R.drawable.fxa_icn_menu_drawer;
      public static final int fxa_icn_menu_drawer_shadow = R.drawable.fxa_icn_menu_drawer_shadow;
      public static final int fxa_icn_move_down = R.drawable.fxa_icn_move_down;
      public static final int fxa_icn_move_up = R.drawable.fxa_icn_move_up;
      public static final int fxa_icn_pin_sys_nw_cell = R.drawable.fxa_icn_pin_sys_nw_cell;
      public static final int fxa_icn_pin_sys_nw_mix = R.drawable.fxa_icn_pin_sys_nw_mix;
      public static final int fxa_icn_pin_sys_nw_wifi = R.drawable.fxa_icn_pin_sys_nw_wifi;
      public static final int fxa_icn_recycler = R.drawable.fxa_icn_recycler;
      public static final int fxa_icn_sys_file = R.drawable.fxa_icn_sys_file;
      public static final int fxa_icn_sys_folder = R.drawable.fxa_icn_sys_folder;
      public static final int fxa_icn_sys_gps = R.drawable.fxa_icn_sys_gps;
      /**
       * Every fxa_icns_ name follows all fxa_icn_ names because '_' sorts before 's'.
       * fxa_icn_sys_gps and fxa_icns_sys_gps are separate resources with separate ids. Since both
       * are plain ints, swapping one for the other, or for an id of another resource type, still
       * compiles, and the mistake shows only at run time.
       */
      public static final int fxa_icns_sys_gps = R.drawable.fxa_icns_sys_gps;
      public static final int fxa_icns_sys_nw_cell = R.drawable.fxa_icns_sys_nw_cell;
      public static final int fxa_icns_sys_nw_mix = R.drawable.fxa_icns_sys_nw_mix;
      public static final int fxa_icns_sys_nw_wifi = R.drawable.fxa_icns_sys_nw_wifi;
      public static final int fxa_img_gauge_center = R.drawable.fxa_img_gauge_center;
      public static final int fxa_menu_share_holo_dark = R.drawable.fxa_menu_share_holo_dark;
      public static final int fxa_menu_share_holo_light = R.drawable.fxa_menu_share_holo_light;
      /**
       * fxa_ratingbar_small_off/on sit apart from fxa_drw_ratingbar_small_empty/filled purely
       * because of name order. Each of the four is its own drawable id.
       */
      public static final int fxa_ratingbar_small_off = R.drawable.fxa_ratingbar_small_off;
      public static final int fxa_ratingbar_small_on = R.drawable.fxa_ratingbar_small_on;
    } // DrawableIds //


    // LISTCAT : LISTCAT_String
    public static final class StringIds {
      /**
       * String ids are resolved with Context.getString or Resources.getString. The text lives in
       * the string resources and can differ per locale, while the id here stays the same.
       */
      public static final int FXA_APPLBASE_CONFIG_SUBTL = R.string.FXA_APPLBASE_CONFIG_SUBTL;
      public static final int FXA_APPLBASE_CONFIG_TIT = R.string.FXA_APPLBASE_CONFIG_TIT;
      public static final int FXA_APPLBASE_DEBUG = R.string.FXA_APPLBASE_DEBUG;
      public static final int FXA_APPLBASE_FAQ_TIT = R.string.FXA_APPLBASE_FAQ_TIT;
      public static final int FXA_APPLBASE_FLOG_FLAG = R.string.FXA_APPLBASE_FLOG_FLAG;
      public static final int FXA_APPLBASE_FLOG_FLUSH = R.string.FXA_APPLBASE_FLOG_FLUSH;
      public static final int FXA_APPLBASE_FLOG_NAME = R.string.FXA_APPLBASE_FLOG_NAME;
      /**
       * When a resource's text has placeholders, an id from this block goes to getString(id,
       * args...). Whether a string takes arguments is set by the resource text and not by anything
       * in this class. A missing argument therefore fails only at run time, inside the formatter.
       */
      public static final int FXA_APPLBASE_FRMTTIME = R.string.FXA_APPLBASE_FRMTTIME;
      public static final int FXA_APPLBASE_FRMTTMDT = R.string.FXA_APPLBASE_FRMTTMDT;
      public static final int FXA_APPLBASE_KEY = R.string.FXA_APPLBASE_KEY;
      public static final int FXA_APPLBASE_LOG_LEVEL = R.string.FXA_APPLBASE_LOG_LEVEL;
      /**
       * FXA_APP_ entries follow every FXA_APPLBASE_ entry because 'L' sorts before '_' in ASCII.
       * New names should go into the block by the same rule.
       */
      public static final int FXA_APP_EXIT_HINT = R.string.FXA_APP_EXIT_HINT;
      public static final int FXA_APP_INIT_FILESYS_ERR = R.string.FXA_APP_INIT_FILESYS_ERR;
      public static final int FXA_APP_UPDATE_MSG = R.string.FXA_APP_UPDATE_MSG;
      public static final int FXA_APP_UPDATE_TIT = R.string.FXA_APP_UPDATE_TIT;
      public static final int FXA_CNF_FILE_CRD = R.string.FXA_CNF_FILE_CRD;
      public static final int FXA_CNF_FILE_NEX = R.string.FXA_CNF_FILE_NEX;
      public static final int FXA_CNF_NUM_LIM = R.string.FXA_CNF_NUM_LIM;
      public static final int FXA_CNF_STR_EMP = R.string.FXA_CNF_STR_EMP;
      public static final int FXA_CNF_STR_REG = R.string.FXA_CNF_STR_REG;
      public static final int FXA_CONFIG_TOPBAR_DEFAULT_TTP = R.string.FXA_CONFIG_TOPBAR_DEFAULT_TTP;
      public static final int FXA_DB_UPDATE_MSG = R.string.FXA_DB_UPDATE_MSG;
      public static final int FXA_DB_UPDATE_TIT = R.string.FXA_DB_UPDATE_TIT;
      /**
       * The FXA_DLG_ABOUT_ strings match the about-dialog view ids and the fxa_dlg_about layout by
       * name only. Each is a separate resource, and putting the text into a view is the caller's
       * job.
       */
      public static final int FXA_DLG_ABOUT_HDR = R.string.FXA_DLG_ABOUT_HDR;
      public static final int FXA_DLG_ABOUT_SUBTL = R.string.FXA_DLG_ABOUT_SUBTL;
      public static final int FXA_DLG_ABOUT_TIT = R.string.FXA_DLG_ABOUT_TIT;
      public static final int FXA_DLG_ABOUT_TXT = R.string.FXA_DLG_ABOUT_TXT;
      public static final int FXA_DLG_ABOUT_VERS_TXT = R.string.FXA_DLG_ABOUT_VERS_TXT;
      /**
       * HIDE_NEXT and SHOW_NEXT are separate ids for each pair. No method here picks between them,
       * so the caller chooses the id before calling getString.
       */
      public static final int FXA_DLG_CONFIRM_EXT_ASK_HIDE_NEXT = R.string.FXA_DLG_CONFIRM_EXT_ASK_HIDE_NEXT;
      public static final int FXA_DLG_CONFIRM_EXT_ASK_SHOW_NEXT = R.string.FXA_DLG_CONFIRM_EXT_ASK_SHOW_NEXT;
      public static final int FXA_DLG_CONFIRM_EXT_CONTINUE = R.string.FXA_DLG_CONFIRM_EXT_CONTINUE;
      public static final int FXA_DLG_CONFIRM_EXT_MSG_HIDE_NEXT = R.string.FXA_DLG_CONFIRM_EXT_MSG_HIDE_NEXT;
      public static final int FXA_DLG_CONFIRM_EXT_MSG_SHOW_NEXT = R.string.FXA_DLG_CONFIRM_EXT_MSG_SHOW_NEXT;
      public static final int FXA_DLG_FILE_BTN_OPEN = R.string.FXA_DLG_FILE_BTN_OPEN;
      public static final int FXA_DLG_FILE_BTN_SAVE = R.string.FXA_DLG_FILE_BTN_SAVE;
      public static final int FXA_DLG_FILE_ERR_READ_DIR = R.string.FXA_DLG_FILE_ERR_READ_DIR;
      public static final int FXA_DLG_FILE_MSG_OVWRT = R.string.FXA_DLG_FILE_MSG_OVWRT;
      public static final int FXA_DLG_FILE_NAME_TXT = R.string.FXA_DLG_FILE_NAME_TXT;
      public static final int FXA_DLG_FILE_NO_DATA_TXT = R.string.FXA_DLG_FILE_NO_DATA_TXT;
      public static final int FXA_DLG_FILE_OPEN_TIT = R.string.FXA_DLG_FILE_OPEN_TIT;
      public static final int FXA_DLG_FILE_PATH_TIT = R.string.FXA_DLG_FILE_PATH_TIT;
      public static final int FXA_DLG_FILE_SAVE_TIT = R.string.FXA_DLG_FILE_SAVE_TIT;
      public static final int FXA_DUMMY_TEXT = R.string.FXA_DUMMY_TEXT;
      public static final int FXA_DUMMY_TITLE = R.string.FXA_DUMMY_TITLE;
      public static final int FXA_EMPTY = R.string.FXA_EMPTY;
      /**
       * The FXA_ERR_ block follows ASCII order, so FXA_ERR_FILECREAT through FXA_ERR_FILEWRITE
       * form one run of names. The ids themselves are assigned by the resource tool and need not
       * be contiguous or follow this order, so code must never step from one id to another by
       * arithmetic.
       */
      public static final int FXA_ERR_ARG = R.string.FXA_ERR_ARG;
      public static final int FXA_ERR_BUFFSZ = R.string.FXA_ERR_BUFFSZ;
      public static final int FXA_ERR_CERTLOAD = R.string.FXA_ERR_CERTLOAD;
      public static final int FXA_ERR_CONFIG_TOKEN = R.string.FXA_ERR_CONFIG_TOKEN;
      public static final int FXA_ERR_CONFIG_VALUE = R.string.FXA_ERR_CONFIG_VALUE;
      public static final int FXA_ERR_DATAFORMAT = R.string.FXA_ERR_DATAFORMAT;
      public static final int FXA_ERR_EXECCMD = R.string.FXA_ERR_EXECCMD;
      public static final int FXA_ERR_FILECREAT = R.string.FXA_ERR_FILECREAT;
      public static final int FXA_ERR_FILEEXPORT = R.string.FXA_ERR_FILEEXPORT;
      public static final int FXA_ERR_FILEEXT = R.string.FXA_ERR_FILEEXT;
      public static final int FXA_ERR_FILEFRMT = R.string.FXA_ERR_FILEFRMT;
      public static final int FXA_ERR_FILELOAD = R.string.FXA_ERR_FILELOAD;
      public static final int FXA_ERR_FILEOPEN = R.string.FXA_ERR_FILEOPEN;
      public static final int FXA_ERR_FILESAVE = R.string.FXA_ERR_FILESAVE;
      public static final int FXA_ERR_FILESAVETYPE = R.string.FXA_ERR_FILESAVETYPE;
      public static final int FXA_ERR_FILESUPPORT = R.string.FXA_ERR_FILESUPPORT;
      public static final int FXA_ERR_FILEWRITE = R.string.FXA_ERR_FILEWRITE;
      public static final int FXA_ERR_INTERRUPTED = R.string.FXA_ERR_INTERRUPTED;
      public static final int FXA_ERR_MALLOC = R.string.FXA_ERR_MALLOC;
      public static final int FXA_ERR_THROWABLE = R.string.FXA_ERR_THROWABLE;
      public static final int FXA_ERR_UNKNOWNERROR = R.string.FXA_ERR_UNKNOWNERROR;
      /**
       * The seven FXA_FRMT_DUR_ entries are independent string ids. Any choice among them is made
       * outside this class.
       */
      public static final int FXA_FRMT_DUR_DAY_EXT = R.string.FXA_FRMT_DUR_DAY_EXT;
      public static final int FXA_FRMT_DUR_HOU_EXT = R.string.FXA_FRMT_DUR_HOU_EXT;
      public static final int FXA_FRMT_DUR_MIN_EXT = R.string.FXA_FRMT_DUR_MIN_EXT;
      public static final int FXA_FRMT_DUR_MIN_INT = R.string.FXA_FRMT_DUR_MIN_INT;
      public static final int FXA_FRMT_DUR_MS_INT = R.string.FXA_FRMT_DUR_MS_INT;
      public static final int FXA_FRMT_DUR_SEC_FLT = R.string.FXA_FRMT_DUR_SEC_FLT;
      public static final int FXA_FRMT_DUR_SEC_INT = R.string.FXA_FRMT_DUR_SEC_INT;
      /**
       * The six FXA_LOG_ entries are plain string ids. This class defines no ordering or mapping
       * for them, so any such mapping kept elsewhere must be updated by hand when one is added or
       * removed.
       */
      public static final int FXA_LOG_CRITICAL = R.string.FXA_LOG_CRITICAL;
      public static final int FXA_LOG_DEBUG = R.string.FXA_LOG_DEBUG;
      public static final int FXA_LOG_ERROR = R.string.FXA_LOG_ERROR;
      public static final int FXA_LOG_INFO = R.string.FXA_LOG_INFO;
      public static final int FXA_LOG_NONE = R.string.FXA_LOG_NONE;
      public static final int FXA_LOG_WARNING = R.string.FXA_LOG_WARNING;
      public static final int FXA_MENU_DRAWER_CLOSE = R.string.FXA_MENU_DRAWER_CLOSE;
      public static final int FXA_MENU_DRAWER_OPEN = R.string.FXA_MENU_DRAWER_OPEN;
      public static final int FXA_MSG_BTN_AGAIN = R.string.FXA_MSG_BTN_AGAIN;
      public static final int FXA_MSG_BTN_CANCEL = R.string.FXA_MSG_BTN_CANCEL;
      public static final int FXA_MSG_BTN_CLOSE = R.string.FXA_MSG_BTN_CLOSE;
      public static final int FXA_MSG_BTN_CONTINUE = R.string.FXA_MSG_BTN_CONTINUE;
      public static final int FXA_MSG_BTN_EXIT = R.string.FXA_MSG_BTN_EXIT;
      public static final int FXA_MSG_BTN_MENU = R.string.FXA_MSG_BTN_MENU;
      public static final int FXA_MSG_BTN_NO = R.string.FXA_MSG_BTN_NO;
      public static final int FXA_MSG_BTN_OK = R.string.FXA_MSG_BTN_OK;
      public static final int FXA_MSG_BTN_YES = R.string.FXA_MSG_BTN_YES;
      public static final int FXA_MSG_CNF_TITLE = R.string.FXA_MSG_CNF_TITLE;
      public static final int FXA_MSG_FLOG_FAPP = R.string.FXA_MSG_FLOG_FAPP;
      public static final int FXA_MSG_FLOG_FDEFAPP = R.string.FXA_MSG_FLOG_FDEFAPP;
      public static final int FXA_MSG_FLOG_FILE = R.string.FXA_MSG_FLOG_FILE;
      public static final int FXA_MSG_FLOG_INIT = R.string.FXA_MSG_FLOG_INIT;
      public static final int FXA_MSG_TITLE_ERROR = R.string.FXA_MSG_TITLE_ERROR;
      public static final int FXA_MSG_TITLE_INFO = R.string.FXA_MSG_TITLE_INFO;
      public static final int FXA_MSG_TITLE_NOTICE = R.string.FXA_MSG_TITLE_NOTICE;
      public static final int FXA_MSG_TITLE_SYSTEM = R.string.FXA_MSG_TITLE_SYSTEM;
      public static final int FXA_MSG_TITLE_WARN = R.string.FXA_MSG_TITLE_WARN;
      /**
       * The FXA_NET_ ids are only string resources. Nothing here opens a connection, and reading
       * one is a resource lookup.
       */
      public static final int FXA_NET_DLD_ERROR = R.string.FXA_NET_DLD_ERROR;
      public static final int FXA_NET_DLD_INIT = R.string.FXA_NET_DLD_INIT;
      public static final int FXA_NET_DNS_RES = R.string.FXA_NET_DNS_RES;
      public static final int FXA_NET_MUA = R.string.FXA_NET_MUA;
      public static final int FXA_NET_REACHABLE = R.string.FXA_NET_REACHABLE;
      public static final int FXA_NET_SOC_READ = R.string.FXA_NET_SOC_READ;
      public static final int FXA_NET_SOC_REATO = R.string.FXA_NET_SOC_REATO;
      public static final int FXA_NET_SOC_WRITE = R.string.FXA_NET_SOC_WRITE;
      public static final int FXA_NET_SOC_WRTTO = R.string.FXA_NET_SOC_WRTTO;
      public static final int FXA_NET_UA = R.string.FXA_NET_UA;
      public static final int FXA_NET_UPL_ERROR = R.string.FXA_NET_UPL_ERROR;
      public static final int FXA_NET_UPL_FILE = R.string.FXA_NET_UPL_FILE;
      public static final int FXA_NET_UPL_INIT = R.string.FXA_NET_UPL_INIT;
      public static final int FXA_NET_UPL_RESP = R.string.FXA_NET_UPL_RESP;
      public static final int FXA_NET_URL_FRMT = R.string.FXA_NET_URL_FRMT;
      /**
       * FXA_PARSE_ENUM and FXA_PARSE_ENUMI are separate resources. The shared stem does not make
       * one stand in for the other when it is missing.
       */
      public static final int FXA_PARSE_BOOL = R.string.FXA_PARSE_BOOL;
      public static final int FXA_PARSE_COLOR = R.string.FXA_PARSE_COLOR;
      public static final int FXA_PARSE_ENUM = R.string.FXA_PARSE_ENUM;
      public static final int FXA_PARSE_ENUMI = R.string.FXA_PARSE_ENUMI;
      public static final int FXA_PARSE_FLOAT = R.string.FXA_PARSE_FLOAT;
      public static final int FXA_PARSE_ICON = R.string.FXA_PARSE_ICON;
      public static final int FXA_PARSE_IMAGE = R.string.FXA_PARSE_IMAGE;
      public static final int FXA_PARSE_INT = R.string.FXA_PARSE_INT;
      public static final int FXA_PARSE_TIME = R.string.FXA_PARSE_TIME;
    } // StringIds //


    // LISTCAT : LISTCAT_Style
    public static final class StyleIds {
      /**
       * XXXfxa_ui_style_drawer_item and fxa_ui_style_drawer_item are two style resources with
       * their own ids. The uppercase start sorts the first one ahead of every lowercase name,
       * which is why it stands alone above the blank line.
       */
      public static final int XXXfxa_ui_style_drawer_item = R.style.XXXfxa_ui_style_drawer_item;

      /**
       * Style ids go to a View constructor's default-style argument, to Context.setTheme or to a
       * ContextThemeWrapper. Passing a layout or string id there instead is not caught by the
       * compiler.
       */
      public static final int fxa_style_dialog_inverse = R.style.fxa_style_dialog_inverse;
      public static final int fxa_style_hints = R.style.fxa_style_hints;
      public static final int fxa_style_icons = R.style.fxa_style_icons;
      public static final int fxa_style_ratingbar_small = R.style.fxa_style_ratingbar_small;
      public static final int fxa_style_text = R.style.fxa_style_text;

      /**
       * The fxa_ui_style_ entries come after the fxa_style_ ones because "fxa_s" sorts before
       * "fxa_u".
       */
      public static final int fxa_ui_style_drawer_item = R.style.fxa_ui_style_drawer_item;
      public static final int fxa_ui_style_drawer_item_icon = R.style.fxa_ui_style_drawer_item_icon;
      public static final int fxa_ui_style_drawer_line_divider = R.style.fxa_ui_style_drawer_line_divider;
      public static final int fxa_ui_style_drawer_list = R.style.fxa_ui_style_drawer_list;
      public static final int fxa_ui_style_tab_view = R.style.fxa_ui_style_tab_view;
    } // StyleIds //


    // LISTCAT : LISTCAT_Styleable
    public static final class StyleableIds {
      /**
       * A styleable array lists the attribute ids that Context.obtainStyledAttributes should read.
       * This field refers to the very array object held in R.styleable, and final fixes only the
       * reference, so a write to one of its elements would also change what R.styleable.FXA holds.
       */
      public static final int[] FXA = R.styleable.FXA;
      /**
       * An int beside an array is an index into the TypedArray built from that array, not a
       * resource id. After a = context.obtainStyledAttributes(attrs, FXA),
       * a.hasValue(FXA_invertDialogs) tests the attribute and a getter given the same index reads
       * it. Recycle the TypedArray afterwards.
       */
      public static final int FXA_invertDialogs = R.styleable.FXA_invertDialogs;

      /**
       * PagerSlidingTabStrip is the array for a separate attribute set. Its indices must only be
       * used with a TypedArray obtained from this array; the same number in a TypedArray from FXA
       * points at a different attribute or past its end.
       */
      public static final int[] PagerSlidingTabStrip = R.styleable.PagerSlidingTabStrip;
      /**
       * Each psts index is a position within the PagerSlidingTabStrip array, so it is always below
       * that array's length. A TypedArray getter given an index with no value set returns the
       * default passed to it.
       */
      public static final int PagerSlidingTabStrip_pstsDividerColor = R.styleable.PagerSlidingTabStrip_pstsDividerColor;
      public static final int PagerSlidingTabStrip_pstsDividerPadding = R.styleable.PagerSlidingTabStrip_pstsDividerPadding;
      public static final int PagerSlidingTabStrip_pstsIndicatorColor = R.styleable.PagerSlidingTabStrip_pstsIndicatorColor;
      public static final int PagerSlidingTabStrip_pstsIndicatorHeight = R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight;
      public static final int PagerSlidingTabStrip_pstsScrollOffset = R.styleable.PagerSlidingTabStrip_pstsScrollOffset;
      public static final int PagerSlidingTabStrip_pstsShouldExpand = R.styleable.PagerSlidingTabStrip_pstsShouldExpand;
      public static final int PagerSlidingTabStrip_pstsTabBackground = R.styleable.PagerSlidingTabStrip_pstsTabBackground;
      public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight;
      public static final int PagerSlidingTabStrip_pstsTextAllCaps = R.styleable.PagerSlidingTabStrip_pstsTextAllCaps;
      public static final int PagerSlidingTabStrip_pstsUnderlineColor = R.styleable.PagerSlidingTabStrip_pstsUnderlineColor;
      /**
       * Adding an attribute to this set can change the existing index values. Nothing here breaks
       * when they change, because every field reads its number from R instead of writing it out.
       */
      public static final int PagerSlidingTabStrip_pstsUnderlineHeight = R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight;
    } // StyleableIds //


} // FxaResourceIds //

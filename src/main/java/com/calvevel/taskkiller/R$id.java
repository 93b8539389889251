package com.calvevel.taskkiller;

/**
 * id resources.
 */
public final class R$id {
    /** 0x7f0e0041. */
    public static final int action_settings = 0x7f0e0041;
    /** 0x7f0e000a. */
    public static final int actionbar = 0x7f0e000a;
    /** 0x7f0e0009. */
    public static final int actionbar_actioncitems = 0x7f0e0009;
    /** 0x7f0e0006. */
    public static final int actionbar_background = 0x7f0e0006;
    /** 0x7f0e0007. */
    public static final int actionbar_icon = 0x7f0e0007;
    /** 0x7f0e002b. */
    public static final int actionbar_item = 0x7f0e002b;
    /** 0x7f0e0004. */
    public static final int actionbar_menu_feedback = 0x7f0e0004;
    /** 0x7f0e0005. */
    public static final int actionbar_menu_rate = 0x7f0e0005;
    /** 0x7f0e0001. */
    public static final int actionbar_menu_settings = 0x7f0e0001;
    /** 0x7f0e0002. */
    public static final int actionbar_menu_show_allapps = 0x7f0e0002;
    /** 0x7f0e0003. */
    public static final int actionbar_menu_show_services = 0x7f0e0003;
    /** 0x7f0e0008. */
    public static final int actionbar_title = 0x7f0e0008;
    /** 0x7f0e0023. */
    public static final int addtolist = 0x7f0e0023;
    /** 0x7f0e003f. */
    public static final int autokill = 0x7f0e003f;
    /** 0x7f0e0033. */
    public static final int btn_widget_kill = 0x7f0e0033;
    /** 0x7f0e002e. */
    public static final int btn_widget_kill_1x1 = 0x7f0e002e;
    /** 0x7f0e0032. */
    public static final int btn_widget_more = 0x7f0e0032;
    /** 0x7f0e0012. */
    public static final int circle_progress = 0x7f0e0012;
    /** 0x7f0e0013. */
    public static final int circle_progress_text = 0x7f0e0013;
    /** 0x7f0e0029. */
    public static final int download_image = 0x7f0e0029;
    /** 0x7f0e0034. */
    public static final int dummy_progress = 0x7f0e0034;
    /** 0x7f0e003d. */
    public static final int exitafterkill = 0x7f0e003d;
    /** 0x7f0e0028. */
    public static final int feature_companyname = 0x7f0e0028;
    /** 0x7f0e0027. */
    public static final int feature_gamename = 0x7f0e0027;
    /** 0x7f0e0026. */
    public static final int feature_image = 0x7f0e0026;
    /** 0x7f0e0025. */
    public static final int featurebar = 0x7f0e0025;
    /** 0x7f0e001a. */
    public static final int featureview = 0x7f0e001a;
    /** 0x7f0e0035. */
    public static final int ignoreAppIcon = 0x7f0e0035;
    /** 0x7f0e0036. */
    public static final int ignoreAppName = 0x7f0e0036;
    /** 0x7f0e000d. */
    public static final int ignoreListGuide = 0x7f0e000d;
    /** 0x7f0e000e. */
    public static final int ignoreListLoad = 0x7f0e000e;
    /** 0x7f0e000f. */
    public static final int ignoreListView = 0x7f0e000f;
    /** 0x7f0e002c. */
    public static final int include_1x1 = 0x7f0e002c;
    /** 0x7f0e002d. */
    public static final int include_4x1 = 0x7f0e002d;
    /** 0x7f0e0011. */
    public static final int info = 0x7f0e0011;
    /** 0x7f0e0020. */
    public static final int kill = 0x7f0e0020;
    /** 0x7f0e0018. */
    public static final int killSelected = 0x7f0e0018;
    /** 0x7f0e000c. */
    public static final int layoutGuide = 0x7f0e000c;
    /** 0x7f0e0019. */
    public static final int list = 0x7f0e0019;
    /** 0x7f0e002a. */
    public static final int location = 0x7f0e002a;
    /** 0x7f0e0014. */
    public static final int memory = 0x7f0e0014;
    /** 0x7f0e0016. */
    public static final int memoryInfo = 0x7f0e0016;
    /** 0x7f0e0017. */
    public static final int memoryInfoMB = 0x7f0e0017;
    /** 0x7f0e0015. */
    public static final int memoryInfoTitle = 0x7f0e0015;
    /** 0x7f0e0000. */
    public static final int menu_layout = 0x7f0e0000;
    /** 0x7f0e0040. */
    public static final int menu_settings = 0x7f0e0040;
    /** 0x7f0e0022. */
    public static final int moredetails = 0x7f0e0022;
    /** 0x7f0e001d. */
    public static final int moregames = 0x7f0e001d;
    /** 0x7f0e0031. */
    public static final int percent = 0x7f0e0031;
    /** 0x7f0e001b. */
    public static final int process_ground = 0x7f0e001b;
    /** 0x7f0e002f. */
    public static final int progress_widget = 0x7f0e002f;
    /** 0x7f0e0037. */
    public static final int rowClosed = 0x7f0e0037;
    /** 0x7f0e003b. */
    public static final int rowSelected = 0x7f0e003b;
    /** 0x7f0e0038. */
    public static final int runningAppIcon = 0x7f0e0038;
    /** 0x7f0e003a. */
    public static final int runningAppMemo = 0x7f0e003a;
    /** 0x7f0e0039. */
    public static final int runningAppName = 0x7f0e0039;
    /** 0x7f0e001c. */
    public static final int runningProcessView = 0x7f0e001c;
    /** 0x7f0e003c. */
    public static final int showNotification = 0x7f0e003c;
    /** 0x7f0e003e. */
    public static final int showservice = 0x7f0e003e;
    /** 0x7f0e0021. */
    public static final int switchto = 0x7f0e0021;
    /** 0x7f0e0010. */
    public static final int title = 0x7f0e0010;
    /** 0x7f0e001e. */
    public static final int titleLayout = 0x7f0e001e;
    /** 0x7f0e001f. */
    public static final int title_icon = 0x7f0e001f;
    /** 0x7f0e000b. */
    public static final int title_text = 0x7f0e000b;
    /** 0x7f0e0024. */
    public static final int uninstall = 0x7f0e0024;
    /** 0x7f0e0030. */
    public static final int widget_1x1_text_circle = 0x7f0e0030;
}

package com.calvevel.taskkiller;

/**
 * string resources.
 */
public final class R$string {
    /** 0x7f080003. */
    public static final int action_settings = 0x7f080003;
    /** 0x7f08000f. */
    public static final int add_list = 0x7f08000f;
    /** 0x7f08002e. */
    public static final int appIcon = 0x7f08002e;
    /** 0x7f080000. */
    public static final int app_name = 0x7f080000;
    /** 0x7f080007. */
    public static final int available_memory_activity_taskkiller = 0x7f080007;
    /** 0x7f080008. */
    public static final int available_memory_notification_activity_taskkiller = 0x7f080008;
    /** 0x7f08000d. */
    public static final int device_market = 0x7f08000d;
    /** 0x7f08000c. */
    public static final int device_support = 0x7f08000c;
    /** 0x7f080047. */
    public static final int dm_addPicture = 0x7f080047;
    /** 0x7f080052. */
    public static final int dm_add_friend_msg = 0x7f080052;
    /** 0x7f080051. */
    public static final int dm_add_friend_title = 0x7f080051;
    /** 0x7f08003d. */
    public static final int dm_allgame = 0x7f08003d;
    /** 0x7f08004b. */
    public static final int dm_attachToContact = 0x7f08004b;
    /** 0x7f08004a. */
    public static final int dm_changePicture = 0x7f08004a;
    /** 0x7f080060. */
    public static final int dm_change_headicon_text = 0x7f080060;
    /** 0x7f08005f. */
    public static final int dm_change_headicon_title = 0x7f08005f;
    /** 0x7f080044. */
    public static final int dm_change_icon = 0x7f080044;
    /** 0x7f08005c. */
    public static final int dm_change_username = 0x7f08005c;
    /** 0x7f08005e. */
    public static final int dm_change_username_text = 0x7f08005e;
    /** 0x7f08005d. */
    public static final int dm_change_username_title = 0x7f08005d;
    /** 0x7f080045. */
    public static final int dm_choose_from_device = 0x7f080045;
    /** 0x7f080062. */
    public static final int dm_commit_facebookid_text = 0x7f080062;
    /** 0x7f080061. */
    public static final int dm_commit_facebookid_title = 0x7f080061;
    /** 0x7f08006a. */
    public static final int dm_dialog_close = 0x7f08006a;
    /** 0x7f080069. */
    public static final int dm_dialog_download = 0x7f080069;
    /** 0x7f080038. */
    public static final int dm_everyone = 0x7f080038;
    /** 0x7f080041. */
    public static final int dm_facebook_alreadybind = 0x7f080041;
    /** 0x7f080040. */
    public static final int dm_facebook_friend_desc = 0x7f080040;
    /** 0x7f08003f. */
    public static final int dm_facebook_friend_title = 0x7f08003f;
    /** 0x7f080032. */
    public static final int dm_featured_games = 0x7f080032;
    /** 0x7f08005b. */
    public static final int dm_first_open_text = 0x7f08005b;
    /** 0x7f08005a. */
    public static final int dm_first_open_title = 0x7f08005a;
    /** 0x7f080050. */
    public static final int dm_friends = 0x7f080050;
    /** 0x7f080036. */
    public static final int dm_friendsIconLabel = 0x7f080036;
    /** 0x7f08004e. */
    public static final int dm_friends_not_play_the_same_game_title = 0x7f08004e;
    /** 0x7f08004f. */
    public static final int dm_games_played = 0x7f08004f;
    /** 0x7f080056. */
    public static final int dm_get_start = 0x7f080056;
    /** 0x7f080057. */
    public static final int dm_getting_start = 0x7f080057;
    /** 0x7f080068. */
    public static final int dm_help_text = 0x7f080068;
    /** 0x7f080043. */
    public static final int dm_home = 0x7f080043;
    /** 0x7f080034. */
    public static final int dm_leaderboardIconLabel = 0x7f080034;
    /** 0x7f080055. */
    public static final int dm_love_doodle_mobile = 0x7f080055;
    /** 0x7f080042. */
    public static final int dm_manageraccount = 0x7f080042;
    /** 0x7f080035. */
    public static final int dm_moregamesIconLabel = 0x7f080035;
    /** 0x7f080037. */
    public static final int dm_myscore = 0x7f080037;
    /** 0x7f08003a. */
    public static final int dm_nickname = 0x7f08003a;
    /** 0x7f08004c. */
    public static final int dm_noIntentHandleCamera = 0x7f08004c;
    /** 0x7f08004d. */
    public static final int dm_noIntentHandleGallery = 0x7f08004d;
    /** 0x7f080067. */
    public static final int dm_notavabilenetwork = 0x7f080067;
    /** 0x7f08003c. */
    public static final int dm_onlinetime = 0x7f08003c;
    /** 0x7f08003e. */
    public static final int dm_photoPickerNotFoundText = 0x7f08003e;
    /** 0x7f080033. */
    public static final int dm_profileIconLabel = 0x7f080033;
    /** 0x7f080049. */
    public static final int dm_removePicture = 0x7f080049;
    /** 0x7f080054. */
    public static final int dm_remove_friend_msg = 0x7f080054;
    /** 0x7f080053. */
    public static final int dm_remove_friend_title = 0x7f080053;
    /** 0x7f08003b. */
    public static final int dm_score = 0x7f08003b;
    /** 0x7f080059. */
    public static final int dm_submit_score_text = 0x7f080059;
    /** 0x7f080058. */
    public static final int dm_submit_score_title = 0x7f080058;
    /** 0x7f080046. */
    public static final int dm_takePicture = 0x7f080046;
    /** 0x7f080064. */
    public static final int dm_update_facebookfriends_text = 0x7f080064;
    /** 0x7f080063. */
    public static final int dm_update_facebookfriends_title = 0x7f080063;
    /** 0x7f080048. */
    public static final int dm_usePicture = 0x7f080048;
    /** 0x7f080039. */
    public static final int dm_username = 0x7f080039;
    /** 0x7f080066. */
    public static final int facebook_logout_text = 0x7f080066;
    /** 0x7f080065. */
    public static final int facebook_logout_title = 0x7f080065;
    /** 0x7f080011. */
    public static final int failed_list = 0x7f080011;
    /** 0x7f08000e. */
    public static final int ignoreListGuide = 0x7f08000e;
    /** 0x7f08000a. */
    public static final int kill_all = 0x7f08000a;
    /** 0x7f080009. */
    public static final int kill_selected_activity_taskkiller = 0x7f080009;
    /** 0x7f08000b. */
    public static final int kill_single = 0x7f08000b;
    /** 0x7f080012. */
    public static final int menu = 0x7f080012;
    /** 0x7f08001a. */
    public static final int menu_about_string = 0x7f08001a;
    /** 0x7f08001e. */
    public static final int menu_add_ignore_string = 0x7f08001e;
    /** 0x7f08001c. */
    public static final int menu_exit_string = 0x7f08001c;
    /** 0x7f080017. */
    public static final int menu_feedback_string = 0x7f080017;
    /** 0x7f080013. */
    public static final int menu_managements = 0x7f080013;
    /** 0x7f08001d. */
    public static final int menu_more_details_string = 0x7f08001d;
    /** 0x7f08001f. */
    public static final int menu_more_kill = 0x7f08001f;
    /** 0x7f080022. */
    public static final int menu_more_switch_to = 0x7f080022;
    /** 0x7f080023. */
    public static final int menu_more_switch_to_error = 0x7f080023;
    /** 0x7f080020. */
    public static final int menu_more_uninstall = 0x7f080020;
    /** 0x7f080021. */
    public static final int menu_more_uninstall_error = 0x7f080021;
    /** 0x7f080018. */
    public static final int menu_new_feedback_string = 0x7f080018;
    /** 0x7f08001b. */
    public static final int menu_rate_string = 0x7f08001b;
    /** 0x7f080001. */
    public static final int menu_settings = 0x7f080001;
    /** 0x7f080019. */
    public static final int menu_settings_string = 0x7f080019;
    /** 0x7f080015. */
    public static final int menu_show_allapps_string = 0x7f080015;
    /** 0x7f080014. */
    public static final int menu_show_ignore_string = 0x7f080014;
    /** 0x7f080016. */
    public static final int menu_show_services_string = 0x7f080016;
    /** 0x7f080024. */
    public static final int menu_title_default = 0x7f080024;
    /** 0x7f08002c. */
    public static final int notification = 0x7f08002c;
    /** 0x7f08002d. */
    public static final int notification_memory = 0x7f08002d;
    /** 0x7f08002b. */
    public static final int notification_t = 0x7f08002b;
    /** 0x7f08002f. */
    public static final int process = 0x7f08002f;
    /** 0x7f080010. */
    public static final int remove_list = 0x7f080010;
    /** 0x7f080027. */
    public static final int settings_autokill = 0x7f080027;
    /** 0x7f08002a. */
    public static final int settings_autokill_summary = 0x7f08002a;
    /** 0x7f080026. */
    public static final int settings_exitafterkill = 0x7f080026;
    /** 0x7f080025. */
    public static final int settings_shownotification = 0x7f080025;
    /** 0x7f080029. */
    public static final int settings_showservice = 0x7f080029;
    /** 0x7f080028. */
    public static final int settings_showservice_summary = 0x7f080028;
    /** 0x7f080002. */
    public static final int title_activity_doodle_action_bar = 0x7f080002;
    /** 0x7f080005. */
    public static final int title_activity_ignorelist = 0x7f080005;
    /** 0x7f080006. */
    public static final int title_activity_setting = 0x7f080006;
    /** 0x7f080004. */
    public static final int title_activity_taskkiller = 0x7f080004;
    /** 0x7f080031. */
    public static final int widget_label_11 = 0x7f080031;
    /** 0x7f080030. */
    public static final int widget_label_41 = 0x7f080030;
}

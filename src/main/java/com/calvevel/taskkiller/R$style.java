package com.calvevel.taskkiller;

/**
 * style resources.
 */
public final class R$style {
    /** 0x7f090001. */
    public static final int AppBaseTheme = 0x7f090001;
    /** 0x7f090000. */
    public static final int AppTheme = 0x7f090000;
    /** 0x7f090002. */
    public static final int CustomCheckboxTheme = 0x7f090002;
    /** 0x7f090003. */
    public static final int CustomKillButtonThemeNew = 0x7f090003;
    /** 0x7f090005. */
    public static final int CustomLongClickDialog = 0x7f090005;
    /** 0x7f090006. */
    public static final int CustomWindowTitle = 0x7f090006;
    /** 0x7f090004. */
    public static final int CustomWindowTitleBackground = 0x7f090004;
    /** 0x7f090007. */
    public static final int CustomListView = 0x7f090007;
    /** 0x7f090008. */
    public static final int CustomDividerForActionBarMenu = 0x7f090008;
    /** 0x7f090009. */
    public static final int CustomDialogItemText = 0x7f090009;
    /** 0x7f09000a. */
    public static final int CustomDialogItemLayout = 0x7f09000a;
    /** 0x7f09000b. */
    public static final int CustomMenuItemText = 0x7f09000b;
    /** 0x7f09000c. */
    public static final int CustomMenuItemLayout = 0x7f09000c;
    /** 0x7f09000e. */
    public static final int Theme_Dialog_RallaRio_IgnoreList = 0x7f09000e;
    /** 0x7f09000f. */
    public static final int Theme_Dialog_RallaRio_Settings = 0x7f09000f;
    /** 0x7f09000d. */
    public static final int Theme_Dialog_RallaRio_Taskkiller = 0x7f09000d;
}

/*
 * Integer constants naming string resources: app name, settings label, activity title.
 */
package com.rallario.actionbar;

public final class R$string {
    
    public static final int app_name = 0x7f080000;
    public static final int menu_settings = 0x7f080001;
    public static final int title_activity_doodle_action_bar = 0x7f080002;
}

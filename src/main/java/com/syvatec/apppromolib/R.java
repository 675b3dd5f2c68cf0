package com.syvatec.apppromolib;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020108;
        public static final int lib_angel=0x7f02010e;
        public static final int lib_angrybird=0x7f02010f;
        public static final int lib_carquiz=0x7f020110;
        public static final int lib_christmas=0x7f020111;
        public static final int lib_dietplanner=0x7f020112;
        public static final int lib_flag=0x7f020113;
        public static final int lib_logo=0x7f020114;
        public static final int lib_map=0x7f020115;
        public static final int lib_mathworkout=0x7f020116;
        public static final int lib_tictactoe=0x7f020117;
        public static final int lib_turnmaze=0x7f020118;
        public static final int lib_wordfactory=0x7f020119;
        public static final int lib_wordsearch=0x7f02011a;
        public static final int lib_worldnewspaper=0x7f02011b;
        public static final int star=0x7f0201a5;
    }
    public static final class id {
        public static final int action_settings=0x7f080062;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f0c0008;
    }
    public static final class string {
        public static final int action_settings=0x7f090016;
        public static final int app_lib_name=0x7f090015;
        public static final int hello_world=0x7f090017;
        public static final int popup_header=0x7f09001b;
        public static final int popup_no=0x7f090019;
        public static final int popup_yes=0x7f090018;
        public static final int temp=0x7f09001a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
    }
}

package com.pelredor.pelredor;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in=0x7f040000;
        public static final int actionsheet_dialog_out=0x7f040001;
        public static final int anim_item=0x7f040002;
        public static final int layout_animation=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int actionsheet_blue=0x7f050005;
        public static final int actionsheet_gray=0x7f050004;
        public static final int stroke_line=0x7f050000;
        public static final int translucence_50=0x7f050003;
        public static final int ts=0x7f050002;
        public static final int zise=0x7f050001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int main_radio=0x7f060002;
    }
    public static final class drawable {
        public static final int actionsheet_bottom_selector=0x7f020000;
        public static final int actionsheet_middle_selector=0x7f020001;
        public static final int actionsheet_single_selector=0x7f020002;
        public static final int actionsheet_top_selector=0x7f020003;
        public static final int back=0x7f020004;
        public static final int biankuangshade=0x7f020005;
        public static final int btn_sync_bg_pressed=0x7f020006;
        public static final int cx=0x7f020007;
        public static final int pelredor=0x7f020008;
        public static final int error=0x7f020009;
        public static final int home_page_bottom_bg=0x7f02000a;
        public static final int home_page_personal_selector=0x7f02000b;
        public static final int home_page_r_bg=0x7f02000c;
        public static final int home_page_r_bg_selector=0x7f02000d;
        public static final int home_page_title_bg=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int login_btnbg=0x7f020010;
        public static final int p_loginbtn_normal=0x7f020011;
        public static final int p_loginbtn_press=0x7f020012;
        public static final int settings35=0x7f020013;
        public static final int title_right_bg=0x7f020014;
        public static final int toast_actionsheet_bottom_normal=0x7f020015;
        public static final int toast_actionsheet_bottom_pressed=0x7f020016;
        public static final int toast_actionsheet_middle_normal=0x7f020017;
        public static final int toast_actionsheet_middle_pressed=0x7f020018;
        public static final int toast_actionsheet_single_normal=0x7f020019;
        public static final int toast_actionsheet_single_pressed=0x7f02001a;
        public static final int toast_actionsheet_top_normal=0x7f02001b;
        public static final int toast_actionsheet_top_pressed=0x7f02001c;
        public static final int wxgzh=0x7f02001d;
        public static final int yunlogin_succ=0x7f02001e;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f0a0008;
        public static final int action_settings=0x7f0a0029;
        public static final int adsRl=0x7f0a0028;
        public static final int advice=0x7f0a0001;
        public static final int brand=0x7f0a0019;
        public static final int clickcontinue=0x7f0a0027;
        public static final int pelredor=0x7f0a0018;
        public static final int diog=0x7f0a001c;
        public static final int error=0x7f0a0015;
        public static final int homePage=0x7f0a0017;
        public static final int includeyout=0x7f0a001b;
        public static final int intentw=0x7f0a0004;
        public static final int linearLayout=0x7f0a0006;
        public static final int linearLayout1=0x7f0a0014;
        public static final int layout=0x7f0a0009;
        public static final int layoutcontents=0x7f0a001d;
        public static final int leftbtn=0x7f0a000e;
        public static final int leftbutton=0x7f0a0012;
        public static final int line=0x7f0a000c;
        public static final int lin=0x7f0a0011;
        public static final int message=0x7f0a000d;
        public static final int notification=0x7f0a001e;
        public static final int rightbtn=0x7f0a000f;
        public static final int re_pc=0x7f0a0022;
        public static final int rightbutton=0x7f0a0013;
        public static final int setting=0x7f0a0005;
        public static final int sLayout_content=0x7f0a0024;
        public static final int submit=0x7f0a0002;
        public static final int suspension=0x7f0a001f;
        public static final int title_back=0x7f0a0020;
        public static final int title_content=0x7f0a0021;
        public static final int txt_title=0x7f0a0023;
        public static final int lLayout_content=0x7f0a0025;
        public static final int txt_cancel=0x7f0a0026;
        public static final int purchase=0x7f0a001a;
        public static final int titleline=0x7f0a000a;
        public static final int title=0x7f0a000b;
        public static final int verstion=0x7f0a0000;
        public static final int titlebar=0x7f0a0010;
        public static final int radioGroup=0x7f0a0016;
        public static final int web=0x7f0a0003;
        public static final int webbaixiao=0x7f0a0007;
    }
    public static final class layout {
        public static final int activity_abut=0x7f030000;
        public static final int activity_advice=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int baoxiao=0x7f030003;
        public static final int dialog=0x7f030004;
        public static final int doig=0x7f030005;
        public static final int error=0x7f030006;
        public static final int main=0x7f030007;
        public static final int notification=0x7f030008;
        public static final int suspension=0x7f030009;
        public static final int titlelayout=0x7f03000a;
        public static final int toast_view_actionsheet=0x7f03000b;
        public static final int welcom=0x7f03000c;
    }
    public static final class menu {
        public static final int abut=0x7f090000;
        public static final int main=0x7f090001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f07000e;
        public static final int custommessage=0x7f07000c;
        public static final int customtitle=0x7f07000b;
        public static final int pelredor=0x7f070006;
        public static final int hello_world=0x7f070002;
        public static final int mingc=0x7f070011;
        public static final int rights=0x7f070013;
        public static final int sb=0x7f070003;
        public static final int setting=0x7f07000a;
        public static final int shuoming=0x7f070010;
        public static final int sure=0x7f07000d;
        public static final int tab_addresslist=0x7f070008;
        public static final int tab_brand=0x7f070007;
        public static final int tab_home=0x7f070004;
        public static final int tab_purchase=0x7f070005;
        public static final int title_activity_abut=0x7f07000f;
        public static final int ts=0x7f070009;
        public static final int wxhs=0x7f070012;
        public static final int advice_url=0x7f070014;
    }
    public static final class style {
        public static final int ActionSheetDialogAnimation=0x7f080005;
        public static final int ActionSheetDialogStyle=0x7f080004;
        public static final int AlertDialogStyle=0x7f080003;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MyDialog=0x7f080002;
    }
}

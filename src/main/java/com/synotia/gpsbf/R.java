package com.synotia.gpsbf;

public final class R {

	public static final class array {
		public static final int dingwei_mode_name = 0x7f040000;
		public static final int dingwei_mode_value = 0x7f040001;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int black = 0x7f050005;
		public static final int blue = 0x7f050001;
		public static final int blue_bgcolor = 0x7f050007;
		public static final int blue_p = 0x7f050002;
		public static final int font_heise = 0x7f050009;
		public static final int font_yellow = 0x7f050008;
		public static final int menu_bar = 0x7f050000;
		public static final int menu_front = 0x7f050003;
		public static final int touming = 0x7f050006;
		public static final int white = 0x7f050004;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
	}

	/**
	 * 在项目中添加图片时，资源文件R.java 就内置图片文件放到res/drawable 下
	 */
	public static final class drawable {
		public static final int a = 0x7f020000;
		public static final int add = 0x7f020001;
		public static final int add_haoyou = 0x7f020002;
		public static final int add_list_haoyou = 0x7f020003;
		public static final int add_phone = 0x7f020004;
		public static final int addpoi_loc_mark = 0x7f020005;
		public static final int addpoi_loc_mark_focus = 0x7f020006;
		public static final int arrow_right = 0x7f020007;
		public static final int bg_category_prompt = 0x7f020008;
		public static final int boder = 0x7f020009;
		public static final int btn_cancel = 0x7f02000a;
		public static final int btn_cancel_pressed = 0x7f02000b;
		public static final int btn_cancel_selector = 0x7f02000c;
		public static final int btn_ok_selector = 0x7f02000d;
		public static final int cance = 0x7f02000e;
		public static final int color_cursor = 0x7f02000f;
		public static final int common_icon_searchbox_magnifier_2 = 0x7f020010;
		public static final int contact_list_icon = 0x7f020011;
		public static final int dialog_bottom_bg = 0x7f020012;
		public static final int ic_launcher = 0x7f020013;
		public static final int icon_arr = 0x7f020014;
		public static final int icon_chuli = 0x7f020015;
		public static final int icon_down = 0x7f020016;
		public static final int icon_edit_name = 0x7f020017;
		public static final int icon_edit_phone = 0x7f020018;
		public static final int icon_frdw = 0x7f020019;
		public static final int icon_huidw = 0x7f02001a;
		public static final int icon_mydw = 0x7f02001b;
		public static final int icon_mydw_ys = 0x7f02001c;
		public static final int icon_mylocal_go = 0x7f02001d;
		public static final int icon_openmap_focuse_mark = 0x7f02001e;
		public static final int icon_openmap_mark = 0x7f02001f;
		public static final int icon_poiitem_marker_focus_content = 0x7f020020;
		public static final int icon_query = 0x7f020021;
		public static final int icon_route_nearby_toilet = 0x7f020022;
		public static final int icon_track_map_bar_cluster = 0x7f020023;
		public static final int icon_usercenter_order = 0x7f020024;
		public static final int icon_usercenter_setting = 0x7f020025;
		public static final int icon_zuji_1 = 0x7f020026;
		public static final int icon_zuji_10 = 0x7f020027;
		public static final int icon_zuji_11 = 0x7f020028;
		public static final int icon_zuji_12 = 0x7f020029;
		public static final int icon_zuji_13 = 0x7f02002a;
		public static final int icon_zuji_14 = 0x7f02002b;
		public static final int icon_zuji_15 = 0x7f02002c;
		public static final int icon_zuji_16 = 0x7f02002d;
		public static final int icon_zuji_17 = 0x7f02002e;
		public static final int icon_zuji_18 = 0x7f02002f;
		public static final int icon_zuji_19 = 0x7f020030;
		public static final int icon_zuji_2 = 0x7f020031;
		public static final int icon_zuji_20 = 0x7f020032;
		public static final int icon_zuji_21 = 0x7f020033;
		public static final int icon_zuji_22 = 0x7f020034;
		public static final int icon_zuji_23 = 0x7f020035;
		public static final int icon_zuji_24 = 0x7f020036;
		public static final int icon_zuji_25 = 0x7f020037;
		public static final int icon_zuji_26 = 0x7f020038;
		public static final int icon_zuji_27 = 0x7f020039;
		public static final int icon_zuji_28 = 0x7f02003a;
		public static final int icon_zuji_29 = 0x7f02003b;
		public static final int icon_zuji_3 = 0x7f02003c;
		public static final int icon_zuji_30 = 0x7f02003d;
		public static final int icon_zuji_31 = 0x7f02003e;
		public static final int icon_zuji_32 = 0x7f02003f;
		public static final int icon_zuji_33 = 0x7f020040;
		public static final int icon_zuji_34 = 0x7f020041;
		public static final int icon_zuji_35 = 0x7f020042;
		public static final int icon_zuji_36 = 0x7f020043;
		public static final int icon_zuji_37 = 0x7f020044;
		public static final int icon_zuji_38 = 0x7f020045;
		public static final int icon_zuji_39 = 0x7f020046;
		public static final int icon_zuji_4 = 0x7f020047;
		public static final int icon_zuji_40 = 0x7f020048;
		public static final int icon_zuji_41 = 0x7f020049;
		public static final int icon_zuji_42 = 0x7f02004a;
		public static final int icon_zuji_43 = 0x7f02004b;
		public static final int icon_zuji_44 = 0x7f02004c;
		public static final int icon_zuji_45 = 0x7f02004d;
		public static final int icon_zuji_46 = 0x7f02004e;
		public static final int icon_zuji_47 = 0x7f02004f;
		public static final int icon_zuji_48 = 0x7f020050;
		public static final int icon_zuji_49 = 0x7f020051;
		public static final int icon_zuji_5 = 0x7f020052;
		public static final int icon_zuji_50 = 0x7f020053;
		public static final int icon_zuji_51 = 0x7f020054;
		public static final int icon_zuji_52 = 0x7f020055;
		public static final int icon_zuji_53 = 0x7f020056;
		public static final int icon_zuji_54 = 0x7f020057;
		public static final int icon_zuji_55 = 0x7f020058;
		public static final int icon_zuji_56 = 0x7f020059;
		public static final int icon_zuji_57 = 0x7f02005a;
		public static final int icon_zuji_58 = 0x7f02005b;
		public static final int icon_zuji_59 = 0x7f02005c;
		public static final int icon_zuji_6 = 0x7f02005d;
		public static final int icon_zuji_60 = 0x7f02005e;
		public static final int icon_zuji_61 = 0x7f02005f;
		public static final int icon_zuji_62 = 0x7f020060;
		public static final int icon_zuji_63 = 0x7f020061;
		public static final int icon_zuji_64 = 0x7f020062;
		public static final int icon_zuji_65 = 0x7f020063;
		public static final int icon_zuji_66 = 0x7f020064;
		public static final int icon_zuji_67 = 0x7f020065;
		public static final int icon_zuji_68 = 0x7f020066;
		public static final int icon_zuji_69 = 0x7f020067;
		public static final int icon_zuji_7 = 0x7f020068;
		public static final int icon_zuji_70 = 0x7f020069;
		public static final int icon_zuji_71 = 0x7f02006a;
		public static final int icon_zuji_72 = 0x7f02006b;
		public static final int icon_zuji_73 = 0x7f02006c;
		public static final int icon_zuji_74 = 0x7f02006d;
		public static final int icon_zuji_75 = 0x7f02006e;
		public static final int icon_zuji_76 = 0x7f02006f;
		public static final int icon_zuji_77 = 0x7f020070;
		public static final int icon_zuji_78 = 0x7f020071;
		public static final int icon_zuji_79 = 0x7f020072;
		public static final int icon_zuji_8 = 0x7f020073;
		public static final int icon_zuji_80 = 0x7f020074;
		public static final int icon_zuji_81 = 0x7f020075;
		public static final int icon_zuji_82 = 0x7f020076;
		public static final int icon_zuji_83 = 0x7f020077;
		public static final int icon_zuji_84 = 0x7f020078;
		public static final int icon_zuji_85 = 0x7f020079;
		public static final int icon_zuji_86 = 0x7f02007a;
		public static final int icon_zuji_87 = 0x7f02007b;
		public static final int icon_zuji_88 = 0x7f02007c;
		public static final int icon_zuji_89 = 0x7f02007d;
		public static final int icon_zuji_9 = 0x7f02007e;
		public static final int icon_zuji_90 = 0x7f02007f;
		public static final int icon_zuji_91 = 0x7f020080;
		public static final int icon_zuji_92 = 0x7f020081;
		public static final int icon_zuji_93 = 0x7f020082;
		public static final int icon_zuji_94 = 0x7f020083;
		public static final int icon_zuji_95 = 0x7f020084;
		public static final int icon_zuji_96 = 0x7f020085;
		public static final int line = 0x7f020086;
		public static final int main_icon_location = 0x7f020087;
		public static final int main_icon_nearby = 0x7f020088;
		public static final int main_locatebtn_up = 0x7f020089;
		public static final int menu_button = 0x7f02008a;
		public static final int nav_setting_down = 0x7f02008b;
		public static final int route_map_viewpage_bg = 0x7f02008c;
		public static final int shape = 0x7f02008d;
		public static final int title_back_ic = 0x7f02008e;
		public static final int topbar_view_list = 0x7f02008f;
		public static final int track_logo_icon = 0x7f020090;
		public static final int xs_base_green_bg_n = 0x7f020091;
	}

	public static final class id {
		public static final int MyLetterListView01 = 0x7f0a0007;
		public static final int alpha = 0x7f0a0008;
		public static final int image_view = 0x7f0a0009;
		public static final int tv_name = 0x7f0a000a;
		public static final int tv_phone = 0x7f0a000b;
		public static final int ll_add = 0x7f0a000c;
		public static final int iv_add = 0x7f0a000d;
		public static final int fankuiSubmitPane = 0x7f0a000e;
		public static final int fankuiListPane = 0x7f0a000f;
		public static final int waitBar = 0x7f0a0010;
		public static final int btn_load_more = 0x7f0a0011;
		public static final int btn_submit = 0x7f0a0013;
		public static final int et_yijian = 0x7f0a0012;
		public static final int head_bar = 0x7f0a0000;
		public static final int btn_back = 0x7f0a0002;
		public static final int tv_head_title = 0x7f0a0001;
		public static final int btn_shougong_add = 0x7f0a0005;
		public static final int tv_about_version = 0x7f0a0003;
		public static final int btn_check_update = 0x7f0a0004;
		public static final int list_view = 0x7f0a0006;
		public static final int rl_top = 0x7f0a0014;
		public static final int tv_wonengkan = 0x7f0a0015;
		public static final int tv_nengkanwo = 0x7f0a0016;
		public static final int cursor = 0x7f0a0017;
		public static final int vPager = 0x7f0a0018;
		public static final int wv_content = 0x7f0a0019;
		public static final int et_phone = 0x7f0a001a;
		public static final int et_password = 0x7f0a001b;
		public static final int ll_mybook_fun = 0x7f0a001d;
		public static final int btn_login = 0x7f0a001c;
		public static final int tv_forget = 0x7f0a001e;
		public static final int tv_register = 0x7f0a001f;
		public static final int tv_bottom_des = 0x7f0a0020;
		public static final int bmapView = 0x7f0a0021;
		public static final int searchPane = 0x7f0a0022;
		public static final int et_shoujihao = 0x7f0a0023;
		public static final int btn_search = 0x7f0a0024;
		public static final int icon_setting = 0x7f0a0025;
		public static final int icon_dingwei_friend = 0x7f0a0026;
		public static final int dingwei_friend_pane = 0x7f0a0027;
		public static final int TextView04 = 0x7f0a0028;
		public static final int s_icon_view = 0x7f0a0029;
		public static final int TextView03 = 0x7f0a002a;
		public static final int tv_friendName = 0x7f0a002b;
		public static final int try_a = 0x7f0a002d;
		public static final int wait_a = 0x7f0a002c;
		public static final int friendListView = 0x7f0a002e;
		public static final int myBtnsPane = 0x7f0a0031;
		public static final int tv_zhushou_name = 0x7f0a0030;
		public static final int zhushou_des_pane = 0x7f0a002f;
		public static final int tv_des = 0x7f0a0034;
		public static final int tv_jingquedu = 0x7f0a0033;
		public static final int weizhi_des_pane = 0x7f0a0032;
		public static final int ll_myzuji = 0x7f0a0037;
		public static final int tv_state = 0x7f0a0036;
		public static final int checkBox_yinshen = 0x7f0a0035;
		public static final int ll_youzuji = 0x7f0a0039;
		public static final int frBtnsPane = 0x7f0a0038;
		public static final int et_repassword = 0x7f0a003a;
		public static final int btn_register = 0x7f0a003b;
		public static final int tv_login = 0x7f0a003c;
		public static final int waitView = 0x7f0a003d;
		public static final int btn_select = 0x7f0a003e;
		public static final int et_name = 0x7f0a003f;
		public static final int cb_local_one = 0x7f0a0040;
		public static final int cb_local_two = 0x7f0a0041;
		public static final int btn_add = 0x7f0a0042;
		public static final int message = 0x7f0a0043;
		public static final int positiveButton = 0x7f0a0044;
		public static final int negativeButton = 0x7f0a0045;
		public static final int ll_nobook = 0x7f0a0046;
		public static final int lv_haoyou = 0x7f0a0047;
		public static final int rl_chuli = 0x7f0a0048;
		public static final int iv_chuli = 0x7f0a004d;
		public static final int rl_title = 0x7f0a0049;
		public static final int tv_title = 0x7f0a004b;
		public static final int state_pane = 0x7f0a004a;
		public static final int ll_cancle = 0x7f0a004c;
		public static final int help_content = 0x7f0a0050;
		public static final int help_item_title = 0x7f0a004e;
		public static final int help_title = 0x7f0a004f;
		public static final int tv_date = 0x7f0a0051;
		public static final int tv_yijian = 0x7f0a0052;
		public static final int btn_modify = 0x7f0a0053;
		public static final int update_progress_text = 0x7f0a0054;
		public static final int update_download_progress = 0x7f0a0055;
		public static final int rl_select_date = 0x7f0a0056;
		public static final int sp_date = 0x7f0a0057;
		public static final int rl_select_pinlv = 0x7f0a0058;
		public static final int sp_pinlv = 0x7f0a0059;
		public static final int action_settings = 0x7f0a005a;
		public static final int action_friend_dw = 0x7f0a005b;
	}

	public static final class layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_add_haoyou = 0x7f030001;
		public static final int activity_add_haoyou_item = 0x7f030002;
		public static final int activity_fankui = 0x7f030003;
		public static final int activity_haoyou = 0x7f030004;
		public static final int activity_help = 0x7f030005;
		public static final int activity_login = 0x7f030006;
		public static final int activity_main = 0x7f030007;
		public static final int activity_register = 0x7f030008;
		public static final int activity_setting = 0x7f030009;
		public static final int activity_setting_head = 0x7f03000a;
		public static final int activity_zuji = 0x7f03000b;
		public static final int add_haoyou = 0x7f03000c;
		public static final int dialog_normal_layout = 0x7f03000d;
		public static final int haoyou_content = 0x7f03000e;
		public static final int haoyou_item = 0x7f03000f;
		public static final int help_list_item = 0x7f030010;
		public static final int list_view_fankui = 0x7f030011;
		public static final int main_friend_item = 0x7f030012;
		public static final int modify_haoyou = 0x7f030013;
		public static final int notification_dingwei = 0x7f030014;
		public static final int notification_update = 0x7f030015;
		public static final int overlay = 0x7f030016;
		public static final int select_zuji = 0x7f030017;
		public static final int zuji_item = 0x7f030018;
		public static final int zuji_show = 0x7f030019;
		public static final int zuji_show_tip = 0x7f03001a;
	}

	public static final class menu {
		public static final int main = 0x7f090000;
	}

	public static final class string {
		public static final int about_version_des = 0x7f070008;
		public static final int action_settings = 0x7f070001;
		public static final int app_name = 0x7f070000;
		public static final int click_login = 0x7f070003;
		public static final int click_register = 0x7f070004;
		public static final int forget_password = 0x7f070005;
		public static final int friend_dingwei = 0x7f070002;
		public static final int load_more = 0x7f070006;
		public static final int null_data = 0x7f070007;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
		public static final int Dialog = 0x7f080003;
		public static final int Translucent_NoTitle = 0x7f080002;
		public static final int sdw_79351b = 0x7f080006;
		public static final int sdw_white = 0x7f080008;
		public static final int text_15_666666_sdw = 0x7f080007;
		public static final int text_15_ffffff_sdw = 0x7f080005;
		public static final int text_16_666666 = 0x7f080004;
	}
}

package com.meldelia.wuhujiang;

public final class R {
	public static final class drawable {
		public static final int icon = 0x7f020001;
		public static final int img_tiaoguo_word=0x7f020002;
	}

	public static final class id {
		public static final int imageView = 0x7f06000b;
		public static final int progress_horizontal = 0x7f06000d;
		public static final int text = 0x7f06000c;
	}

	public static final class layout {
		public static final int notification = 0x7f030003;
	}

	public static final class string {
		public static final int Cancle = 2130968587;
		public static final int DownLoadError = 2130968590;
		public static final int GOTOSDKExitMsg = 2130968585;
		public static final int GoToSDKExitTitle = 2130968584;
		public static final int NO = 2130968589;
		public static final int NoSdCard = 2130968582;
		public static final int PleaseCheckNet = 2130968591;
		public static final int PleaseWait = 2130968577;
		public static final int Sure = 2130968586;
		public static final int SureToExitMsg = 2130968583;
		public static final int SureToExitTitle = 2130968581;
		public static final int Tishi=0x7f05001e;
		public static final int UpdateText = 2130968579;
		public static final int UpdateTextEnd = 2130968580;
		public static final int UpdateTitle = 2130968578;
		public static final int YES = 2130968588;
		public static final int alypay_result_4000=0x7f050013;
		public static final int alypay_result_4001=0x7f050014;
		public static final int alypay_result_4003=0x7f050015;
		public static final int alypay_result_4004=0x7f050016;
		public static final int alypay_result_4005=0x7f050017;
		public static final int alypay_result_4006=0x7f050018;
		public static final int alypay_result_4010=0x7f050019;
		public static final int alypay_result_6000=0x7f05001a;
		public static final int alypay_result_6001=0x7f05001b;
		public static final int alypay_result_6002=0x7f05001c;
		public static final int alypay_result_9000=0x7f050012;
		public static final int app_name = 2130968576;
		public static final int cangetfreecard=0x7f050021;
		public static final int cangetmiji=0x7f050022;
		public static final int confirm_install = 2130968593;
		public static final int confirm_install_hint = 2130968592;
		public static final int goodmorning=0x7f050024;
		public static final int goodmorningtips=0x7f050025;
		public static final int gzbm=0x7f05002b;
		public static final int gzzbxz=0x7f050029;
		public static final int imageisnotrightformedtips = 0x7f050026;
		public static final int installAli=0x7f05001d;
		public static final int jtgczrc=0x7f05002a;
		public static final int paying=0x7f05001f;
		public static final int qyhjljs=0x7f050028;
		public static final int rectoolong = 0x7f050027;
		public static final int tilineilifull=0x7f050020;
		public static final int twodaynologin=0x7f050023;
		public static final int zbqhbfb=0x7f05002c;
		public static final int zfzgwj=0x7f05002d;
	}
}

package com.fentavex.odb.one.two.codes;

public final class R {
    public static final class array {
        public static final int model=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back_blue_4=0x7f020000;
        public static final int back_blue_5=0x7f020001;
        public static final int back_blue_6=0x7f020002;
        public static final int back_blue_7=0x7f020003;
        public static final int back_green_0=0x7f020004;
        public static final int back_info=0x7f020005;
        public static final int contact=0x7f020006;
        public static final int email_back39=0x7f020007;
        public static final int eninge_back=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int info=0x7f02000a;
        public static final int inofback=0x7f02000b;
        public static final int logo3=0x7f02000c;
        public static final int logo4=0x7f02000d;
        public static final int textback=0x7f02000e;
    }
    public static final class id {
        public static final int adView=0x7f080001;
        public static final int btnNewCode=0x7f080012;
        public static final int btnResTitle=0x7f08000e;
        public static final int btnSearchNet=0x7f080013;
        public static final int buttonSearch=0x7f08000b;
        public static final int contact=0x7f080016;
        public static final int editText1=0x7f08000c;
        public static final int imageView1=0x7f080008;
        public static final int info=0x7f080015;
        public static final int linearLayout1=0x7f080000;
        public static final int linearLayout2=0x7f080002;
        public static final int llBackMain=0x7f080006;
        public static final int llResult=0x7f08000d;
        public static final int relativeLayout1=0x7f080007;
        public static final int spinner=0x7f08000a;
        public static final int textView0=0x7f080009;
        public static final int textView1=0x7f080004;
        public static final int textView2=0x7f080003;
        public static final int textView3=0x7f080005;
        public static final int txtLogoRe=0x7f080014;
        public static final int txtResults=0x7f08000f;
        public static final int txtResultsCode=0x7f080011;
        public static final int txtResultsMake=0x7f080010;
    }
    public static final class layout {
        public static final int act2=0x7f030000;
        public static final int info=0x7f030001;
        public static final int main=0x7f030002;
        public static final int result=0x7f030003;
    }
    public static final class menu {
        public static final int option=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int contact=0x7f050002;
        public static final int email=0x7f050003;
        public static final int model=0x7f050000;
        public static final int obd=0x7f050005;
        public static final int obd_string=0x7f050004;
    }
    public static final class style {
        public static final int ThemeMast=0x7f060000;
    }
}

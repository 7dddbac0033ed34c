package com.melnovo.suit.Hair.Style.Photo.Suit;

public final class R {
    public static final class anim {
        public static final int myanimation=0x7f040000;
        public static final int slide_in_right=0x7f040001;
        public static final int slide_out_left=0x7f040002;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int appicon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int camera=0x7f020002;
        public static final int delete=0x7f020003;
        public static final int done=0x7f020004;
        public static final int download=0x7f020005;
        public static final int folder=0x7f020006;
        public static final int gallery=0x7f020007;
        public static final int left_in=0x7f020008;
        public static final int left_out=0x7f020009;
        public static final int loadimage=0x7f02000a;
        public static final int loading=0x7f02000b;
        public static final int mansuit=0x7f02000c;
        public static final int more=0x7f02000d;
        public static final int next=0x7f02000e;
        public static final int previous=0x7f02000f;
        public static final int rateus=0x7f020010;
        public static final int right_in=0x7f020011;
        public static final int right_out=0x7f020012;
        public static final int save=0x7f020013;
        public static final int selectsuit=0x7f020014;
        public static final int setwallpaper=0x7f020015;
        public static final int shareimage=0x7f020016;
        public static final int switchcamera=0x7f020017;
        public static final int topbar=0x7f020018;
        public static final int viewimage=0x7f020019;
    }
    public static final class id {
        public static final int add=0x7f08000a;
        public static final int back=0x7f08000e;
        public static final int btn_capture=0x7f08001b;
        public static final int btn_more=0x7f080021;
        public static final int btn_rate=0x7f08001f;
        public static final int btn_select=0x7f08001d;
        public static final int capture=0x7f08001a;
        public static final int child_rel=0x7f080011;
        public static final int delete=0x7f080025;
        public static final int done=0x7f08000f;
        public static final int flipper=0x7f080002;
        public static final int frame_img=0x7f080027;
        public static final int galleryimage=0x7f08000c;
        public static final int grid_view=0x7f080029;
        public static final int gridview=0x7f080007;
        public static final int imageView1=0x7f080022;
        public static final int imgGrid=0x7f080017;
        public static final int img_camera=0x7f080016;
        public static final int img_camera_return=0x7f080006;
        public static final int img_capture=0x7f080004;
        public static final int img_folder=0x7f080014;
        public static final int img_gallery=0x7f080005;
        public static final int img_share=0x7f080015;
        public static final int img_suites=0x7f080003;
        public static final int linearlayoutContactName=0x7f080018;
        public static final int ll_nofav=0x7f080009;
        public static final int moreapp=0x7f080020;
        public static final int moreapps=0x7f080023;
        public static final int mytext=0x7f080028;
        public static final int next=0x7f080010;
        public static final int picher_img=0x7f080026;
        public static final int rateus=0x7f08001e;
        public static final int relGrid=0x7f080008;
        public static final int rl_last=0x7f08000b;
        public static final int rl_mlayout=0x7f080001;
        public static final int save_but=0x7f080013;
        public static final int select=0x7f08001c;
        public static final int setwallpaper=0x7f080012;
        public static final int share=0x7f080024;
        public static final int startAppBanner=0x7f080000;
        public static final int switcher1=0x7f08000d;
        public static final int txtTitle=0x7f080019;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int addnewwallpaper=0x7f030001;
        public static final int cata=0x7f030002;
        public static final int folderactivity=0x7f030003;
        public static final int galleryimageactivity=0x7f030004;
        public static final int galleryimagesave=0x7f030005;
        public static final int grid_item=0x7f030006;
        public static final int home_screen=0x7f030007;
        public static final int image_zoomdialog=0x7f030008;
        public static final int save=0x7f030009;
        public static final int splash_screen=0x7f03000a;
        public static final int suiteviewactivity=0x7f03000b;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}

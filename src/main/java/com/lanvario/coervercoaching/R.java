package com.lanvario.coervercoaching;

/**
 * Wrapper class for application resource identifiers
 */
public final class R {

    public static final class anim {
        public static final int modal_in=0x7f040004;
        public static final int modal_out=0x7f040005;
        public static final int error_frame_in=0x7f040000;
        public static final int error_x_in=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int success_bow_roate=0x7f040006;
        public static final int success_mask_layout=0x7f040007;
        public static final int fade_out=0x7f040003;
    }

    public static final class attr {
        /**
         * @attr ref com.lanvario.coervercoaching:typeFace
         */
        public static final int typeFace=0x7f010000;
        /**
         * @attr ref com.lanvario.coervercoaching:prefTypeface
         */
        public static final int prefTypeface=0x7f010001;
        /**
         * @attr ref com.lanvario.coervercoaching:switchPrefTypeface
         */
        public static final int switchPrefTypeface=0x7f010002;
        /**
         * @attr ref com.lanvario.coervercoaching:checkBoxTypeface
         */
        public static final int checkBoxTypeface=0x7f010003;
        /**
         * @attr ref com.lanvario.coervercoaching:preferenceGroupTypeface
         */
        public static final int preferenceGroupTypeface=0x7f010004;
        /**
         * @attr ref com.lanvario.coervercoaching:editTextTypeface
         */
        public static final int editTextTypeface=0x7f010005;
        /**
         * @attr ref com.lanvario.coervercoaching:reflectionColor
         */
        public static final int reflectionColor=0x7f010006;
        /**
         * @attr ref com.lanvario.coervercoaching:progressIndeterminate
         */
        public static final int progressIndeterminate=0x7f010007;
        /**
         * @attr ref com.lanvario.coervercoaching:barColor
         */
        public static final int barColor=0x7f010008;
        /**
         * @attr ref com.lanvario.coervercoaching:rimColor
         */
        public static final int rimColor=0x7f010009;
        /**
         * @attr ref com.lanvario.coervercoaching:rimWidth
         */
        public static final int rimWidth=0x7f01000a;
        /**
         * @attr ref com.lanvario.coervercoaching:spinSpeed
         */
        public static final int spinSpeed=0x7f01000b;
        /**
         * @attr ref com.lanvario.coervercoaching:barSpinCycleTime
         */
        public static final int barSpinCycleTime=0x7f01000c;
        /**
         * @attr ref com.lanvario.coervercoaching:circleRadius
         */
        public static final int circleRadius=0x7f01000d;
        /**
         * @attr ref com.lanvario.coervercoaching:fillRadius
         */
        public static final int fillRadius=0x7f01000e;
        /**
         * @attr ref com.lanvario.coervercoaching:barWidth
         */
        public static final int barWidth=0x7f01000f;
        /**
         * @attr ref com.lanvario.coervercoaching:linearProgress
         */
        public static final int linearProgress=0x7f010010;
        /**
         * @attr ref com.lanvario.coervercoaching:rollType
         */
        public static final int rollType=0x7f010011;
        /**
         * @attr ref com.lanvario.coervercoaching:fromDeg
         */
        public static final int fromDeg=0x7f010012;
        /**
         * @attr ref com.lanvario.coervercoaching:toDeg
         */
        public static final int toDeg=0x7f010013;
        /**
         * @attr ref com.lanvario.coervercoaching:pivotX
         */
        public static final int pivotX=0x7f010014;
        /**
         * @attr ref com.lanvario.coervercoaching:pivotY
         */
        public static final int pivotY=0x7f010015;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_corner_radius
         */
        public static final int riv_corner_radius=0x7f010016;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_border_width
         */
        public static final int riv_border_width=0x7f010017;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_border_color
         */
        public static final int riv_border_color=0x7f010018;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_mutate_background
         */
        public static final int riv_mutate_background=0x7f010019;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_oval
         */
        public static final int riv_oval=0x7f01001a;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode
         */
        public static final int riv_tile_mode=0x7f01001b;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode_x
         */
        public static final int riv_tile_mode_x=0x7f01001c;
        /**
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode_y
         */
        public static final int riv_tile_mode_y=0x7f01001d;
        /**
         * @attr ref com.lanvario.coervercoaching:border_width
         */
        public static final int border_width=0x7f01001e;
        /**
         * @attr ref com.lanvario.coervercoaching:border_color
         */
        public static final int border_color=0x7f01001f;
    }

    public static final class color {
        public static final int radio_button_selected_color=0x7f050000;
        public static final int radio_button_unselected_color=0x7f050001;
        public static final int black=0x7f050002;
        public static final int white=0x7f050003;
        public static final int float_transparent=0x7f050004;
        public static final int sweet_dialog_bg_color=0x7f050005;
        public static final int button_text_color=0x7f050006;
        public static final int gray_btn_bg_color=0x7f050007;
        public static final int gray_btn_bg_pressed_color=0x7f050008;
        public static final int blue_btn_bg_color=0x7f050009;
        public static final int blue_btn_bg_pressed_color=0x7f05000a;
        public static final int red_btn_bg_color=0x7f05000b;
        public static final int red_btn_bg_pressed_color=0x7f05000c;
        public static final int error_stroke_color=0x7f05000d;
        public static final int success_stroke_color=0x7f05000e;
        public static final int trans_success_stroke_color=0x7f05000f;
        public static final int warning_stroke_color=0x7f050010;
        public static final int text_color=0x7f050011;
        /**
         * Material Design colors.
         */
        public static final int material_blue_grey_80=0x7f050012;
        public static final int material_blue_grey_90=0x7f050013;
        public static final int material_blue_grey_95=0x7f050014;
        public static final int material_deep_teal_20=0x7f050015;
        public static final int material_deep_teal_50=0x7f050016;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int radio_button_conner_radius=0x7f060002;
        public static final int bg_tooltip_padding_left=0x7f060004;
        public static final int bg_tooltip_padding_right=0x7f060005;
        public static final int bg_tooltip_padding_top=0x7f060003;
        public static final int bg_tooltip_padding_bottom=0x7f060006;
        public static final int bg_tooltip_pointer_padding_bottom=0x7f060007;
        public static final int alert_width=0x7f060008;
        public static final int common_circle_width=0x7f060009;
        public static final int progress_circle_radius=0x7f06000a;
    }

    public static final class drawable {
        public static final int addidasprofilepicdemo=0x7f020000;
        public static final int addidasvideothumbdemo=0x7f020001;
        public static final int addnewvideo=0x7f020002;
        public static final int addnewvideo_press=0x7f020003;
        public static final int addnewvideo_pressed=0x7f020004;
        public static final int adidas_logo=0x7f020005;
        public static final int background=0x7f020006;
        public static final int black_text_selector=0x7f020007;
        public static final int blue_button_background=0x7f020008;
        public static final int bluebk=0x7f020009;
        public static final int bluebtnbk=0x7f02000a;
        public static final int button_text_color=0x7f02000b;
        public static final int capture_flip=0x7f02000c;
        public static final int check=0x7f02000d;
        public static final int circlewhite=0x7f02000e;
        public static final int closebtn=0x7f02000f;
        public static final int closebutton_press=0x7f020010;
        public static final int closebutton_pressed=0x7f020011;
        public static final int coachinglogo=0x7f020012;
        public static final int coerverheaderlogo=0x7f020013;
        public static final int coerverprofilepic=0x7f020014;
        public static final int cross=0x7f020015;
        public static final int dialog_background=0x7f020016;
        public static final int dislikeicon=0x7f020017;
        public static final int dontsign=0x7f020018;
        public static final int error_center_x=0x7f020019;
        public static final int error_circle=0x7f02001a;
        public static final int errordialog=0x7f02001b;
        public static final int facebook=0x7f02001c;
        public static final int facebook_press=0x7f02001d;
        public static final int facebook_pressed=0x7f02001e;
        public static final int facebooksignin=0x7f02001f;
        public static final int feedcellheader=0x7f020020;
        public static final int feedtabselected=0x7f020021;
        public static final int feedtabunselected=0x7f020022;
        public static final int getstartedtext=0x7f020023;
        public static final int gobackbtn=0x7f020024;
        public static final int gray_button_background=0x7f020025;
        public static final int headerbk=0x7f020026;
        public static final int headerbk_noshadow=0x7f020027;
        public static final int ic_launcher=0x7f020028;
        public static final int lessoncellbk=0x7f020029;
        public static final int likebtn=0x7f02002a;
        public static final int likeicon=0x7f02002b;
        public static final int mask=0x7f02002c;
        public static final int medicineitemthumb=0x7f02002d;
        public static final int no1=0x7f02002e;
        public static final int okdialogbtn=0x7f02002f;
        public static final int okdialogbtn_press=0x7f020030;
        public static final int okdialogbtnpressed=0x7f020031;
        public static final int otherbtnbkfive=0x7f020032;
        public static final int otherbtnbkfour=0x7f020033;
        public static final int otherbtnbkone=0x7f020034;
        public static final int otherbtnbkthree=0x7f020035;
        public static final int otherbtnbktwo=0x7f020036;
        public static final int otherfork=0x7f020037;
        public static final int othertabselected=0x7f020038;
        public static final int othertabunselected=0x7f020039;
        public static final int partnersbtn=0x7f02003a;
        public static final int prizeicon=0x7f02003b;
        public static final int progress_hud_bg=0x7f02003c;
        public static final int purchase_category_btn=0x7f02003d;
        public static final int purchasebtn=0x7f02003e;
        public static final int purchasecategory_bk=0x7f02003f;
        public static final int purchasetabselected=0x7f020040;
        public static final int purchasetabunselected=0x7f020041;
        public static final int quickcontact_drop_shadow=0x7f020042;
        public static final int quizbutton=0x7f020043;
        public static final int quizbutton_cross=0x7f020044;
        public static final int quizbutton_tick=0x7f020045;
        public static final int radio_checked_default=0x7f020046;
        public static final int radio_checked_left=0x7f020047;
        public static final int radio_checked_middle=0x7f020048;
        public static final int radio_checked_right=0x7f020049;
        public static final int radio_unchecked_default=0x7f02004a;
        public static final int radio_unchecked_left=0x7f02004b;
        public static final int radio_unchecked_middle=0x7f02004c;
        public static final int radio_unchecked_right=0x7f02004d;
        public static final int red_button_background=0x7f02004e;
        public static final int redbuttonback=0x7f02004f;
        public static final int savanahdemoprofile=0x7f020050;
        public static final int smalldialogbk=0x7f020051;
        public static final int socialfeedheader=0x7f020052;
        public static final int specificvidtextheader=0x7f020053;
        public static final int splashscreen=0x7f020054;
        public static final int splashscreen4=0x7f020055;
        public static final int splashscreen5=0x7f020056;
        public static final int splashscreen_bk=0x7f020057;
        public static final int splashscreen_overlay=0x7f020058;
        public static final int splashscreenoverlay=0x7f020059;
        public static final int spot_mask=0x7f02005a;
        public static final int success_bow=0x7f02005b;
        public static final int success_circle=0x7f02005c;
        public static final int successdialog=0x7f02005d;
        public static final int tooltip_arrow_down=0x7f02005e;
        public static final int tooltip_arrow_up=0x7f02005f;
        public static final int tooltip_bottom_frame=0x7f020060;
        public static final int tooltip_top_frame=0x7f020061;
        public static final int unlikebtn=0x7f020062;
        public static final int videopreviewblack=0x7f020063;
        public static final int videopreviewloading=0x7f020064;
        public static final int videostabselected=0x7f020065;
        public static final int videostabunselected=0x7f020066;
        public static final int viewcategorybtn=0x7f020067;
        public static final int viewcategorybtn_unpurchased=0x7f020068;
        public static final int warning_circle=0x7f020069;
        public static final int warning_sigh=0x7f02006a;
        public static final int yellowbk=0x7f02006b;
        public static final int yellowbtnbk=0x7f02006c;
        public static final int yourpointsbk=0x7f02006d;
        public static final int yourpointsheader=0x7f02006e;
        public static final int yourpointsnumbk=0x7f02006f;
    }

    public static final class id {
        public static final int about_tab=0x7f090057;
        public static final int about_tab_image=0x7f090058;
        public static final int about_tab_text=0x7f090059;
        public static final int activity_main_tooltipframelayout=0x7f090075;
        public static final int activityhome_listview=0x7f090041;
        public static final int addnew=0x7f09006b;
        public static final int background=0x7f090006;
        public static final int bottom_quiz_answer=0x7f090040;
        public static final int bottom_quiz_button=0x7f09003f;
        public static final int bottom_quiz_button_circle=0x7f090046;
        public static final int bottom_quiz_button_cross=0x7f090047;
        public static final int bottom_quiz_button_tick=0x7f090048;
        public static final int bottom_quiz_section=0x7f09003e;
        public static final int bottomlineholder_rl=0x7f09009c;
        public static final int button_iv=0x7f09009f;
        public static final int button_tv=0x7f0900a0;
        public static final int cancel_button=0x7f090097;
        public static final int categorylist_lv=0x7f090076;
        public static final int categoryname=0x7f09009e;
        public static final int cellcontentholder=0x7f0900bf;
        public static final int celltop=0x7f0900aa;
        public static final int center_point=0x7f09006f;
        public static final int clamp=0x7f090003;
        public static final int coerverheader=0x7f09000a;
        public static final int confirm_button=0x7f090098;
        public static final int contact_tab=0x7f09005d;
        public static final int contact_tab_image=0x7f09005e;
        public static final int contact_tab_text=0x7f09005f;
        public static final int content_holder=0x7f090082;
        public static final int content_text=0x7f090096;
        public static final int content_tv=0x7f09001b;
        public static final int custom_image=0x7f09008b;
        public static final int desc=0x7f0900be;
        public static final int description_tv=0x7f0900c2;
        public static final int descriptionfeed_tv=0x7f0900b0;
        public static final int descscrollholder=0x7f090064;
        public static final int detail_detail_tv=0x7f09007c;
        public static final int detailholder=0x7f0900af;
        public static final int dialog_title_tv=0x7f09007b;
        public static final int dialogbk=0x7f090079;
        public static final int dialogholder=0x7f090078;
        public static final int digitfour_iv=0x7f090029;
        public static final int digitfour_rl=0x7f090028;
        public static final int digitfour_tv=0x7f09002a;
        public static final int digitone_iv=0x7f090032;
        public static final int digitone_rl=0x7f090031;
        public static final int digitone_tv=0x7f090033;
        public static final int digitthree_iv=0x7f09002c;
        public static final int digitthree_rl=0x7f09002b;
        public static final int digitthree_tv=0x7f09002d;
        public static final int digittwo_iv=0x7f09002f;
        public static final int digittwo_rl=0x7f09002e;
        public static final int digittwo_tv=0x7f090030;
        public static final int dislikebtn_iv=0x7f0900b3;
        public static final int dontsignbkthree=0x7f090087;
        public static final int dontsignbktwo=0x7f090088;
        public static final int dontsignin=0x7f090085;
        public static final int dot_iv=0x7f09009a;
        public static final int ebooks_tab=0x7f09004e;
        public static final int ebooks_tab_image=0x7f09004f;
        public static final int ebooks_tab_text=0x7f090050;
        public static final int error=0x7f0900a8;
        public static final int error_frame=0x7f09008c;
        public static final int error_x=0x7f09008d;
        public static final int facebooksignin=0x7f090086;
        public static final int first_item_desc_tv=0x7f09001e;
        public static final int first_item_iv=0x7f09001d;
        public static final int first_item_price_tv=0x7f09001f;
        public static final int flip_camera=0x7f09007f;
        public static final int fragment_videodetails=0x7f090038;
        public static final int fragment_videoplayer=0x7f090037;
        public static final int fragmentvideodescription_authortextview=0x7f0900a2;
        public static final int fragmentvideodescription_descriptiontextView=0x7f0900a4;
        public static final int fragmentvideodescription_durationtextview=0x7f0900a3;
        public static final int fragmentvideodescription_titletextview=0x7f0900a1;
        public static final int fragmentvideoplayer_videoview=0x7f0900a5;
        public static final int gobackbtn=0x7f090061;
        public static final int header_holder=0x7f090009;
        public static final int headerbk=0x7f090007;
        public static final int headerbknoshadow=0x7f090008;
        public static final int headersubtext=0x7f090084;
        public static final int history_tab=0x7f090054;
        public static final int history_tab_image=0x7f090055;
        public static final int history_tab_text=0x7f090056;
        public static final int imagebk=0x7f09006d;
        public static final int likebtn_iv=0x7f090065;
        public static final int likeholder=0x7f0900b1;
        public static final int line2_v=0x7f09009d;
        public static final int line_v=0x7f09009b;
        public static final int list_holder=0x7f090067;
        public static final int loading=0x7f09008a;
        public static final int loadingspinner=0x7f0900c1;
        public static final int logo_iv=0x7f090018;
        public static final int mask_left=0x7f090090;
        public static final int mask_right=0x7f09008f;
        public static final int message=0x7f0900a9;
        public static final int mirror=0x7f090004;
        public static final int numberoflikes_tv=0x7f0900b2;
        public static final int numberofunlikes_tv=0x7f0900b4;
        public static final int numberone=0x7f090089;
        public static final int okdialogbtn=0x7f09007a;
        public static final int other_contents_field=0x7f09004a;
        public static final int othertabbutton=0x7f090015;
        public static final int overlay=0x7f09006e;
        public static final int partners_tab=0x7f090051;
        public static final int partners_tab_image=0x7f090052;
        public static final int partners_tab_text=0x7f090053;
        public static final int points_tv=0x7f090036;
        public static final int pointsbk=0x7f090026;
        public static final int pointsfourholder=0x7f090027;
        public static final int pointsholder=0x7f09001c;
        public static final int prizeicon=0x7f090034;
        public static final int profilepic_iv=0x7f0900ac;
        public static final int progressWheel=0x7f090094;
        public static final int progress_dialog=0x7f090093;
        public static final int purchasebtn_iv=0x7f090073;
        public static final int purchasebtn_tv=0x7f090074;
        public static final int purchasetabbutton=0x7f090012;
        public static final int quiz_answer_field=0x7f09003a;
        public static final int quiz_counter_view_text=0x7f090049;
        public static final int quiz_field=0x7f09001a;
        public static final int quiz_tab=0x7f09004b;
        public static final int quiz_tab_image=0x7f09004c;
        public static final int quiz_tab_text=0x7f09004d;
        public static final int quiz_total_field=0x7f090042;
        public static final int record_text=0x7f090081;
        public static final int repeat=0x7f090005;
        public static final int retry=0x7f0900bc;
        public static final int return_button=0x7f090017;
        public static final int second_item_desc_tv=0x7f090021;
        public static final int second_item_iv=0x7f090020;
        public static final int second_item_price_tv=0x7f090022;
        public static final int shadowdesc=0x7f090063;
        public static final int shadowheader=0x7f090069;
        public static final int shimmer_tv=0x7f090083;
        public static final int socialheader=0x7f090068;
        public static final int socialtabbutton=0x7f09000f;
        public static final int softbackbtn_iv=0x7f090071;
        public static final int softbackbtn_tv=0x7f090072;
        public static final int specific_holder=0x7f090060;
        public static final int specificdesc=0x7f090066;
        public static final int specifictitle=0x7f090062;
        public static final int spinnerImageView=0x7f0900a6;
        public static final int store_tab=0x7f09005a;
        public static final int store_tab_image=0x7f09005b;
        public static final int store_tab_text=0x7f09005c;
        public static final int success=0x7f0900a7;
        public static final int success_frame=0x7f09008e;
        public static final int success_tick=0x7f090091;
        public static final int tab1_holder=0x7f09000b;
        public static final int tab1_tv=0x7f09000d;
        public static final int tab2_holder=0x7f09000e;
        public static final int tab2_tv=0x7f090010;
        public static final int tab3_holder=0x7f090011;
        public static final int tab3_tv=0x7f090013;
        public static final int tab4_holder=0x7f090014;
        public static final int tab4_tv=0x7f090016;
        public static final int tap_to_record_holder=0x7f090080;
        public static final int third_item_desc_tv=0x7f090024;
        public static final int third_item_iv=0x7f090023;
        public static final int third_item_price_tv=0x7f090025;
        public static final int thumbnail_iv=0x7f0900c0;
        public static final int title=0x7f0900bd;
        public static final int title_text=0x7f090095;
        public static final int title_tv=0x7f090019;
        public static final int titlefeed_tv=0x7f0900ad;
        public static final int titleholder=0x7f0900ab;
        public static final int tooltip_bottomframe=0x7f0900ba;
        public static final int tooltip_contentholder=0x7f0900b7;
        public static final int tooltip_contenttv=0x7f0900b8;
        public static final int tooltip_pointer_down=0x7f0900bb;
        public static final int tooltip_pointer_up=0x7f0900b6;
        public static final int tooltip_shadow=0x7f0900b9;
        public static final int tooltip_topframe=0x7f0900b5;
        public static final int top_quiz_answer=0x7f09003d;
        public static final int top_quiz_button=0x7f09003c;
        public static final int top_quiz_button_circle=0x7f090043;
        public static final int top_quiz_button_cross=0x7f090044;
        public static final int top_quiz_button_tick=0x7f090045;
        public static final int top_quiz_section=0x7f09003b;
        public static final int top_quiztext=0x7f090039;
        public static final int topheader_holder=0x7f090070;
        public static final int toplineholder_rl=0x7f090099;
        public static final int unlikebtn_iv=0x7f09006c;
        public static final int videoSizeSpinner=0x7f09007e;
        public static final int videoView=0x7f09007d;
        public static final int videofeed_lv=0x7f09006a;
        public static final int videolist_lv=0x7f090077;
        public static final int videotabbutton=0x7f09000c;
        public static final int videothumb_iv=0x7f0900ae;
        public static final int warning_frame=0x7f090092;
        public static final int x=0x7f090000;
        public static final int y=0x7f090001;
        public static final int yourpointsheaderbk_iv=0x7f090035;
        public static final int z=0x7f090002;
    }

    public static final class layout {
        public static final int progress_hud=0x7f030015;
        public static final int alert_dialog=0x7f030011;
        public static final int tooltip=0x7f030017;
        public static final int activity_welcome_screen=0x7f030010;
        public static final int activity_splash_screen=0x7f03000d;
        public static final int activity_quiz=0x7f03000a;
        public static final int activity_partners=0x7f030008;
        public static final int activity_ebooks=0x7f030004;
        public static final int activity_history=0x7f030005;
        public static final int activity_detailed_videoplayer=0x7f030003;
        public static final int activity_buy_points=0x7f030001;
        public static final int activity_about=0x7f030000;
        public static final int activity_contact=0x7f030002;
        public static final int activity_social_feed=0x7f03000c;
        public static final int activity_other=0x7f030007;
        public static final int social_feed_row=0x7f030016;
        public static final int video_row=0x7f030019;
        public static final int activity_playcategoryvideo=0x7f030009;
        public static final int activity_simple_videoplayer=0x7f03000b;
        public static final int activity_video_recording=0x7f03000f;
        public static final int fragment_videoplayer=0x7f030014;
        public static final int fragment_videodescription=0x7f030013;
        public static final int video_play=0x7f030018;
        public static final int activity_video_list=0x7f03000e;
        public static final int activity_home=0x7f030006;
        public static final int category_row=0x7f030012;
    }

    public static final class string {
        public static final int LOADING=0x7f07000e;
        public static final int action_settings=0x7f070002;
        public static final int app_id=0x7f07000a;
        public static final int app_name=0x7f070000;
        public static final int dialog_cancel=0x7f07000d;
        public static final int dialog_default_title=0x7f07000b;
        public static final int dialog_ok=0x7f07000c;
        public static final int hello_world=0x7f070001;
        public static final int textview_description=0x7f070006;
        public static final int title_activity_buy_points=0x7f070007;
        public static final int title_activity_other=0x7f070009;
        public static final int title_activity_social_feed=0x7f070005;
        public static final int title_activity_video_list=0x7f070004;
        public static final int title_activity_video_recording=0x7f070008;
        public static final int title_activity_welcome_screen=0x7f070003;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ProgressHUD=0x7f080002;
        public static final int Theme_HomeScreen=0x7f080003;
        public static final int RadioButton=0x7f080004;
        public static final int alert_dialog=0x7f080005;
        public static final int dialog_blue_button=0x7f080006;
    }

    public static final class styleable {
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        public static final int MagicCheckBoxPreference_checkBoxTypeface=0;
        public static final int MagicEditTextPreference_editTextTypeface=0;
        public static final int MagicFont_typeFace=0;
        public static final int MagicPreferenceGroup_preferenceGroupTypeface=0;
        public static final int MagicPreference_prefTypeface=0;
        public static final int MagicSwitchPreference_switchPrefTypeface=0;
        public static final int ProgressWheel_barColor=1;
        public static final int ProgressWheel_barSpinCycleTime=5;
        public static final int ProgressWheel_barWidth=8;
        public static final int ProgressWheel_circleRadius=6;
        public static final int ProgressWheel_fillRadius=7;
        public static final int ProgressWheel_linearProgress=9;
        public static final int ProgressWheel_progressIndeterminate=0;
        public static final int ProgressWheel_rimColor=2;
        public static final int ProgressWheel_rimWidth=3;
        public static final int ProgressWheel_spinSpeed=4;
        public static final int Rotate3dAnimation_fromDeg=1;
        public static final int Rotate3dAnimation_pivotX=3;
        public static final int Rotate3dAnimation_pivotY=4;
        public static final int Rotate3dAnimation_rollType=0;
        public static final int Rotate3dAnimation_toDeg=2;
        public static final int RoundedImageView_android_scaleType=0;
        public static final int RoundedImageView_riv_border_color=3;
        public static final int RoundedImageView_riv_border_width=2;
        public static final int RoundedImageView_riv_corner_radius=1;
        public static final int RoundedImageView_riv_mutate_background=4;
        public static final int RoundedImageView_riv_oval=5;
        public static final int RoundedImageView_riv_tile_mode=6;
        public static final int RoundedImageView_riv_tile_mode_x=7;
        public static final int RoundedImageView_riv_tile_mode_y=8;
        public static final int ShimmerView_reflectionColor=0;
        /**
         * Attributes that can be used with a CircleImageView element.
         * @attr ref com.lanvario.coervercoaching:border_width
         * @attr ref com.lanvario.coervercoaching:border_color
         */
        public static final int[] CircleImageView={
            0x7f01001e, 0x7f01001f
        };
        /**
         * Attributes that can be used with a MagicCheckBoxPreference element.
         * @attr ref com.lanvario.coervercoaching:checkBoxTypeface
         */
        public static final int[] MagicCheckBoxPreference={
            0x7f010003
        };
        /**
         * Attributes that can be used with a MagicEditTextPreference element.
         * @attr ref com.lanvario.coervercoaching:editTextTypeface
         */
        public static final int[] MagicEditTextPreference={
            0x7f010005
        };
        /**
         * Attributes that can be used with a MagicFont element.
         * @attr ref com.lanvario.coervercoaching:typeFace
         */
        public static final int[] MagicFont={
            0x7f010000
        };
        /**
         * Attributes that can be used with a MagicPreference element.
         * @attr ref com.lanvario.coervercoaching:prefTypeface
         */
        public static final int[] MagicPreference={
            0x7f010001
        };
        /**
         * Attributes that can be used with a MagicPreferenceGroup element.
         * @attr ref com.lanvario.coervercoaching:preferenceGroupTypeface
         */
        public static final int[] MagicPreferenceGroup={
            0x7f010004
        };
        /**
         * Attributes that can be used with a MagicSwitchPreference element.
         * @attr ref com.lanvario.coervercoaching:switchPrefTypeface
         */
        public static final int[] MagicSwitchPreference={
            0x7f010002
        };
        /**
         * Attributes that can be used with a ProgressWheel element.
         */
        public static final int[] ProgressWheel={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
         * Attributes that can be used with a Rotate3dAnimation element.
         */
        public static final int[] Rotate3dAnimation={
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        /**
         * Attributes that can be used with a RoundedImageView element.
         * @attr ref android.R.styleable#ImageView_scaleType
         * @attr ref com.lanvario.coervercoaching:riv_corner_radius
         * @attr ref com.lanvario.coervercoaching:riv_border_width
         * @attr ref com.lanvario.coervercoaching:riv_border_color
         * @attr ref com.lanvario.coervercoaching:riv_mutate_background
         * @attr ref com.lanvario.coervercoaching:riv_oval
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode_x
         * @attr ref com.lanvario.coervercoaching:riv_tile_mode_y
         */
        public static final int[] RoundedImageView={
            0x0101011d, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        /**
         * Attributes that can be used with a ShimmerView element.
         * @attr ref com.lanvario.coervercoaching:reflectionColor
         */
        public static final int[] ShimmerView={
            0x7f010006
        };
    }

}

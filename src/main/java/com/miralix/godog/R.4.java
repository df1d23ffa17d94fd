package com.miralix.godog;

public final class R {

    public static final class string {
        public static int puppy_nutrition_basics_part_5_title = 2131952735;
        public static int puppy_nutrition_basics_title = 2131952736;
        public static int rate_lesson_thanks_description = 2131952737;
        public static int rate_the_lesson = 2131952738;

        public static int rate_us = 2131952739;
        public static int remind = 2131952740;

        public static int remind_later = 2131952741;
        public static int remind_me_of = 2131952742;

        public static int reminder = 2131952743;
        public static int reminder_added_to_history = 2131952744;
        public static int reminder_description_hit = 2131952745;

        public static int reminder_has_been_updated = 2131952746;
        public static int reminders = 2131952747;
        public static int repeat = 2131952748;
        public static int reps = 2131952749;
        public static int reset_password = 2131952750;
        public static int restore_purchase = 2131952751;
        public static int restore_purchase_bold = 2131952752;

        public static int saturday_letter = 2131952753;
        public static int save = 2131952754;
        public static int save_money = 2131952755;
        public static int save_reminder = 2131952756;

        public static int sec = 2131952761;
        public static int see_all = 2131952762;
        public static int select_breed_optional = 2131952763;
        public static int select_dogs_gender = 2131952764;
        public static int select_source = 2131952765;
        public static int select_your_dogs = 2131952766;
        public static int send_advice = 2131952767;
        public static int send_review = 2131952768;
        public static int settings = 2131952769;
        public static int share_your_dog = 2131952770;

        public static int sign_in = 2131952773;
        public static int sign_in_error = 2131952774;
        public static int sign_in_with_email = 2131952775;
        public static int sign_out = 2131952776;
        public static int sign_out_bolg = 2131952777;
        public static int sign_up = 2131952778;
        public static int sign_up_with_email = 2131952779;
        public static int skill = 2131952780;
        public static int skip = 2131952781;
        public static int skip_all = 2131952782;
        public static int skip_this_step = 2131952783;
        public static int something_went_wrong = 2131952784;
        public static int sound_1 = 2131952785;
        public static int sound_2 = 2131952786;
        public static int sound_3 = 2131952787;
        public static int sound_4 = 2131952788;
        public static int special_annual_discount_button = 2131952789;
        public static int special_annual_discount_description = 2131952790;
        public static int special_annual_discount_ru = 2131952791;
        public static int special_offer = 2131952792;
        public static int spring_cleaning = 2131952793;

        public static int spring_cleaning_description = 2131952794;
        public static int start = 2131952795;
        public static int start_lesson = 2131952796;
        public static int start_now = 2131952797;
        public static int start_walking_now = 2131952798;
        public static int status_default_text = 2131952800;
        public static int status_done_text = 2131952801;
        public static int status_in_progress_text = 2131952802;

        public static int status_skill_text = 2131952803;
        public static int statuses = 2131952804;
        public static int stay_tuned = 2131952805;
        public static int step = 2131952806;
        public static int subscribe = 2131952807;
        public static int subscribe_to = 2131952808;
        public static int subscribe_to_go_dog_premium = 2131952809;

        public static int subscribed_on_go_dog_premium = 2131952810;
        public static int subscription = 2131952811;
        public static int sunday_letter = 2131952812;

        public static int teeth = 2131952813;
        public static int text_switch = 2131952814;
        public static int thank_you = 2131952815;
        public static int thanks = 2131952816;

        public static int the_first_days_in_a_new_home = 2131952817;
        public static int the_first_days_in_a_new_home_description = 2131952818;

        public static int the_first_days_in_a_new_home_header = 2131952819;

        public static int the_first_days_in_a_new_home_overview = 2131952820;

        public static int the_first_days_in_a_new_home_overview_1 = 2131952821;
        public static int the_right_time_and_place = 2131952822;
        public static int the_right_time_and_place_description = 2131952823;

        public static int then = 2131952824;
        public static int there_are_no_reminders = 2131952825;

        public static int this_reminder = 2131952826;
        public static int this_reminder_and_future = 2131952827;
        public static int thursday_letter = 2131952828;
        public static int time = 2131952829;
        public static int time_to_read = 2131952830;

        public static int tip = 2131952831;
        public static int tip_activity_points = 2131952832;
        public static int tip_clicker_text = 2131952833;
        public static int tip_essential = 2131952834;
        public static int tip_progress_bar = 2131952835;
        public static int tip_walking_text = 2131952836;
        public static int tip_whistle_text = 2131952837;
        public static int tip_with_order_indicator = 2131952838;
        public static int tips = 2131952839;
        public static int tips_dialog_sub_title = 2131952840;
        public static int tips_dialog_title_female = 2131952841;
        public static int tips_dialog_title_male = 2131952842;
        public static int today = 2131952843;
        public static int today_progress = 2131952844;

        public static int tools = 2131952845;
        public static int top_feeding_mistakes_overview_1 = 2131952846;

        public static int top_feeding_mistakes_overview_2 = 2131952847;
        public static int top_feeding_mistakes_part_1_content_1 = 2131952848;

        public static int top_feeding_mistakes_part_1_content_2 = 2131952849;

        public static int top_feeding_mistakes_part_1_title = 2131952850;
        public static int top_feeding_mistakes_part_2_content_1 = 2131952851;

        public static int top_feeding_mistakes_part_2_content_2 = 2131952852;

        public static int top_feeding_mistakes_part_2_title = 2131952853;
        public static int top_feeding_mistakes_part_3_content_1 = 2131952854;

        public static int top_feeding_mistakes_part_3_title = 2131952855;
        public static int top_feeding_mistakes_part_4_content_1 = 2131952856;

        public static int top_feeding_mistakes_part_4_title = 2131952857;
        public static int top_feeding_mistakes_part_5_content_1 = 2131952858;

        public static int top_feeding_mistakes_part_5_title = 2131952859;
        public static int top_feeding_mistakes_part_6_content_1 = 2131952860;

        public static int top_feeding_mistakes_part_6_title = 2131952861;
        public static int top_feeding_mistakes_part_7_content_1 = 2131952862;

        public static int top_feeding_mistakes_part_7_title = 2131952863;
        public static int top_feeding_mistakes_part_8_content_1 = 2131952864;

        public static int top_feeding_mistakes_part_8_title = 2131952865;
        public static int top_feeding_mistakes_part_9_content_1 = 2131952866;

        public static int top_feeding_mistakes_part_9_title = 2131952867;
        public static int top_feeding_mistakes_title = 2131952868;
        public static int toys = 2131952869;

        public static int toys_description = 2131952870;
        public static int transporting_a_dog_in_a_car_overview = 2131952871;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_1 = 2131952872;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_2 = 2131952873;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_3 = 2131952874;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_4 = 2131952875;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_5 = 2131952876;

        public static int transporting_a_dog_in_a_car_part_1_content_1_point_6 = 2131952877;

        public static int transporting_a_dog_in_a_car_part_1_title = 2131952878;
        public static int transporting_a_dog_in_a_car_part_2_content_1_point_1 = 2131952879;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_10 = 2131952880;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_2 = 2131952881;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_3 = 2131952882;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_4 = 2131952883;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_5 = 2131952884;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_6 = 2131952885;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_7 = 2131952886;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_8 = 2131952887;

        public static int transporting_a_dog_in_a_car_part_2_content_1_point_9 = 2131952888;

        public static int transporting_a_dog_in_a_car_part_2_title = 2131952889;
        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_1 = 2131952890;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_2 = 2131952891;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_3 = 2131952892;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_4 = 2131952893;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_5 = 2131952894;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_6 = 2131952895;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_7 = 2131952896;

        public static int transporting_a_dog_in_a_car_part_3_content_1_bullet_8 = 2131952897;

        public static int transporting_a_dog_in_a_car_part_3_title = 2131952898;
        public static int transporting_a_dog_in_a_car_title = 2131952899;

        public static int treats = 2131952900;
        public static int treats_description = 2131952901;
        public static int trial = 2131952902;
        public static int try_it_now = 2131952903;

        public static int try_now = 2131952904;
        public static int try_premium_for_free = 2131952905;

        public static int try_this = 2131952906;
        public static int tuesday_letter = 2131952907;

        public static int tutorial = 2131952908;


        public static int understanding_the_dog_digestion_system_overview = 2131952917;

        public static int understanding_the_dog_digestion_system_part_1 = 2131952918;

        public static int understanding_the_dog_digestion_system_part_1_content_1 = 2131952919;

        public static int understanding_the_dog_digestion_system_part_2 = 2131952920;

        public static int understanding_the_dog_digestion_system_part_2_content_1 = 2131952921;

        public static int understanding_the_dog_digestion_system_part_3 = 2131952922;

        public static int understanding_the_dog_digestion_system_part_3_content_1 = 2131952923;

        public static int understanding_the_dog_digestion_system_part_4 = 2131952924;

        public static int understanding_the_dog_digestion_system_part_4_content_1 = 2131952925;

        public static int understanding_the_dog_digestion_system_part_5 = 2131952926;

        public static int understanding_the_dog_digestion_system_part_5_content_1 = 2131952927;

        public static int understanding_the_dog_digestion_system_part_5_content_2 = 2131952928;

        public static int understanding_the_dog_digestion_system_part_5_content_3_point_1 = 2131952929;

        public static int understanding_the_dog_digestion_system_part_5_content_3_point_2 = 2131952930;

        public static int understanding_the_dog_digestion_system_part_5_content_3_point_3 = 2131952931;

        public static int understanding_the_dog_digestion_system_part_5_content_3_point_4 = 2131952932;

        public static int understanding_the_dog_digestion_system_part_5_content_4 = 2131952933;

        public static int understanding_the_dog_digestion_system_title = 2131952934;
        public static int unlock = 2131952935;
        public static int unlock_all_lessons = 2131952936;
        public static int unlock_health_diary = 2131952937;
        public static int unlock_lessons = 2131952938;
        public static int unlock_the_package_for_free = 2131952939;
        public static int useful_articles = 2131952940;
        public static int useful_info = 2131952941;
        public static int user = 2131952942;
        public static int vaccination = 2131952943;
        public static int valid_through = 2131952944;

        public static int version = 2131952945;
        public static int veterinarian = 2131952946;

        public static int vk_link = 2131952947;
        public static int walk = 2131952948;

        public static int walking = 2131952949;
        public static int walking_daily = 2131952950;

        public static int walking_duration = 2131952951;
        public static int walking_duration_advice_Intro = 2131952952;
        public static int walking_hour = 2131952953;
        public static int walking_time = 2131952954;
        public static int walking_type = 2131952955;
        public static int walking_with_a_dog_in_a_forest_overview = 2131952956;

        public static int walking_with_a_dog_in_a_forest_part_1_content_1 = 2131952957;

        public static int walking_with_a_dog_in_a_forest_part_1_title = 2131952958;
        public static int walking_with_a_dog_in_a_forest_part_2_content_1 = 2131952959;

        public static int walking_with_a_dog_in_a_forest_part_2_content_2 = 2131952960;

        public static int walking_with_a_dog_in_a_forest_part_2_content_3 = 2131952961;

        public static int walking_with_a_dog_in_a_forest_part_2_title = 2131952962;
        public static int walking_with_a_dog_in_a_forest_part_3_bullet_1 = 2131952963;

        public static int walking_with_a_dog_in_a_forest_part_3_bullet_2 = 2131952964;

        public static int walking_with_a_dog_in_a_forest_part_3_bullet_3 = 2131952965;

        public static int walking_with_a_dog_in_a_forest_part_3_bullet_4 = 2131952966;

        public static int walking_with_a_dog_in_a_forest_part_3_title = 2131952967;
        public static int walking_with_a_dog_in_a_forest_part_4_bullet_1 = 2131952968;

        public static int walking_with_a_dog_in_a_forest_part_4_bullet_2 = 2131952969;

        public static int walking_with_a_dog_in_a_forest_part_4_bullet_3 = 2131952970;

        public static int walking_with_a_dog_in_a_forest_part_4_bullet_4 = 2131952971;

        public static int walking_with_a_dog_in_a_forest_part_4_bullet_5 = 2131952972;

        public static int walking_with_a_dog_in_a_forest_part_4_title = 2131952973;
        public static int walking_with_a_dog_in_a_forest_title = 2131952974;
        public static int want_to_save_your_current_progress = 2131952975;

        public static int watch_the_history = 2131952976;
        public static int we_are_analyzing_your_data_and_preparing_a_personal_recommendation_for_your_dog =
                2131952977;
        public static int wednesday_letter = 2131952978;

        public static int weekly_plan = 2131952979;
        public static int welcome_text = 2131952980;
        public static int welcome_to_godog = 2131952981;
        public static int what_is_clicker = 2131952982;
        public static int what_is_dogs_breed = 2131952983;
        public static int what_is_the_dogs_gender = 2131952984;
        public static int what_is_this = 2131952985;
        public static int what_is_your_dog_name = 2131952986;
        public static int when_to_remind_you = 2131952987;
        public static int whistle = 2131952988;
        public static int whistle_how_it_works = 2131952989;

        public static int whistle_what_is_it = 2131952990;
        public static int whistle_why_use_frequencies = 2131952991;
        public static int why_use_high_frequencies = 2131952992;
        public static int write_short_comment = 2131952993;
        public static int yagor_ivanou = 2131952994;
        public static int years = 2131952995;
        public static int yes = 2131952996;
        public static int yes_proceed = 2131952997;
        public static int yes_to_other_people = 2131952998;
        public static int yes_to_other_people_description = 2131952999;
        public static int you_are_not_able_to_view_details = 2131953000;
        public static int you_are_premium = 2131953001;
        public static int you_changing_repeating_event = 2131953002;
        public static int you_completed = 2131953003;
        public static int you_deleting_event = 2131953004;
        public static int you_want_to_delete_step = 2131953005;
        public static int your_dog = 2131953006;
        public static int your_first_reminder_is_set_up = 2131953007;
        public static int your_walking_will_start_in = 2131953008;
    }

    public static final class style {
        public static int ActivityDialog = 2132017152;
        public static int AppTheme = 2132017164;
        public static int AppTheme_Splash = 2132017165;
        public static int ButtonAddReminderStyle = 2132017442;
        public static int ChangeProgressButtonStyle = 2132017446;
        public static int CircularLessonProgressDefaultStyle = 2132017447;

        public static int CreateReminderItemStyle = 2132017448;
        public static int CustomBottomSheet = 2132017449;
        public static int CustomBottomSheetDialog = 2132017450;
        public static int CustomShapeAppearanceBottomSheetDialog = 2132017451;


        public static int DogProfileButton = 2132017452;


        public static int FullScreenDialogTheme = 2132017485;

        public static int GoDogTextInputLayout = 2132017486;

        public static int HealthDiaryStyle = 2132017487;
        public static int HealthFirstEnterItemTextStyle = 2132017488;
        public static int HealthViewStyle = 2132017489;

        public static int ReminderDetailsBudgeStyle = 2132017538;
        public static int RoundedButton = 2132017539;
        public static int RoundedButtonTextStyle = 2132017541;
        public static int RoundedButton_FilledButton = 2132017540;

        public static int RoundedCloseButton = 2132017542;


        public static int SegmentedButtonGroupStyle = 2132017560;
        public static int SegmentedButtonStyle = 2132017561;
        public static int SettingsSubTitleText = 2132017562;
        public static int SettingsTitleText = 2132017563;
        public static int ShapeArticleImage = 2132017626;
        public static int ShapeRounded = 2132017627;
        public static int ShapeUsefulArticleImage = 2132017628;
        public static int SimpleDialog = 2132017629;
        public static int SmallerText = 2132017630;
        public static int SubscribedBudgeViewStyle = 2132017631;
        public static int TimeSegmentedButtonGroupStyle = 2132017977;
        public static int TimeSegmentedButtonStyle = 2132017978;


        public static int WalkingCardBottomText = 2132017979;
        public static int WalkingDetailsEditText = 2132017980;
        public static int WalkingEditRadioButton = 2132017981;


        public static int switchStyle = 2132018374;
    }

    public static final class styleable {
        public static int ArcCropView_acv_arc_height = 0;

        public static int[] ArcCropView = {2130968616};

        public static int ArcToolbar_at_title = 0;

        public static int[] ArcToolbar = {2130968646};


        public static int ArcViewWithStroke_arc_strokeColor = 0;


        public static int ArcViewWithStroke_arc_strokeWidth = 1;

        public static int[] ArcViewWithStroke = {2130968640,
                2130968641};

        public static int BlurView_bv_radius = 0;

        public static int[] BlurView = {2130968755};


        public static int ChipDoubleStroke_secondStrokeColor = 0;


        public static int ChipDoubleStroke_secondStrokeWidth = 1;

        public static int[] ChipDoubleStroke = {2130969651, 2130969652};

        public static int ClipImageView_civ_radius = 0;

        public static int[] ClipImageView = {2130968820};

        public static int CustomArcView_arc_color = 0;

        public static int CustomArcView_arc_height = 1;
        public static int CustomArcView_arc_position = 2;
        public static int CustomArcView_strokeColor = 3;
        public static int CustomArcView_strokeWidth = 4;

        public static int[] CustomArcView = {2130968637, 2130968638,
                2130968639, 2130969786,
                2130969787};


        public static int CustomChipView_customMinHeight = 0;

        public static int CustomChipView_customMinWidth = 1;
        public static int CustomChipView_highlightedColor = 2;

        public static int[] CustomChipView = {2130969000, 2130969001,
                2130969198};

        public static int EnhancedRoundRectView_shape_roundRect_radius = 0;

        public static int[] EnhancedRoundRectView = {2130969708};

        public static int EnhancedTextView_etv_text = 0;

        public static int[] EnhancedTextView = {2130969092};

        public static int ExpandableTextView_etv_animation_duration = 0;

        public static int ExpandableTextView_etv_collapsed_suffix = 1;

        public static int[] ExpandableTextView = {2130969090, 2130969091};

        public static int GoDogProgressBar_bottomTextSize = 0;

        public static int GoDogProgressBar_collapsedBottomTextPadding = 1;
        public static int GoDogProgressBar_collapsedItemsAlpha = 2;
        public static int GoDogProgressBar_collapsedTopChipPadding = 3;
        public static int GoDogProgressBar_collapsedTopChipRadius = 4;
        public static int GoDogProgressBar_expendedBottomTextPadding = 5;
        public static int GoDogProgressBar_filedColor = 6;
        public static int GoDogProgressBar_pinColorDisable = 7;
        public static int GoDogProgressBar_pinColorEnable = 8;
        public static int GoDogProgressBar_pinHeight = 9;
        public static int GoDogProgressBar_pinRadius = 10;
        public static int GoDogProgressBar_pinTextColorDisable = 11;
        public static int GoDogProgressBar_pinTextColorEnable = 12;
        public static int GoDogProgressBar_pinWidth = 13;
        public static int GoDogProgressBar_progressHeight = 14;
        public static int GoDogProgressBar_progressRadius = 15;

        public static int GoDogProgressBar_startEndTextColor = 16;
        public static int GoDogProgressBar_startEndTextPadding = 17;
        public static int GoDogProgressBar_startEndTextSize = 18;
        public static int GoDogProgressBar_unFiledColor = 19;

        public static int[] GoDogProgressBar = {2130968722, 2130968837, 2130968838,
                2130968843, 2130968844, 2130969104,
                2130969127, 2130969572, 2130969573,
                2130969574, 2130969575, 2130969576,
                2130969577, 2130969578, 2130969601,
                2130969602, 2130969764, 2130969765,
                2130969766, 2130970012};

        public static int PlaceholderView_pv_error_layout = 0;


        public static int PlaceholderView_pv_show_error_layout = 1;

        public static int[] PlaceholderView = {2130969603, 2130969604};

        public static int ProgressCountDown_backgroundCountDownColor = 0;


        public static int ProgressCountDown_progressCountDownColor = 1;

        public static int[] ProgressCountDown = {2130968663, 2130969600};

        public static int StarsRatingView_selectedStarsColor = 0;

        public static int[] StarsRatingView = {2130969663};

        public static int TipButton_type = 0;

        public static int[] TipButton = {2130969995};

        public static int TipView_bubblePercent = 0;


        public static int TipView_bubblePosition = 1;


        public static int TipView_tipContent = 2;


        public static int TipView_tipValue = 3;


        public static int TipView_title = 4;

        public static int[] TipView = {2130968735, 2130968736,
                2130969940, 2130969941,
                2130969942};
    }

    public static final class xml {
        public static int activity_health_details_scene = 2132148224;

        public static int activity_health_useful_article = 2132148225;
        public static int collapsing_header = 2132148227;


        public static int file_paths = 2132148229;


        public static int remote_config_defaults = 2132148232;
    }
}

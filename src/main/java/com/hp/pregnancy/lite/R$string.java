/*
 * Maps each named string resource to the int ID that Android resource calls such as
 * Context.getString take, so code can fetch text by a checked Java name instead of a raw number.
 * The class has no methods and no instance state: every member is a public static final int, and
 * callers only read them. The 1124 constants take every integer from 2131165184 (0x7F070000) to
 * 2131166307 (0x7F070463) exactly once. In Android's package-type-entry layout, that means all of
 * them share the upper half 0x7F07 and differ only in the low 16 bits. Declaration order mostly
 * follows value order, but alphabetical runs restart several times, and one entry sits far from
 * its numeric neighbours.
 */
package com.hp.pregnancy.lite;

/**
 * Declared final and given only static members, so it acts purely as a namespace; no constructor
 * is written, which leaves the implicit public one. The $ is an ordinary identifier character
 * here, so Java code refers to this class as R$string.
 */
public final class R$string {
    /**
     * This is the lowest ID and the base of the range. Subtracting 2131165184 from any value gives
     * its entry index in the low 16 bits: accept at 2131165204 is entry 20 (0x14). Every field is
     * a compile-time constant, so javac copies the number into each class that reads it. After a
     * value changes here, every caller must be recompiled; otherwise it keeps the old number and
     * either fetches another string or fails with Resources.NotFoundException.
     */
    public static final int com_crashlytics_android_build_id = 2131165184;
    /**
     * Extra spaces and tabs before the names in this part of the class are only layout and have no
     * effect on the constants.
     */
    public static final int     abc_action_bar_home_description             = 2131165185;
    public static final int     abc_action_bar_home_description_format      = 2131165186;
    public static final int     abc_action_bar_home_subtitle_description_format= 2131165187;
    public static final int     abc_action_bar_up_description               = 2131165188;
    public static final int     abc_action_menu_overflow_description       = 2131165189;
    public static final int     abc_action_mode_done                        = 2131165190;
    public static final int     abc_activity_chooser_view_see_all           = 2131165191;
    public static final int     abc_activitychooserview_choose_application = 2131165192;
    public static final int     abc_capital_off                             = 2131165193;
    public static final int     abc_capital_on                              = 2131165194;
    public static final int     abc_search_hint                             = 2131165195;
    public static final int     abc_searchview_description_clear             = 2131165196;
    public static final int     abc_searchview_description_query             = 2131165197;
    public static final int     abc_searchview_description_search            = 2131165198;
    public static final int     abc_searchview_description_submit            = 2131165199;
    public static final int     abc_searchview_description_voice             = 2131165200;
    public static final int     abc_shareactionprovider_share_with           = 2131165201;
    public static final int     abc_shareactionprovider_share_with_application=2131165202;
    public static final int     abc_toolbar_collapse_description             = 2131165203;
    public static final int     accept                                       = 2131165204;
    public static final int     com_facebook_device_auth_instructions        = 2131165205;
    public static final int     com_facebook_image_download_unknown_error    = 2131165206;
    public static final int     com_facebook_internet_permission_error_message=2131165207;
    public static final int     com_facebook_internet_permission_error_title =2131165208;
    public static final int     com_facebook_like_button_liked                 = 2131165209;
    public static final int     com_facebook_like_button_not_liked             = 2131165210;
    public static final int     com_facebook_loading                        = 2131165211;
    public static final int     com_facebook_loginview_cancel_action        = 2131165212;
    public static final int     com_facebook_loginview_log_in_button        = 2131165213;
    public static final int     com_facebook_loginview_log_in_button_long = 2131165214;
    public static final int     com_facebook_loginview_log_out_action = 2131165215;
    public static final int     com_facebook_loginview_log_out_button = 2131165216;
    public static final int     com_facebook_loginview_logged_in_as        = 2131165217;
    public static final int     com_facebook_loginview_logged_in_using_facebook =2131165218;
    public static final int     com_facebook_send_button_text             = 2131165219;
    public static final int     com_facebook_share_button_text            = 2131165220;
    public static final int     com_facebook_tooltip_default             = 2131165221;
    public static final int     common_google_play_services_enable_button  = 2131165222;
    public static final int     common_google_play_services_enable_text  = 2131165223;
    public static final int     common_google_play_services_enable_title  = 2131165224;
    public static final int     common_google_play_services_install_button  = 2131165225;
    public static final int     common_google_play_services_install_text  = 2131165226;
    public static final int     common_google_play_services_install_title  = 2131165227;
    public static final int     common_google_play_services_notification_ticker = 2131165228;
    public static final int     common_google_play_services_unknown_issue = 2131165229;
    public static final int     common_google_play_services_unsupported_text= 2131165230;
    public static final int     common_google_play_services_update_button     = 2131165231;
    public static final int     common_google_play_services_update_text  = 2131165232;
    public static final int     common_google_play_services_update_title = 2131165233;
    public static final int     common_google_play_services_updating_text   = 2131165234;
    public static final int     common_google_play_services_wear_update_text   = 2131165235;
    public static final int     common_open_on_phone         = 2131165236;
    public static final int     common_signin_button_text    = 2131165237;
    public static final int     common_signin_button_text_long    = 2131165238;
    public static final int     create_calendar_message = 2131165239;
    public static final int     create_calendar_title = 2131165240;
    public static final int     debug_menu_ad_information = 2131165241;
    public static final int     debug_menu_creative_preview = 2131165242;
    public static final int     debug_menu_title = 2131165243;
    public static final int     debug_menu_troubleshooting = 2131165244;
    public static final int     decline = 2131165245;
    public static final int     mdtp_day_picker_description = 2131165246;
    public static final int     mdtp_deleted_key = 2131165247;
    public static final int     mdtp_done_label = 2131165248;
    public static final int     mdtp_hour_picker_description = 2131165249;
    public static final int     mdtp_item_is_selected = 2131165250;
    public static final int     mdtp_minute_picker_description = 2131165251;
    public static final int     mdtp_select_day = 2131165252;
    public static final int     mdtp_select_hours = 2131165253;
    public static final int     mdtp_select_minutes = 2131165254;
    public static final int     mdtp_select_year = 2131165255;
    public static final int     mdtp_year_picker_description = 2131165256;
    public static final int     messenger_send_button_text = 2131165257;
    public static final int     search_menu_title = 2131165258;
    public static final int     status_bar_notification_info_overflow = 2131165259;
    public static final int     store_picture_message = 2131165260;
    public static final int     store_picture_title = 2131165261;
    /**
     * Java names are case-sensitive, so this capitalised run sorts apart from the lowercase names,
     * and near-identical names remain separate resources. Reset_App here is 2131165268, while
     * resetApp (2131165834), reset_app (2131166255) and app_Reset_App (2131166086) are three
     * further IDs. Each one resolves to its own text.
     */
    public static final int  	Anzeige = 2131165262;
    public static final int  	AtoZ = 2131165263;
    public static final int  	Create_new_account = 2131165264;
    public static final int  	LogMumWeight = 2131165265;
    public static final int  	Login_to_my_account = 2131165266;
    /**
     * Logout_everywhere (2131165267) and logout_everywhere (2131166203) differ only in the case of
     * one letter, yet they are two IDs; a caller gets whichever text belongs to the spelling it
     * uses.
     */
    public static final int  	Logout_everywhere = 2131165267;
    public static final int  	Reset_App = 2131165268;
    public static final int  	SettingDueDateOff = 2131165269;
    public static final int  	TAB1_TODAY = 2131165270;
    public static final int  	TAB2_BABY = 2131165271;
    public static final int  	TAB3_ME = 2131165272;
    public static final int  	TAB4_MORE = 2131165273;
    public static final int  	TAB_PLAY = 2131165274;
    public static final int  	Top = 2131165275;
    public static final int  	UsersNotes = 2131165276;
    /**
     * A long alphabetical run begins here and continues to youwantcontinue at 2131166038. Later
     * runs follow it, so a name missing from its expected spot here may still be declared further
     * down; search the whole class.
     */
    public static final int     aboutUsAndMore         = 2131165277;
    public static final int     abt_us_setting         = 2131165278;
    public static final int     accnt_setting         = 2131165279;
    public static final int     accountEmail         = 2131165280;
    public static final int     accountEmailNotSignedIn               = 2131165281;
    public static final int     accountSettingScreenTitle               = 2131165282;
    public static final int action = 2131165283;
    public static final int actionAddedToToDo = 2131165284;
    public static final int action_settings = 2131165285;
    public static final int active = 2131165286;
    public static final int addBabyNameScreenTitle = 2131165287;
    public static final int addNewAppointmentText = 2131165288;
    public static final int addNewBirthWish = 2131165289;
    public static final int addNewQuestionText = 2131165290;
    public static final int addNewToDo = 2131165291;
    public static final int addNewWeightText = 2131165292;
    public static final int addPhoneNumber = 2131165293;
    public static final int		addPhoto	=	2131165294;
    public static final int addProfilePic = 2131165295;
    public static final int addQuestion = 2131165296;
    public static final int addShoppingItemText = 2131165297;
    public static final int addWish = 2131165298;
    public static final int add_my_weight = 2131165299;
    public static final int additem = 2131165300;
    public static final int advert_text = 2131165301;
    public static final int afterDelivery = 2131165302;
    public static final int alert = 2131165303;
    public static final int alertDialogTitle = 2131165304;
    public static final int allBloodPressure = 2131165305;
    public static final int allBoysNames = 2131165306;
    public static final int allDateTimeText = 2131165307;
    public static final int allDoctorsAppointment = 2131165308;
    public static final int allFoetalHeart = 2131165309;
    public static final int allGirlsNames = 2131165310;
    public static final int allHospitalBag = 2131165311;
    public static final int allMyContractionHistory = 2131165312;
    public static final int allMyFavBabyNames = 2131165313;
    public static final int allMyKickCountHistory = 2131165314;
    public static final int allMyPersonalBirthPlan = 2131165315;
    public static final int allMyShoppingList = 2131165316;
    public static final int allMyToDoList = 2131165317;
    public static final int allMyWeightEntries = 2131165318;
    public static final int allNote = 2131165319;
    public static final int allPersonalNote = 2131165320;
    public static final int allPhoneNumber = 2131165321;
    public static final int allPhoneNumbers = 2131165322;
    public static final int allStartAndEndTime = 2131165323;
    public static final int allUncompletedToDo = 2131165324;
    public static final int allWeeks = 2131165325;
    public static final int allWeighings = 2131165326;
    public static final int alreadyAccount = 2131165327;
    public static final int already_member = 2131165328;
    public static final int american = 2131165329;
    public static final int americanNames = 2131165330;
    public static final int and = 2131165331;
    public static final int anesthetist = 2131165332;
    public static final int answer = 2131165333;
    public static final int appCard = 2131165334;
    public static final int app_name = 2131165335;
    public static final int app_setting = 2131165336;
    public static final int app_settings_btn_text = 2131165337;
    public static final int app_user_name = 2131165338;
    public static final int appointment = 2131165339;
    public static final int appointmentName = 2131165340;
    public static final int apptTitle = 2131165341;
    public static final int arabic = 2131165342;
    public static final int arabicNames = 2131165343;
    public static final int areYouSureToExit = 2131165344;
    public static final int article_text = 2131165345;
    public static final int australian = 2131165346;
    public static final int australianNames = 2131165347;
    public static final int avgDurationAllContractions = 2131165348;
    public static final int avgDurationAllInvertals = 2131165349;
    /**
     * avgdurationtext1 and avgintervaltext1 are consecutive (2131165350, 2131165351) only because
     * their names sort next to each other, not because of the trailing digit.
     */
    public static final int avgdurationtext1 = 2131165350;
    public static final int avgintervaltext1 = 2131165351;
    public static final int babyAlreadyBorn = 2131165352;
    /**
     * Twin and non-twin wordings get separate IDs (2131165353 and 2131165354); which one is shown
     * is decided wherever they are read, not here.
     */
    public static final int babyBornNoTwins = 2131165353;
    public static final int babyBornTwins = 2131165354;
    public static final int babyCare = 2131165355;
    public static final int babyGenderStartScreen = 2131165356;
    public static final int babyLength = 2131165357;
    public static final int babyNameAppDesc = 2131165358;
    public static final int babyNameAppDescTab = 2131165359;
    public static final int babyNameEmailHeading = 2131165360;
    public static final int babyNameEmailText = 2131165361;
    public static final int babyNameFavoriteScreenTitle = 2131165362;
    public static final int babyNameGeniusHeadingText = 2131165363;
    public static final int babyNameScreenTitle = 2131165364;
    public static final int babyScreenTitle = 2131165365;
    public static final int babySize = 2131165366;
    public static final int babySizeGuide = 2131165367;
    public static final int babyWeight = 2131165368;
    public static final int babyWorries = 2131165369;
    public static final int baby_gender = 2131165370;
    public static final int baby_genius_heading_text = 2131165371;
    public static final int baby_name_app_text_note = 2131165372;
    public static final int baby_names = 2131165373;
    public static final int baby_plus_description = 2131165374;
    public static final int baby_plus_email_body = 2131165375;
    public static final int baby_plus_email_subject = 2131165376;
    public static final int baby_plus_title = 2131165377;
    public static final int babygenderboy = 2131165378;

    public static final int babygendergirl = 2131165379;
    public static final int babygendertitle = 2131165380;
    public static final int babygendertwins = 2131165381;
    public static final int babygenderunknown = 2131165382;
    public static final int babykicked = 2131165383;
    public static final int babysBag = 2131165384;
    public static final int babysHeart = 2131165385;
    public static final int backCancel = 2131165386;
    public static final int basedOnThisDueDate = 2131165387;
    public static final int birthPlanTitle = 2131165388;
    public static final int birth_plan_screen_upgrade_text = 2131165389;
    public static final int birthingEquipment = 2131165390;
    public static final int blur_daily_desc = 2131165391;
    public static final int blur_images_desc = 2131165392;
    public static final int blur_weekly_desc = 2131165393;
    public static final int bottleFeeding = 2131165394;
    public static final int bottomText = 2131165395;
    public static final int bottomTime = 2131165396;
    public static final int bottomtext1 = 2131165397;
    public static final int boysNames = 2131165398;
    public static final int bp = 2131165399;
    public static final int brazilian = 2131165400;
    public static final int brazilianNames = 2131165401;
    public static final int breastFeeding = 2131165402;
    public static final int buy_now_text = 2131165403;
    public static final int calculate = 2131165404;
    public static final int calculateDueDate = 2131165405;
    public static final int calculate_date = 2131165406;
    public static final int calendarDesc = 2131165407;
    public static final int calendar_permission = 2131165408;
    public static final int camera = 2131165409;
    public static final int camera_permission = 2131165410;
    public static final int canadian = 2131165411;
    public static final int canadianNames = 2131165412;
    public static final int cancel = 2131165413;
    public static final int capitalLbs = 2131165414;
    public static final int capitalkg = 2131165415;
    public static final int capsConception = 2131165416;
    public static final int capsDone = 2131165417;
    public static final int capsEnterFirstDay = 2131165418;
    public static final int capsLastPeriod = 2131165419;
    public static final int capsLogin = 2131165420;
    public static final int capsMyBirthPlan = 2131165421;
    public static final int capsNext = 2131165422;
    public static final int capsOr = 2131165423;
    public static final int capsOrEnterConceptionDate = 2131165424;
    public static final int capsResetPassword = 2131165425;
    public static final int capsSignUp = 2131165426;
    public static final int capsSkip = 2131165427;
    public static final int cesareanBirth = 2131165428;
    public static final int changeInWeight = 2131165429;
    public static final int changing = 2131165430;
    public static final int chinese = 2131165431;
    public static final int chineseNames = 2131165432;
    public static final int choose = 2131165433;
    public static final int chooseExisting = 2131165434;
    public static final int chooseHere = 2131165435;
    public static final int chooseSource = 2131165436;
    public static final int clickToAddTask = 2131165437;
    public static final int clothing = 2131165438;
    public static final int codeDaughter = 2131165439;
    public static final int codeFriend = 2131165440;
    public static final int codePartner = 2131165441;
    public static final int codeSister = 2131165442;
    public static final int codeWife = 2131165443;
    public static final int companions = 2131165444;
    public static final int completed = 2131165445;
    public static final int conception = 2131165446;
    public static final int conception_date = 2131165447;
    public static final int confirmResetPassword = 2131165448;
    public static final int consultant = 2131165449;
    public static final int contactAndAppointments = 2131165450;
    public static final int contactNameCannotBeEmpty = 2131165451;
    public static final int contact_us = 2131165452;
    public static final int contacts_permission = 2131165453;
    public static final int continueText = 2131165454;
    public static final int contraction = 2131165455;
    public static final int contractionExistDelete = 2131165456;
    public static final int contractionInfo = 2131165457;
    public static final int contractionSaved = 2131165458;
    public static final int contractionScreenTitle = 2131165459;
    public static final int contractionSessioncontinue = 2131165460;
    public static final int contractionSessionend = 2131165461;
    public static final int contraction_screen_upgrade_text = 2131165462;
    /**
     * Suffix numbers in names do not track the IDs. contractionemailmsg1 is 2131165463, and the
     * next value, 2131165464, belongs to contractionemailmsg3 because no msg2 constant exists.
     * Never derive one of these IDs by adding an offset to another.
     */
    public static final int contractionemailmsg1 = 2131165463;
    public static final int contractionemailmsg3 = 2131165464;
    public static final int contractionemailmsg4 = 2131165465;
    public static final int contractionemailmsg5 = 2131165466;
    public static final int contractionemailmsg6 = 2131165467;
    public static final int contractionemailmsg7 = 2131165468;
    public static final int contractionemailtitle = 2131165469;
    public static final int copyrightText = 2131165470;
    public static final int cosmeticQuestions = 2131165471;
    public static final int create_new = 2131165472;
    public static final int credits = 2131165473;
    public static final int current = 2131165474;
    public static final int currentDuration = 2131165475;
    public static final int currentInterval = 2131165476;
    public static final int currentWeight = 2131165477;
    public static final int dailyBlogScreenTitle = 2131165478;
    public static final int dailyInfoScreenTitle = 2131165479;
    public static final int dailyTitle = 2131165480;
    public static final int daily_baby_plus = 2131165481;
    public static final int date = 2131165482;
    public static final int dateOfBirth = 2131165483;
    public static final int datetimeText = 2131165484;
    public static final int day = 2131165485;
    public static final int dayDesc = 2131165486;
    public static final int days = 2131165487;
    public static final int daysC = 2131165488;
    public static final int dbBackupFailedDesc = 2131165489;
    public static final int dbBackupFailedTitle = 2131165490;
    public static final int dbCesareanBirth = 2131165491;
    public static final int dbFetalMonitoring = 2131165492;
    public static final int delete = 2131165493;
    public static final int deleteAllContractions = 2131165494;
    public static final int deleteLastContractionSuccess = 2131165495;
    public static final int deleteLastContractions = 2131165496;
    public static final int deletedAllContractions = 2131165497;
    public static final int deletelastrecordedkick = 2131165498;
    public static final int delivery = 2131165499;
    public static final int dietician = 2131165500;
    public static final int disclaimerText = 2131165501;
    public static final int disclaimer_btn = 2131165502;
    public static final int disclaimer_content = 2131165503;
    public static final int dismiss = 2131165504;
    public static final int doYouLikeThisApp = 2131165505;
    public static final int doYouWantToDelete = 2131165506;
    public static final int doctor = 2131165507;
    public static final int done = 2131165508;
    public static final int doula = 2131165509;
    public static final int downloadTinyBeatsAppText = 2131165510;
    public static final int dualsessiontitle = 2131165511;
    public static final int dueDate = 2131165512;
    public static final int dueDateDesc = 2131165513;
    public static final int dueDateDescAndDay = 2131165514;
    public static final int dueDateDescAndDays = 2131165515;
    public static final int dueDateDescSingular = 2131165516;
    public static final int dueDateOff = 2131165517;
    public static final int dueDateSetting = 2131165518;
    public static final int due_date_out_of_bounds = 2131165519;
    public static final int duedatesaved = 2131165520;
    public static final int duedatetitle = 2131165521;
    public static final int duration = 2131165522;
    public static final int durationText = 2131165523;
    public static final int durationTimeText = 2131165524;
    public static final int durationbetween = 2131165525;
    public static final int duringLabor = 2131165526;
    public static final int elapsedTimetext = 2131165527;
    public static final int emailAddress = 2131165528;
    public static final int emailIdInvalid = 2131165529;
    public static final int emailNotEmpty = 2131165530;
    public static final int emailUnknown = 2131165531;
    public static final int email_text = 2131165532;
    public static final int endBtnText = 2131165533;
    public static final int endSessionText = 2131165534;
    public static final int english = 2131165535;
    public static final int englishNames = 2131165536;
    public static final int enjoyTheApp = 2131165537;
    public static final int enterFirstDay = 2131165538;
    public static final int enterYourAppointment = 2131165539;
    public static final int enterYourWeight = 2131165540;
    public static final int environment = 2131165541;
    public static final int errorDeletingDB = 2131165542;
    public static final int errorResettingPassword = 2131165543;
    public static final int error_msg_checkbox = 2131165544;
    public static final int exportAll = 2131165545;
    public static final int exportDiaryText = 2131165546;
    public static final int exportOfData = 2131165547;
    public static final int export_all_data_to_email = 2131165548;
    public static final int export_to_email = 2131165549;
    public static final int f_a_q = 2131165550;
    public static final int facebookUpdateError = 2131165551;
    public static final int faqRateAppOtherApps = 2131165552;
    public static final int favrt_alert_msg = 2131165553;
    public static final int fbPostMsg = 2131165554;
    public static final int feedNotAvailable = 2131165555;
    public static final int feeding = 2131165556;
    public static final int femibion_description_one = 2131165557;
    public static final int femibion_description_two = 2131165558;
    public static final int femibion_description_zero = 2131165559;
    public static final int femibion_heading_one = 2131165560;
    public static final int femibion_heading_two = 2131165561;
    public static final int femibion_heading_zero = 2131165562;
    public static final int fetalMonitoring = 2131165563;
    public static final int fifth_premium_feature_text = 2131165564;
    public static final int firstName = 2131165565;
    public static final int firstNameNotEmpty = 2131165566;
    public static final int firstSelectBirthWishes = 2131165567;
    public static final int firstTimeDueDateText2 = 2131165568;
    public static final int foetal_image = 2131165569;
    public static final int follow_us_on_facebook = 2131165570;
    public static final int foodQuestions = 2131165571;
    public static final int forgotPasswordText = 2131165572;
    public static final int fourth_premium_feature_text = 2131165573;
    public static final int free_trail_period_text = 2131165574;
    public static final int french = 2131165575;
    public static final int frenchNames = 2131165576;
    public static final int full_movie_text = 2131165577;
    public static final int furniture = 2131165578;
    public static final int generalQuestions = 2131165579;
    public static final int german = 2131165580;
    public static final int germanNames = 2131165581;
    public static final int german_advert_desc_1 = 2131165582;
    public static final int german_advert_desc_2 = 2131165583;
    public static final int german_advert_title = 2131165584;
    public static final int get_everything_text = 2131165585;
    public static final int get_everything_text_today = 2131165586;
    public static final int get_started_text = 2131165587;
    public static final int girlNames = 2131165588;
    public static final int goToBabyNameAppBtnText = 2131165589;
    public static final int goToTinyBeatsAppText = 2131165590;
    public static final int go_premium_today = 2131165591;
    public static final int go_to_baby_plus = 2131165592;
    public static final int gotIt = 2131165593;
    public static final int guideScreenTitle = 2131165594;
    public static final int guideTitle = 2131165595;
    public static final int haveYouSeenOurOtherApp = 2131165596;
    public static final int healthVistor = 2131165597;
    public static final int hello_world = 2131165598;
    public static final int help_me_calculate = 2131165599;
    public static final int hispanic = 2131165600;
    public static final int hispanicNames = 2131165601;
    public static final int history = 2131165602;
    public static final int hospital = 2131165603;
    public static final int hospital_bag = 2131165604;
    public static final int hospital_screen_upgrade_text = 2131165605;
    public static final int iap_error_msg = 2131165606;
    public static final int imageText = 2131165607;
    public static final int imagesTitle = 2131165608;
    public static final int importPhoneScreen = 2131165609;
    public static final int import_from_address_book = 2131165610;
    public static final int importantPhoneNumbers = 2131165611;
    public static final int in = 2131165612;
    public static final int induction = 2131165613;
    public static final int information_page_title = 2131165614;
    public static final int innerMsg1 = 2131165615;
    public static final int innerMsg2 = 2131165616;
    public static final int innerMsg3 = 2131165617;
    public static final int innerMsg4 = 2131165618;
    public static final int innerMsg5 = 2131165619;
    public static final int innerMsg6 = 2131165620;
    public static final int innerMsg7 = 2131165621;
    public static final int install_here = 2131165622;
    public static final int interval = 2131165623;
    public static final int italian = 2131165624;
    public static final int italianNames = 2131165625;
    /**
     * Singular and plural wordings are separate constants: itemLeftToBuy is 2131165626 and
     * itemsLeftToBuy is 2131165628, with itemLeftToDo between them. Picking one by count is left
     * to the code that reads them.
     */
    public static final int itemLeftToBuy = 2131165626;
    public static final int itemLeftToDo = 2131165627;
    public static final int itemsLeftToBuy = 2131165628;
    public static final int itemsLeftToDo = 2131165629;
    public static final int itemsToBuy = 2131165630;
    public static final int japanese = 2131165631;
    public static final int japaneseNames = 2131165632;
    public static final int join_later = 2131165633;
    public static final int join_us = 2131165634;
    public static final int kg = 2131165635;
    public static final int kickCounterTitle = 2131165636;
    /**
     * The hour and minute combinations (one or many of each) are four distinct IDs, 2131165637 to
     * 2131165640. The choice among them happens wherever they are read.
     */
    public static final int kickFBShare1Hr1Min = 2131165637;
    public static final int kickFBShare1HrmulMin = 2131165638;
    public static final int kickFBSharemulHr1Min = 2131165639;
    public static final int kickFBSharemulHrmulMin = 2131165640;
    public static final int kickHistoryMsgTitle = 2131165641;
    public static final int kickTodayMsgTitle = 2131165642;
    public static final int kickTodaytopTitle = 2131165643;
    public static final int kick_counter_screen_upgrade_text = 2131165644;
    public static final int kickcounterscreentitle = 2131165645;
    public static final int kickmoment = 2131165646;
    public static final int kicknumber = 2131165647;
    public static final int kicks = 2131165648;
    public static final int kicktext = 2131165649;
    public static final int kicktodayscreentitle = 2131165650;
    public static final int label_registration_text = 2131165651;
    public static final int laborInformation = 2131165652;
    public static final int labourQuestions = 2131165653;
    public static final int labourhasstarted = 2131165654;
    public static final int lastDuration = 2131165655;
    public static final int lastInterval = 2131165656;
    public static final int lastName = 2131165657;
    public static final int lastNameNotEmpty = 2131165658;
    public static final int lastPeriod = 2131165659;
    public static final int lastUpdate = 2131165660;
    public static final int lastcontractionstarted = 2131165661;
    public static final int lastcontractiontext = 2131165662;
    /**
     * lbinfo1 to lbinfo9 happen to hold the consecutive values 2131165663 to 2131165671, but
     * nothing in this class guarantees that pattern. Refer to each by name rather than by offset
     * from lbinfo1.
     */
    public static final int lbinfo1 = 2131165663;
    public static final int lbinfo2 = 2131165664;
    public static final int lbinfo3 = 2131165665;
    public static final int lbinfo4 = 2131165666;
    public static final int lbinfo5 = 2131165667;
    public static final int lbinfo6 = 2131165668;
    public static final int lbinfo7 = 2131165669;
    public static final int lbinfo8 = 2131165670;
    public static final int lbinfo9 = 2131165671;
    public static final int lbs = 2131165672;
    public static final int leftTime = 2131165673;
    public static final int length = 2131165674;
    public static final int library = 2131165675;
    public static final int like_article = 2131165676;
    public static final int listenToBabyHeartBeat = 2131165677;
    public static final int loading_feeds = 2131165678;
    public static final int loading_image = 2131165679;
    public static final int location = 2131165680;
    public static final int location_permission = 2131165681;
    public static final int log_your_weight = 2131165682;
    public static final int loggingup = 2131165683;
    public static final int login_text = 2131165684;
    public static final int loginerror = 2131165685;
    public static final int logoutmsg = 2131165686;
    public static final int logouttitle = 2131165687;
    public static final int lookingForMoreImages = 2131165688;
    public static final int mailTitle = 2131165689;
    /**
     * mayBeLater (2131165690) and maybe_later (2131165691) sit side by side but are distinct
     * resources; swapping one for the other changes which text is fetched.
     */
    public static final int mayBeLater = 2131165690;
    public static final int maybe_later = 2131165691;
    public static final int meScreenTitle = 2131165692;
    public static final int medicationAndSupplement = 2131165693;
    public static final int mentionbabyAge = 2131165694;
    public static final int midWife = 2131165695;
    public static final int monographer = 2131165696;
    public static final int month = 2131165697;
    public static final int monthMsg = 2131165698;
    public static final int monthlyWeightGain = 2131165699;
    public static final int moreOtherApps = 2131165700;
    public static final int moreScreenTitle = 2131165701;
    public static final int mothersBag = 2131165702;
    /**
     * The mul_ group pairs with the sing_ group further down (sing_ago at 2131165905 onward). The
     * two groups are 202 entries apart, so no fixed offset links a mul_ ID to its sing_
     * counterpart.
     */
    public static final int mul_ago = 2131165703;
    public static final int mul_hour = 2131165704;
    public static final int mul_mins = 2131165705;
    public static final int mul_sec = 2131165706;
    /**
     * Week/day count wordings are spread out by name order: mulweekmulday is 2131165707 and
     * oneweekoneday is 2131165754, so no fixed offset connects matching forms.
     */
    public static final int mulweekmulday = 2131165707;
    public static final int mulweekoneday = 2131165708;
    public static final int mumWeight = 2131165709;
    public static final int myAppointments = 2131165710;
    public static final int myBellyText = 2131165711;
    public static final int myBellyTitle = 2131165712;
    public static final int myBirthPlan = 2131165713;
    public static final int myFavBabyNames = 2131165714;
    public static final int myHospitalBag = 2131165715;
    public static final int myList = 2131165716;
    public static final int myNotes = 2131165717;
    public static final int myQuestions = 2131165718;
    public static final int myShoppingList = 2131165719;
    public static final int myShortList = 2131165720;
    public static final int myToDoList = 2131165721;
    public static final int myWeeklyNote = 2131165722;
    public static final int myWeight = 2131165723;
    public static final int myWeightTitle = 2131165724;
    public static final int my_account = 2131165725;
    public static final int my_pregnancy_due_date = 2131165726;
    public static final int nameAppointment = 2131165727;
    /**
     * network_error_message (2131165728) and network_error_messsage (2131165729) are two separate
     * constants that differ by one letter; each resolves to its own entry.
     */
    public static final int network_error_message = 2131165728;
    public static final int network_error_messsage = 2131165729;
    public static final int newInput = 2131165730;
    public static final int newToDo = 2131165731;
    public static final int next = 2131165732;
    public static final int no = 2131165733;
    public static final int noDueDatehasBeenSet = 2131165734;
    public static final int noItemsSelected = 2131165735;
    public static final int noNotesMessage = 2131165736;
    public static final int noRecords = 2131165737;
    public static final int noTasksSelected = 2131165738;
    public static final int no_account_text = 2131165739;
    public static final int nocontractionsdata = 2131165740;
    public static final int nokickinfo = 2131165741;
    public static final int nooftimes = 2131165742;
    public static final int notFeelingWell = 2131165743;
    public static final int not_now_text = 2131165744;
    public static final int notesHintText = 2131165745;
    public static final int notification_text = 2131165746;
    public static final int notifications = 2131165747;
    public static final int now_text = 2131165748;
    public static final int nurse = 2131165749;
    public static final int obstetrician = 2131165750;
    public static final int ok = 2131165751;
    public static final int ok_button = 2131165752;
    public static final int oneweekmuldays = 2131165753;
    public static final int oneweekoneday = 2131165754;
    public static final int opt1 = 2131165755;
    public static final int opt2 = 2131165756;
    public static final int opt3 = 2131165757;
    public static final int or = 2131165758;
    public static final int orChooseFromTheList = 2131165759;
    public static final int orEnterConceptionDate = 2131165760;
    public static final int other = 2131165761;
    public static final int otherApps = 2131165762;
    public static final int otherAppsByUsTitle = 2131165763;
    public static final int overallWeight = 2131165764;
    public static final int overviewTxt = 2131165765;
    public static final int painRelief = 2131165766;
    public static final int partnersBag = 2131165767;
    public static final int password = 2131165768;
    public static final int passwordNotEmpty = 2131165769;
    public static final int pediatrician = 2131165770;
    public static final int permission_msg = 2131165771;
    public static final int personalised_text = 2131165772;
    public static final int phone = 2131165773;
    public static final int phoneNumberEmpty = 2131165774;
    public static final int phoneScreenNote = 2131165775;
    public static final int phoneScreenTitle = 2131165776;
    public static final int phone_name_label = 2131165777;
    public static final int phone_number_label = 2131165778;
    public static final int photoAdded = 2131165779;
    public static final int photosAndVideos = 2131165780;
    public static final int physiotherapist = 2131165781;
    public static final int play_upgrade_premium_text_description = 2131165782;
    public static final int pleaseRateUsAndHelpSupportTheApp = 2131165783;
    public static final int pleaseSelectOneStar = 2131165784;
    public static final int pleaseSetDueDate = 2131165785;
    public static final int pleaseWait = 2131165786;
    public static final int please_note = 2131165787;
    public static final int please_take_a_short_survey = 2131165788;
    public static final int popup_weekly_desc = 2131165789;
    public static final int popupcenterbtntext = 2131165790;
    public static final int popupcenterdesc = 2131165791;
    public static final int popupcentertitle = 2131165792;
    public static final int popuptopleftdesc = 2131165793;
    public static final int pre_pregnancy_weight = 2131165794;
    public static final int pregnancy = 2131165795;
    public static final int pregnancyAppDesc = 2131165796;
    public static final int pregnancyAppEmailText = 2131165797;
    public static final int pregnancyAppTellFriendsBody1 = 2131165798;
    public static final int pregnancyAppTellFriendsBody2 = 2131165799;
    public static final int pregnancyApplication = 2131165800;
    public static final int pregnancyHeading = 2131165801;
    public static final int premium_upgrade = 2131165802;
    public static final int prg_setting = 2131165803;
    public static final int privacy_policy = 2131165804;
    public static final int profession = 2131165805;
    public static final int profession_name_label = 2131165806;
    public static final int questions = 2131165807;
    public static final int rate = 2131165808;
    public static final int rateUsMailBody = 2131165809;
    public static final int rateUsMailHeadingGoogle = 2131165810;
    public static final int rateUsMailHeadingSamsung = 2131165811;
    public static final int rate_us = 2131165812;
    public static final int rate_us_setting = 2131165813;
    public static final int rating_text = 2131165814;
    public static final int read_more = 2131165815;
    public static final int relMother = 2131165816;
    public static final int relationMsg1 = 2131165817;
    public static final int relationMsg2 = 2131165818;
    public static final int relationMsg3 = 2131165819;
    public static final int relationMsg4 = 2131165820;
    public static final int relationMsg5 = 2131165821;
    public static final int relationMsg6 = 2131165822;
    public static final int relfather = 2131165823;
    public static final int relfriend = 2131165824;
    public static final int relgrandparent = 2131165825;
    public static final int relpartner = 2131165826;
    public static final int reluncleoraunt = 2131165827;
    public static final int reminder = 2131165828;
    public static final int removePhoto = 2131165829;
    /**
     * replacingStr1 to replacingStr4 run from 2131165830 to 2131165833, but replacingStr5 is
     * 2131166254, far away in a later run. Code that loops over the suffix numbers by adding to
     * replacingStr1 would miss it.
     */
    public static final int replacingStr1 = 2131165830;
    public static final int replacingStr2 = 2131165831;
    public static final int replacingStr3 = 2131165832;
    public static final int replacingStr4 = 2131165833;
    public static final int resetApp = 2131165834;
    public static final int resetAppConfirmation = 2131165835;
    public static final int resetPass = 2131165836;
    public static final int resetPasswordSuccess = 2131165837;
    public static final int resetSuccess = 2131165838;
    public static final int resetting = 2131165839;
    public static final int resultText = 2131165840;
    public static final int reward_subtext1 = 2131165841;

    public static final int reward_subtext3 = 2131165842;
    public static final int rightTime = 2131165843;
    public static final int russian = 2131165844;
    public static final int russianNames = 2131165845;
    public static final int safety = 2131165846;
    public static final int save = 2131165847;
    public static final int savingData = 2131165848;
    public static final int scanEmail = 2131165849;
    /**
     * scanImageEmailBody1 (2131165850) is directly followed by scanImageEmailBody3 (2131165851),
     * while scanImageEmailBody2 is 2131166259 in a later run.
     */
    public static final int scanImageEmailBody1 = 2131165850;
    public static final int scanImageEmailBody3 = 2131165851;
    public static final int scanImageEmailSubject = 2131165852;
    public static final int scan_images_upgrade_text = 2131165853;
    /**
     * Constants exist only for scan weeks 01 to 06, 09, 16, 17, 27 and 30. The IDs are not
     * arithmetic in the week number: scan_week_06 is 2131165859 and scan_week_09 is the very next
     * value, 2131165860. A week without a constant has no ID here at all.
     */
    public static final int scan_week_01 = 2131165854;
    public static final int scan_week_02 = 2131165855;
    public static final int scan_week_03 = 2131165856;
    public static final int scan_week_04 = 2131165857;
    public static final int scan_week_05 = 2131165858;
    public static final int scan_week_06 = 2131165859;
    public static final int scan_week_09 = 2131165860;
    public static final int scan_week_16 = 2131165861;
    public static final int scan_week_17 = 2131165862;
    public static final int scan_week_27 = 2131165863;
    public static final int scan_week_30 = 2131165864;
    public static final int second_premium_feature_text = 2131165865;
    public static final int seeAllWeighings = 2131165866;
    public static final int seeMore = 2131165867;
    public static final int see_all_help_topics = 2131165868;
    public static final int select = 2131165869;
    public static final int selectBirthWishes = 2131165870;
    public static final int selectNumbersHere = 2131165871;
    public static final int selectThingsToDoHere = 2131165872;
    public static final int selectYourItemsHere = 2131165873;
    public static final int selectYourNamesHere = 2131165874;
    public static final int sessionAlertTitle = 2131165875;
    public static final int sessionEndedText = 2131165876;
    public static final int sessionHasExpired = 2131165877;
    public static final int sessionMsgext = 2131165878;
    public static final int sessionResumeAlertMsg = 2131165879;
    public static final int sessionResumeAlertTitle = 2131165880;
    public static final int sessionhaslimitdesc = 2131165881;
    public static final int sessionhaslimittitle = 2131165882;
    public static final int setting = 2131165883;
    public static final int settingScreenTitle = 2131165884;
    public static final int share = 2131165885;
    public static final int shareDialogTitle = 2131165886;
    public static final int shareEmail = 2131165887;
    public static final int shareFacebook = 2131165888;
    public static final int shareNoteText = 2131165889;
    public static final int shareWeeklyInfoEmailTitle = 2131165890;
    public static final int shareWeeklyInfoText = 2131165891;
    public static final int shareWeeklyNotesEmailTitle = 2131165892;
    public static final int shareWeeklyNotesFbMsg = 2131165893;
    public static final int share_and_export = 2131165894;
    public static final int shopping = 2131165895;
    public static final int showWeek = 2131165896;
    public static final int signingup = 2131165897;
    /**
     * signup_text_text1, 3, 6 and 7 take the four consecutive values 2131165898 to 2131165901; no
     * constants exist for the missing suffix numbers.
     */
    public static final int signup_text_text1 = 2131165898;
    public static final int signup_text_text3 = 2131165899;
    public static final int signup_text_text6 = 2131165900;
    public static final int signup_text_text7 = 2131165901;
    public static final int signuperrormsg = 2131165902;
    /**
     * The digits inside these names are part of the identifiers only; the IDs follow name order
     * (2131165902, 2131165903, 2131165904).
     */
    public static final int signuperrormsg125 = 2131165903;
    public static final int signuperrormsg202_203 = 2131165904;
    /**
     * The sing_ entries are split by a blank line but remain consecutive: sing_ago is 2131165905
     * and sing_hour is 2131165906.
     */
    public static final int sing_ago = 2131165905;

    public static final int sing_hour = 2131165906;
    public static final int sing_min = 2131165907;
    public static final int sing_sec = 2131165908;
    /**
     * This is the one entry out of value order. At 2131166267 it fills the gap between
     * signature_failed_msg (2131166266) and sm_action_give_feedback (2131166268), while
     * sizeGuideTitle on the next line continues from sing_sec at 2131165909. Lookups use only the
     * value, so its position in the file has no effect. Do not read a neighbouring line to work
     * out a "next" number.
     */
    public static final int sixth_premium_feature_text = 2131166267;
    public static final int sizeGuideTitle = 2131165909;
    public static final int sizeTitle = 2131165910;
    public static final int sleeping = 2131165911;
    public static final int snackbar_deleted = 2131165912;
    /**
     * snackbar_undo_cap follows snackbar_deleted by one (2131165912, 2131165913); both are plain
     * string IDs like the rest.
     */
    public static final int snackbar_undo_cap = 2131165913;
    public static final int special_thanks = 2131165914;
    public static final int splashScreenTitle = 2131165915;
    public static final int start = 2131165916;
    public static final int startTime = 2131165917;
    public static final int startTimeText = 2131165918;
    public static final int startWeight = 2131165919;
    public static final int start_date_lmp = 2131165920;
    public static final int start_today = 2131165921;
    public static final int stones = 2131165922;
    public static final int stopText = 2131165923;
    public static final int storage_permission = 2131165924;
    public static final int subscribe_text = 2131165925;
    public static final int success = 2131165926;
    public static final int successOnly = 2131165927;
    public static final int survey_key = 2131165928;
    public static final int syncToCalendar = 2131165929;
    public static final int takeAMinute = 2131165930;
    public static final int takePhoto = 2131165931;
    public static final int takePhotoNow = 2131165932;
    public static final int take_survey = 2131165933;
    public static final int tandctext = 2131165934;
    public static final int tearingAndEpisiotomy = 2131165935;
    public static final int telephone_permission = 2131165936;
    public static final int tellAfriendSettingScreenTitle = 2131165937;
    public static final int tell_a_friend_setting = 2131165938;
    public static final int tell_friend_btn_text = 2131165939;
    public static final int tell_friend_request_text = 2131165940;
    public static final int tell_friend_text1 = 2131165941;
    public static final int tell_friend_text2 = 2131165942;
    public static final int tellafriendemailtext1 = 2131165943;
    public static final int tellafriendemailtext2 = 2131165944;
    public static final int tellafriendemailtextTwitter = 2131165945;
    public static final int terms_of_use = 2131165946;
    public static final int textSearch = 2131165947;
    public static final int text_off = 2131165948;
    public static final int text_on = 2131165949;
    public static final int thankYou = 2131165950;
    public static final int third_premium_feature_text = 2131165951;
    public static final int threeDScanText = 2131165952;
    public static final int time = 2131165953;
    public static final int timebetween = 2131165954;
    public static final int timeleft = 2131165955;
    public static final int timelineTitle = 2131165956;
    public static final int timetext = 2131165957;
    public static final int tinyBeats = 2131165958;
    public static final int toBuy = 2131165959;
    public static final int toDoList = 2131165960;
    public static final int toDoTitle = 2131165961;
    public static final int toTake = 2131165962;
    public static final int today = 2131165963;
    public static final int todayScreenTitle = 2131165964;

    /**
     * The blank line above does not break the sequence: todayScreenTitle is 2131165964 and
     * totalLaborTime is 2131165965.
     */
    public static final int totalLaborTime = 2131165965;
    public static final int toys = 2131165966;
    public static final int travel = 2131165967;
    public static final int trimester1Text = 2131165968;
    public static final int trimester2Text = 2131165969;
    public static final int trimester3Text = 2131165970;
    public static final int turkish = 2131165971;
    public static final int turkishNames = 2131165972;
    public static final int twoDScanText = 2131165973;
    public static final int txtNoColleagueFound = 2131165974;
    public static final int typeAnswer = 2131165975;
    public static final int typeHere = 2131165976;
    public static final int typeQuestionHere = 2131165977;
    public static final int umbilicalCord = 2131165978;
    public static final int unit_lbs = 2131165979;
    public static final int units = 2131165980;
    public static final int units_for_weight = 2131165981;
    public static final int updateError = 2131165982;
    public static final int updateProfilePicError = 2131165983;
    public static final int upgrade_premium_text_description = 2131165984;
    public static final int upgrade_to_view = 2131165985;
    public static final int uploadingPhoto = 2131165986;
    public static final int verify = 2131165987;
    public static final int verifyPasswordNotEmpty = 2131165988;
    public static final int verifyPasswordNotLength = 2131165989;
    public static final int view_price_btn_text = 2131165990;
    public static final int visitDailyBlogText = 2131165991;
    public static final int wantYourLittleOneInApp = 2131165992;
    public static final int week = 2131165993;
    /**
     * The week headings are ordered by comparing names character by character, not by week number.
     * week42Heading is 2131166003 and week7Heading is 2131166004, because '7' sorts after '4'.
     * Only weeks 7, 11, 12, 15, 16, 19, 25, 26, 30, 35 and 42 have a heading constant.
     */
    public static final int week11Heading = 2131165994;
    public static final int week12Heading = 2131165995;
    public static final int week15Heading = 2131165996;
    public static final int week16Heading = 2131165997;
    public static final int week19Heading = 2131165998;
    public static final int week25Heading = 2131165999;
    public static final int week26Heading = 2131166000;
    public static final int week30Heading = 2131166001;

    public static final int week35Heading = 2131166002;
    public static final int week42Heading = 2131166003;
    public static final int week7Heading = 2131166004;
    /**
     * weekAllWeight (2131166005) and weightAllWeight (2131166014) are unrelated IDs despite the
     * similar names.
     */
    public static final int weekAllWeight = 2131166005;
    public static final int weekC = 2131166006;
    public static final int weekDesc = 2131166007;
    public static final int weekText = 2131166008;
    public static final int weeklyInfo = 2131166009;
    public static final int weeklyInfoScreenTitle = 2131166010;
    public static final int weeklyTitle = 2131166011;
    public static final int weektitle = 2131166012;
    public static final int weight = 2131166013;
    public static final int weightAllWeight = 2131166014;
    public static final int weightInKg = 2131166015;
    public static final int weightInLbs = 2131166016;
    public static final int weight_entries = 2131166017;
    public static final int welcomeMsg1 = 2131166018;
    public static final int welcomeMsg2 = 2131166019;
    public static final int welcomeMsg3 = 2131166020;
    public static final int welcomeMsg4 = 2131166021;
    public static final int welcomeMsg5 = 2131166022;
    public static final int welcomeMsg6 = 2131166023;
    public static final int welcomeMsg7 = 2131166024;
    public static final int welcomeMsg8 = 2131166025;
    public static final int welcomeUser = 2131166026;
    public static final int welcome_msg = 2131166027;
    public static final int whatIsBirthPlan = 2131166028;
    public static final int why_exercise = 2131166029;
    public static final int withFB = 2131166030;
    public static final int withGoogle = 2131166031;
    public static final int withTwitter = 2131166032;
    public static final int yes = 2131166033;
    public static final int youAreThe = 2131166034;
    public static final int you_are = 2131166035;
    public static final int yourBabyInApp = 2131166036;
    public static final int your_baby_tracker_app = 2131166037;
    public static final int youwantcontinue = 2131166038;
    /**
     * From app_version on, entries no longer follow name order; for example, caps_kg (2131166051)
     * comes after dimension (2131166050). The next alphabetical run starts at
     * abc_font_family_body_1_material (2131166064).
     */
    public static final int app_version = 2131166039;
    public static final int due_date_calculator = 2131166040;
    public static final int free_trial_text = 2131166041;
    public static final int name = 2131166042;
    public static final int phone_call = 2131166043;
    public static final int phone_cancel = 2131166044;
    public static final int trail_period_one_day_left_text = 2131166045;
    public static final int trail_period_three_day_left_text = 2131166046;
    public static final int last_period = 2131166047;
    public static final int lenghtUnitsText = 2131166048;
    public static final int weightunitsText = 2131166049;
    public static final int dimension = 2131166050;
    public static final int caps_kg = 2131166051;
    public static final int caps_lb = 2131166052;
    public static final int caps_st = 2131166053;
    public static final int dueDateDesc2 = 2131166054;
    public static final int dueDateDescAndDays2 = 2131166055;
    public static final int dueDateDescWeekAndDay = 2131166056;
    public static final int dueDateDescWeekAndDays = 2131166057;
    public static final int dueDateDescWeekAndDays2 = 2131166058;
    /**
     * The two Russian notification wordings and weekDescRussian (2131166062) are ordinary IDs;
     * which locale's text they return depends on the resource lookup at run time, not on this
     * class.
     */
    public static final int notification_russian_text_other_day_left = 2131166059;
    public static final int notification_russian_text_two_day_left = 2131166060;
    public static final int st = 2131166061;
    public static final int weekDescRussian = 2131166062;
    public static final int mdtp_day_of_week_label_typeface = 2131166063;
    /**
     * This alphabetical run lasts to the end of the class, except for sixth_premium_feature_text,
     * which takes the value 2131166267 inside it while being declared much higher up.
     */
    public static final int abc_font_family_body_1_material = 2131166064;
    public static final int abc_font_family_body_2_material = 2131166065;
    public static final int abc_font_family_button_material = 2131166066;
    public static final int abc_font_family_caption_material = 2131166067;
    public static final int abc_font_family_display_1_material = 2131166068;
    public static final int abc_font_family_display_2_material = 2131166069;
    public static final int abc_font_family_display_3_material = 2131166070;
    public static final int abc_font_family_display_4_material = 2131166071;
    public static final int abc_font_family_headline_material = 2131166072;
    public static final int abc_font_family_menu_material = 2131166073;
    public static final int abc_font_family_subhead_material = 2131166074;
    public static final int abc_font_family_title_material = 2131166075;
    public static final int about_us = 2131166076;
    public static final int about_us_info_text = 2131166077;
    public static final int account = 2131166078;
    public static final int advert_email_subject = 2131166079;
    public static final int advert_message = 2131166080;
    public static final int allProducts = 2131166081;
    public static final int alreadyPurchaseText = 2131166082;
    public static final int already_purchased_text = 2131166083;
    public static final int analysis = 2131166084;
    public static final int appSettingScreenTitle = 2131166085;
    public static final int app_Reset_App = 2131166086;
    /**
     * app_id, banner_ad_unit_id, default_web_client_id, firebase_database_url, gcm_defaultSenderId
     * and the google_ entries hold only resource IDs. The text they name is not in this class and
     * is read through the same getString path as display text.
     */
    public static final int app_id = 2131166087;
    public static final int app_settings = 2131166088;
    public static final int app_signature_hash = 2131166089;
    public static final int appbar_scrolling_view_behavior = 2131166090;
    public static final int australia = 2131166091;
    public static final int babyGender = 2131166092;
    public static final int babyHeading = 2131166093;
    public static final int babyrelationtitle = 2131166094;
    public static final int babysGender = 2131166095;
    public static final int backText = 2131166096;
    public static final int banner_ad_unit_id = 2131166097;
    public static final int baseapk = 2131166098;
    public static final int birth_date = 2131166099;
    public static final int born_already = 2131166100;
    public static final int bottom_sheet_behavior = 2131166101;
    public static final int brazil = 2131166102;
    public static final int canada = 2131166103;
    public static final int cannot_download = 2131166104;
    public static final int capitalSt = 2131166105;
    public static final int capsCalculate = 2131166106;
    public static final int capsSave = 2131166107;
    /**
     * Format-looking names such as character_counter_pattern are still plain IDs here; any
     * placeholders live in the string text, not in the constant.
     */
    public static final int character_counter_pattern = 2131166108;
    public static final int chooseCategory = 2131166109;
    public static final int cm = 2131166110;
    public static final int continue_free_trail_text = 2131166111;
    public static final int def_getItEarly = 2131166112;
    public static final int default_web_client_id = 2131166113;
    public static final int doYouWantToDeleteContact = 2131166114;
    public static final int download_connecting = 2131166115;
    public static final int download_downloading_resources = 2131166116;
    public static final int download_failed = 2131166117;
    public static final int download_failed_fetching_url = 2131166118;
    public static final int download_failed_sdcard_full = 2131166119;
    public static final int download_failed_unlicensed = 2131166120;
    public static final int download_idle = 2131166121;
    public static final int download_text_validation_failed = 2131166122;
    public static final int download_text_verifying = 2131166123;
    public static final int drawable_path = 2131166124;
    public static final int drawer_close = 2131166125;
    public static final int drawer_open = 2131166126;
    public static final int dueDateDescOnlyWeek = 2131166127;
    public static final int dueDateDescOnlyWeeks = 2131166128;
    public static final int edit_hint = 2131166129;
    public static final int email = 2131166130;
    public static final int empty_first_name_validation = 2131166131;
    public static final int enjoy_premium_features_text = 2131166132;
    public static final int error_player = 2131166133;
    public static final int existingAccount = 2131166134;
    public static final int facebook = 2131166135;
    public static final int faqs = 2131166136;
    public static final int fbWeekNotePostWithNote = 2131166137;
    public static final int fertilityForIphone = 2131166138;
    public static final int fertilityForIphoneDesc = 2131166139;
    public static final int fertilityForIphoneEmailText = 2131166140;
    public static final int file_provider_authority = 2131166141;
    public static final int firebase_database_url = 2131166142;
    public static final int first_name = 2131166143;
    public static final int first_premium_feature_text = 2131166144;
    public static final int france = 2131166145;
    public static final int friends_list = 2131166146;
    public static final int gcm_defaultSenderId = 2131166147;
    public static final int germany = 2131166148;
    public static final int get_early_text = 2131166149;
    public static final int get_everything_for_small_price = 2131166150;
    public static final int goToBabyPlusAppBtnText = 2131166151;
    public static final int google_api_key = 2131166152;
    public static final int google_app_id = 2131166153;
    public static final int google_auth_problem = 2131166154;
    public static final int google_crash_reporting_api_key = 2131166155;
    public static final int google_storage_bucket = 2131166156;
    public static final int health_and_parenting = 2131166157;
    public static final int hello = 2131166158;
    public static final int hello_blank_fragment = 2131166159;
    public static final int hint_edit = 2131166160;
    public static final int iab_in_progress = 2131166161;
    public static final int iaptext1 = 2131166162;
    public static final int iaptext2 = 2131166163;
    public static final int iaptext3 = 2131166164;
    public static final int inch = 2131166165;
    /**
     * The info_*_html entries are consecutive from 2131166166 to 2131166189 only because their
     * names sort together; the suffix _html says nothing about the ID.
     */
    public static final int info_account_settings_html = 2131166166;
    public static final int info_app_settings_html = 2131166167;
    public static final int info_appointments_html = 2131166168;
    public static final int info_baby_names_html = 2131166169;
    public static final int info_belly_html = 2131166170;
    public static final int info_birth_plan_html = 2131166171;
    public static final int info_contraction_counter_html = 2131166172;
    public static final int info_daily_html = 2131166173;
    public static final int info_guides_html = 2131166174;
    public static final int info_hospital_bag_html = 2131166175;
    public static final int info_images_html = 2131166176;
    public static final int info_kickcounter_html = 2131166177;
    public static final int info_menu_html = 2131166178;
    public static final int info_other_settings_html = 2131166179;
    public static final int info_phone_numbers_html = 2131166180;
    public static final int info_pregnancy_settings_html = 2131166181;
    public static final int info_scans_html = 2131166182;
    public static final int info_shopping_html = 2131166183;
    public static final int info_size_guide_html = 2131166184;
    public static final int info_timeline_html = 2131166185;
    public static final int info_to_do_html = 2131166186;
    public static final int info_today_html = 2131166187;
    public static final int info_weekly_html = 2131166188;
    public static final int info_weight_html = 2131166189;
    public static final int install_for_free = 2131166190;
    public static final int kg_cm = 2131166191;
    public static final int kickelapsed = 2131166192;
    public static final int language = 2131166193;
    public static final int lastAllcontractiontext = 2131166194;
    public static final int last_backup_on = 2131166195;
    public static final int last_name = 2131166196;
    public static final int lavendor = 2131166197;
    public static final int lb_in = 2131166198;
    public static final int light_black = 2131166199;
    public static final int loggedBack = 2131166200;
    public static final int login = 2131166201;
    public static final int logout = 2131166202;
    public static final int logout_everywhere = 2131166203;
    /**
     * Names ending in multiplier, typeface or placeholder still get ordinary string IDs. Any
     * conversion of the fetched text into a number or font happens wherever it is read.
     */
    public static final int mdtp_ampm_circle_radius_multiplier = 2131166204;
    public static final int mdtp_cancel = 2131166205;
    public static final int mdtp_circle_radius_multiplier = 2131166206;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131166207;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131166208;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131166209;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131166210;
    public static final int mdtp_ok = 2131166211;
    public static final int mdtp_radial_numbers_typeface = 2131166212;
    public static final int mdtp_sans_serif = 2131166213;
    public static final int mdtp_second_picker_description = 2131166214;
    public static final int mdtp_select_seconds = 2131166215;
    public static final int mdtp_selection_radius_multiplier = 2131166216;
    public static final int mdtp_text_size_multiplier_inner = 2131166217;
    public static final int mdtp_text_size_multiplier_normal = 2131166218;
    public static final int mdtp_text_size_multiplier_outer = 2131166219;
    public static final int mdtp_time_placeholder = 2131166220;
    public static final int mdtp_time_separator = 2131166221;
    public static final int me_birthplan_html = 2131166222;
    public static final int model = 2131166223;
    public static final int my_link = 2131166224;
    public static final int need_perms_alert_button_ok = 2131166225;
    public static final int need_perms_alert_button_quit = 2131166226;
    public static final int need_perms_alert_text = 2131166227;
    public static final int odex_path = 2131166228;
    public static final int paidContent = 2131166229;
    public static final int periodForIphone = 2131166230;
    public static final int periodForIphoneDesc = 2131166231;
    public static final int periodForIphoneEmailText = 2131166232;
    public static final int please_enter_valid_first_name = 2131166233;
    public static final int popup1_close_btn = 2131166234;
    public static final int popup1_header = 2131166235;
    public static final int popup1_ok_btn = 2131166236;
    public static final int popup1_text = 2131166237;
    public static final int popup2_header = 2131166238;
    public static final int popup2_text = 2131166239;
    public static final int popup3_ok_btn = 2131166240;
    public static final int popup3_sub_text = 2131166241;
    public static final int popup3_text = 2131166242;
    public static final int pregnancyAppDescTab = 2131166243;
    public static final int pregnancyAppEmailHeading = 2131166244;
    public static final int pregnancy_due_date_title = 2131166245;
    public static final int premium_feature_text = 2131166246;
    public static final int premium_feature_text_week = 2131166247;
    public static final int premium_text_description = 2131166248;
    public static final int premium_week_text = 2131166249;
    public static final int purchase_btn_text = 2131166250;
    public static final int push_notification = 2131166251;
    public static final int readDailyBlog = 2131166252;
    public static final int removingPhoto = 2131166253;
    /**
     * replacingStr5 belongs with replacingStr1 to replacingStr4 by name but has the value
     * 2131166254, so it cannot be reached by offset from them.
     */
    public static final int replacingStr5 = 2131166254;
    public static final int reset_app = 2131166255;
    public static final int restore_text = 2131166256;
    public static final int restorebtnText = 2131166257;
    public static final int russia = 2131166258;
    public static final int scanImageEmailBody2 = 2131166259;
    public static final int seeAllApps = 2131166260;
    public static final int seeAllAppsDesc = 2131166261;
    public static final int seeAllAppsEmailText = 2131166262;
    public static final int server_client_id = 2131166263;
    public static final int shareWeeklyInfoFbMsg = 2131166264;
    public static final int share_on_fb_setting = 2131166265;
    /**
     * signature_failed_msg is 2131166266 and sm_action_give_feedback is 2131166268. The value
     * between them belongs to sixth_premium_feature_text, so the sequence has no gap.
     */
    public static final int signature_failed_msg = 2131166266;
    /**
     * The sm_ entries run consecutively from 2131166268 to 2131166278 and, like every other
     * constant, resolve only through the resource lookup.
     */
    public static final int sm_action_give_feedback = 2131166268;
    public static final int sm_action_not_now = 2131166269;
    public static final int sm_action_settings = 2131166270;
    public static final int sm_app_name = 2131166271;
    public static final int sm_loading_status = 2131166272;
    public static final int sm_no_connection_description = 2131166273;
    public static final int sm_no_connection_title = 2131166274;
    public static final int sm_prompt_message_text = 2131166275;
    public static final int sm_prompt_title_text = 2131166276;
    public static final int sm_survey_closed_title = 2131166277;
    public static final int sm_survey_ended_title = 2131166278;
    public static final int sms_permission = 2131166279;
    public static final int spain = 2131166280;
    public static final int subTopNote = 2131166281;
    public static final int sure_want_to_update = 2131166282;
    public static final int tellOrInviteFriend = 2131166283;
    public static final int tell_a_friend = 2131166284;
    public static final int test = 2131166285;
    public static final int tinyBeatsDesc = 2131166286;
    public static final int tinyBeatsDescTab = 2131166287;
    public static final int tinyBeatsEmailHeading = 2131166288;
    public static final int tinyBeatsEmailText = 2131166289;
    public static final int tinyBeatsEmailTextTab = 2131166290;
    public static final int title_activity_baby_view_screen = 2131166291;
    public static final int title_activity_test = 2131166292;
    public static final int topNote = 2131166293;
    public static final int trailPeriodTextHeading = 2131166294;
    public static final int type_here = 2131166295;
    public static final int united_kingdom = 2131166296;
    public static final int united_states = 2131166297;
    public static final int unlock_description_text = 2131166298;
    public static final int upgrade_screen_text1 = 2131166299;
    public static final int upgrade_screen_text2 = 2131166300;
    public static final int upgrades_other_apps = 2131166301;
    public static final int watchOurVideos = 2131166302;
    /**
     * weelyInfoScreenTitle (2131166303) and weeklyInfoScreenTitle (2131166010) are separate
     * constants with separate texts; use the exact name whose text is intended.
     */
    public static final int weelyInfoScreenTitle = 2131166303;
    public static final int weightInStones = 2131166304;
    public static final int welcome = 2131166305;
    public static final int welcomeBackUser = 2131166306;
    /**
     * This is the highest value, entry index 1123 (0x463) above the base. A new constant typed in
     * by hand with the next number resolves only if the resource table really holds an entry at
     * that index; otherwise lookups with it fail.
     */
    public static final int welcomeback = 2131166307;
}

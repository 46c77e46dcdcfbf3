/*
 * Holds the fixed string names for analytics categories, actions, labels, sources, screens and
 * parameter keys, grouped by prefix. Some values repeat across groups: "Share App", "Hospital
 * Bag", "Daily" and "Sponsor Popup" each appear under more than one name. Because each field is a
 * static final String initialized with a literal, Java copies the value into every class that
 * reads it at compile time. Changing a value therefore only takes effect in callers that are
 * recompiled.
 */
package com.hp.pregnancy.analytics;

public class AnalyticEvents {

    /**
     * Some landing, category and screen names share a value; for example Category_Landing and
     * Screen_Landing are both "Landing".
     */
    public static final String Category_Landing = "Landing";
    /**
     * The ScreenLabel_ values are separate from the Screen_ group further down, and none of them
     * repeats a Screen_ value.
     */
    public static final String ScreenLabel_AboutUs = "About Us";
    public static final String ScreenLabel_AppSettings = "App Settings";
    public static final String ScreenLabel_MyAccount = "My Account";
    public static final String ScreenLabel_OtherApps = "Other Apps";
    public static final String ScreenLabel_Pregnancy = "Pregnancy";
    public static final String ScreenLabel_ShareAndExport = "Share and Export";
    /**
     * Category_ values are free text with spaces and mixed case. Any consumer that matches on them
     * must use exactly these strings.
     */
    public static final String Category_Shopping = "Shopping";
    public static final String Category_Sharing = "Sharing";
    public static final String Category_SponsorPopup = "Sponsor Popup";
    public static final String Category_Video = "Video";
    public static final String Category_Account = "Account";
    public static final String Category_Appointments = "Appointments";
    public static final String Category_BabyNames = "Baby Names";
    public static final String Category_BirthPlan = "Birth Plan";
    public static final String Category_Blog = "Blog";
    public static final String Category_Contractions = "Contractions";
    public static final String Category_Daily = "Daily";
    public static final String Category_KickCounter = "Kick Counter";
    public static final String Category_MyBelly = "My Belly";
    public static final String Category_MyWeight = "My Weight";
    public static final String Category_ProductPage = "Product Page";
    public static final String Category_Weekly = "Weekly";
    public static final String Category_Today = "Today";
    public static final String Category_IAP = "IAP";
    public static final String Category_IAPPreScreen = "IAP Pre Screen";
    /**
     * The value "static_db_swap" does not follow the name, and it is the only lower-case,
     * underscore-joined category. Code that compares against this category sees the value, not the
     * field name.
     */
    public static final String Category_Static_Db_Corrupt = "static_db_swap";
    public static final String Category_HospitalBag = "Hospital Bag";
    public static final String Category_Errors = "Errors";
    public static final String Category_RateUs = "Rate Us";
    public static final String Category_Survey = "Survey";
    /**
     * ShareMethod_ShareApp and ShareMethod_PopupShareApp hold the same strings as Action_ShareApp
     * and Action_PopupShareApp. As interned literals they are even the same String object.
     */
    public static final String ShareMethod_ShareApp = "Share App";
    public static final String ShareMethod_PopupShareApp = "Popup Share App";
    /**
     * The Action_ values are mostly past-tense event names ("Added …"), while the login and signup
     * actions mix "Pressed", success and "Failed" forms.
     */
    public static final String Action_AddedQuestion = "Added Question";
    public static final String Action_AddedSession = "Added Session";
    public static final String Action_AddedNote = "Added Note";
    public static final String Action_AddedPhoto = "Added Photo";
    public static final String Action_AddedWeight = "Added Weight";
    public static final String Action_ClickedLink = "Clicked Link";
    public static final String Action_StartedSession = "Started Session";
    public static final String Action_PlayedVideo = "Played Video";
    public static final String Action_AddedFavourite = "Added Favourite";
    public static final String Action_LikePage = "Like Page";
    public static final String Action_DislikePage = "Dislike Page";
    public static final String Action_ClearLikePage = "Clear Like Page";
    public static final String Action_ClearDislikePage = "Clear Dislike Page";
    public static final String Action_VisitBlog = "Visit Blog";
    public static final String Action_AddedPlan = "Added Plan";
    public static final String Action_AddedItem = "Added Item";
    public static final String Action_AddedToBuy = "Added To Buy";
    public static final String Action_Login = "Login";
    public static final String Action_SkipPressed = "Skip Pressed";
    public static final String Action_LoginPressed = "Login Pressed";
    public static final String Action_SignupPressed = "Signup Pressed";
    public static final String Action_Signup = "Signup";
    public static final String Action_SignupFailed = "Signup Failed";
    public static final String Action_LoginFailed = "Login Failed";
    /**
     * "final static" and "static final" mean the same thing in Java, so this constant behaves like
     * the rest.
     */
    public final static String Action_UserInfo = "User Info";
    /**
     * Action_UserID is "UserID", but Parameter_UserID below is "ID", so the action name and the
     * parameter key differ.
     */
    public static final String Action_UserID = "UserID";
    public static final String Action_ShareApp = "Share App";
    public static final String Action_PopupShareApp = "Popup Share App";
    public static final String Action_PopupShareAppDismissed = "Popup Share App Dismissed";
    public static final String Action_TakeSurvey = "Take Survey";
    public static final String Action_CompletedSurvey = "Completed Survey";
    public static final String Action_Rate = "Rate";
    public static final String Action_Dismiss = "Dismiss";
    public static final String Action_Canceled = "Canceled";
    /**
     * The two debug purchase actions have values that differ from their field names; the second's
     * value is "Debug Got Sku Details".
     */
    public static final String Action_DebugPurchase = "Debug Purchase";
    public static final String Action_DebugPurchaseGotSkuDetails = "Debug Got Sku Details";
    public static final String Action_Purchase = "Purchase";
    public static final String Action_Upgrade = "Upgrade";
    public static final String Action_Purchase_Failed = "Purchase Failed";
    public static final String Action_FirebaseInitializeFailed = "Firebase Initialize Failed";
    public static final String Action_TrimesterAt1stApplaunch = "Trimester at 1st App launch";
    public static final String Action_AddedTodo = "Added todo";
    public static final String Action_WeekAt1stApplaunch = "Week pregnant at 1st App launch";

    /**
     * The Label_ values name sharing channels, with "Default" as the catch-all entry.
     */
    public static final String Label_Email = "Email";
    public static final String Label_Facebook = "Facebook";
    public static final String Label_Twitter = "Twitter";
    public static final String Label_GooglePlus = "Google Plus";
    public static final String Label_Default = "Default";

    /**
     * The Source_ values partly repeat Category_ and Screen_ values ("Hospital Bag", "Daily",
     * "Weekly", "Today", "Video"). Which one is meant depends on the group it is used as.
     */
    public static final String Source_HospitalBag = "Hospital Bag";
    public static final String Source_Popup = "Popup";
    public static final String Source_SponsorPopup = "Sponsor Popup";
    public static final String Source_Contraction = "Contraction";
    public static final String Source_BirthPlan = "Birth Plan";
    public static final String Source_Video = "Video";
    public static final String Source_Timeline = "Timeline";
    public static final String Source_ShareButton = "Share Button";
    public static final String Source_UnlockIcon = "Unlock Icon";
    public static final String Source_Kick = "Kick";
    public static final String Source_SideMenu = "Side Menu";
    public static final String Source_Images = "Images";
    public static final String Source_Daily = "Daily";
    public static final String Source_Weekly = "Weekly";
    public static final String Source_Today = "Today";
    public static final String Source_Guides = "Guides";

    /**
     * Screen_ values mostly repeat the matching Category_ or Source_ strings. Screen_Guide is
     * singular while Source_Guides is plural, so the two do not compare equal.
     */
    public static final String Screen_Phone = "Phone";
    public static final String Screen_Play = "Play";
    public static final String Screen_Appointments = "Appointments";
    public static final String Screen_BabyNames = "Baby Names";
    public static final String Screen_BirthPlan = "Birth Plan";
    public static final String Screen_Blog = "Blog";
    public static final String Screen_Contractions = "Contractions";
    public static final String Screen_Daily = "Daily";
    public static final String Screen_Guide = "Guide";
    public static final String Screen_Images = "Images";
    public static final String Screen_OtherApps = "Other Apps";
    public static final String Screen_KickCounter = "Kick Counter";
    public static final String Screen_MyBelly = "My Belly";
    public static final String Screen_MyWeight = "My Weight";
    public static final String Screen_Weekly = "Weekly";
    public static final String Screen_Today = "Today";
    public static final String Screen_ToDo = "To Do";
    public static final String Screen_Timeline = "Timeline";
    public static final String Screen_Size = "Size";
    public static final String Screen_Information = "Information";
    public static final String Screen_Video = "Video";
    public static final String Screen_Login = "Login";
    public static final String Screen_UserDetail = "User Detail";
    public static final String Screen_Signup = "Signup";
    public static final String Screen_Shopping = "Shopping";
    public static final String Screen_CalculateDueDate = "Calculate Due Date";
    public static final String Screen_FAQ = "FAQ";
    public static final String Screen_IAP = "IAP";
    public static final String Screen_ResetPassword = "Reset Password";
    public static final String Screen_SideMenu = "Side Menu";
    public static final String Screen_HospitalBag = "Hospital Bag";
    public static final String Screen_RateUs = "Rate Us";
    public static final String Screen_Promote = "Promote";
    public static final String Screen_SponsorPopup = "Sponsor Popup";
    public static final String Screen_Survey = "Survey";
    public static final String Screen_ProductPage = "Product Page";
    public static final String Screen_Landing = "Landing";
    public static final String Screen_ExternalWebSite = "External Web Site";

    /**
     * The Parameter_ values are keys for event parameter maps. Parameter_Experiment is also the
     * remote config key that AnalyticsHelpers reads.
     */
    public static final String Parameter_Experiment = "Experiment";
    public static final String Parameter_Source = "Source";
    public static final String Parameter_Trimester = "Trimester";
    public static final String Parameter_LoggedIn = "LoggedIn";
    public static final String Parameter_UserID = "ID";
    public static final String Parameter_WeekPregnant = "Week Pregnant";
    public static final String Parameter_Purchased = "Purchased";
    public static final String Parameter_Relationship = "Relationship";
    public static final String Parameter_DueMonth = "Due Month";
    public static final String Parameter_Language = "Language";
    public static final String Parameter_Country = "Country";
    public static final String Parameter_Sponsorship = "Sponsorship";
    public static final String Parameter_ShowsWeek = "Shows Week";
    /**
     * The message keys here and below are CamelCase with no spaces, unlike the spaced keys above
     * them.
     */
    public static final String Parameter_TodayGoPremiumMessage1 = "TodayGoPremiumMessage1";
    public static final String Parameter_TodayGoPremiumMessage2 = "TodayGoPremiumMessage2";

    /**
     * Three keys for the IAP screen's button and two message slots, mirrored below for the
     * pre-screen.
     */
    public static final String Parameter_IAPButtonMessage = "IAPButtonMessage";
    public static final String Parameter_IAPMessage1 = "IAPMessage1";
    public static final String Parameter_IAPMessage2 = "IAPMessage2";

    /**
     * The same three-key layout as the IAP set, with "PreScreen" inserted into each key.
     */
    public static final String Parameter_IAPPreScreenButtonMessage = "IAPPreScreenButtonMessage";
    public static final String Parameter_IAPPreScreenMessage1 = "IAPPreScreenMessage1";
    public static final String Parameter_IAPPreScreenMessage2 = "IAPPreScreenMessage2";


}

package com.pelbenia.registration;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int bg_solid_background_02_rounded = 2131230833;

        public static int bg_stroke_outline_1_rounded = 2131230836;

        public static int ic_account_blocked = 2131230891;

        public static int ic_auth_app = 2131230897;

        public static int ic_auth_method_radio = 2131230898;

        public static int ic_dialpad = 2131230926;

        public static int ic_mail = 2131231192;

        public static int ic_paste = 2131231211;

        public static int ic_registration_step_1 = 2131231233;

        public static int ic_registration_step_2 = 2131231234;

        private drawable() {
        }
    }

    public static final class id {

        public static int action_account_disabled = 2131361903;

        public static int action_back_to_entry_point = 2131361904;

        public static int action_backup_codes = 2131361905;

        public static int action_change_to_totp_auth = 2131361913;

        public static int action_create_account = 2131361916;

        public static int action_disable_auth = 2131361917;

        public static int action_forgot_password = 2131361919;

        public static int action_reset_email_sent = 2131361928;

        public static int action_settings = 2131361929;

        public static int action_setup_auth_app = 2131361930;

        public static int action_setup_email_auth = 2131361931;

        public static int action_setup_two_factor = 2131361932;

        public static int action_sign_in = 2131361933;

        public static int action_totp_backup_code = 2131361935;

        public static int action_two_factor_verification = 2131361936;

        public static int action_update_app = 2131361937;

        public static int action_user_authentication = 2131361938;

        public static int action_verify_auth_app = 2131361939;

        public static int action_verify_email = 2131361940;

        public static int btn_back_home = 2131362054;

        public static int btn_backup_codes = 2131362056;

        public static int btn_cant_access_auth_app = 2131362062;

        public static int btn_change_email = 2131362063;

        public static int btn_contact_support = 2131362066;

        public static int btn_continue = 2131362068;

        public static int btn_disable = 2131362073;

        public static int btn_download = 2131362076;

        public static int btn_get_new_codes = 2131362079;

        public static int btn_import_with_link = 2131362084;

        public static int btn_next = 2131362089;

        public static int btn_paste = 2131362091;

        public static int btn_resend = 2131362100;

        public static int btn_resend_email = 2131362101;

        public static int btn_settings = 2131362108;

        public static int btn_update_app = 2131362120;

        public static int cb_promotions = 2131362179;

        public static int cb_terms = 2131362180;

        public static int content = 2131362258;

        public static int et_email = 2131362443;

        public static int et_password = 2131362451;

        public static int et_password_confirm = 2131362452;

        public static int et_phone_number = 2131362453;

        public static int et_search = 2131362455;

        public static int fragmentAccountDisabled = 2131362514;

        public static int fragmentBackupCodes = 2131362517;

        public static int fragmentChangeToTotpAuth = 2131362521;

        public static int fragmentConfirmTwoFactorAction = 2131362522;

        public static int fragmentConfirmTwoFactorActionBackup = 2131362523;

        public static int fragmentCountrySelection = 2131362524;

        public static int fragmentCreateAccount = 2131362525;

        public static int fragmentDisableTwoFactorAuth = 2131362526;

        public static int fragmentForgotPassword = 2131362527;

        public static int fragmentResetPassword = 2131362538;

        public static int fragmentResetPasswordEmailSent = 2131362539;

        public static int fragmentSetupAuthApp = 2131362544;

        public static int fragmentSetupEmailTwoFactorAuth = 2131362545;

        public static int fragmentSetupTwoFactorAuthentication = 2131362546;

        public static int fragmentSignIn = 2131362547;

        public static int fragmentTwoFactorSettings = 2131362553;

        public static int fragmentUpdateApp = 2131362554;

        public static int fragmentUserAuthentication = 2131362555;

        public static int fragmentVerifyAuthApp = 2131362557;

        public static int fragmentVerifyEmail = 2131362558;

        public static int group_email = 2131362587;

        public static int group_totp = 2131362590;

        public static int iv_animation_view = 2131362704;

        public static int iv_changing_password = 2131362709;

        public static int iv_email = 2131362714;

        public static int iv_email_header = 2131362715;

        public static int iv_every_90_days = 2131362717;

        public static int iv_header = 2131362719;

        public static int iv_icon = 2131362720;

        public static int iv_logo = 2131362728;

        public static int iv_qr_code = 2131362731;

        public static int iv_radio_button = 2131362732;

        public static int iv_sign_in = 2131362734;

        public static int keyboard = 2131362737;

        public static int layout_email = 2131362773;

        public static int layout_import = 2131362774;

        public static int ll_already_have_account = 2131362790;

        public static int loading_indicator = 2131362797;

        public static int loading_view = 2131362800;

        public static int navGraphCountrySelection = 2131362897;

        public static int navGraphTwoFactorVerification = 2131362900;

        public static int navGraphUserAuthentication = 2131362901;

        public static int nav_graph_registration = 2131362905;

        public static int pinLayout = 2131362996;

        public static int rv_countries = 2131363125;

        public static int separator = 2131363184;

        public static int separator1 = 2131363186;

        public static int separator2 = 2131363187;

        public static int separator3 = 2131363188;

        public static int separator4 = 2131363189;

        public static int separator5 = 2131363190;

        public static int separator6 = 2131363191;

        public static int separator7 = 2131363192;

        public static int separator8 = 2131363193;

        public static int switch_ach_sell = 2131363259;

        public static int switch_buy_transactions = 2131363260;

        public static int switch_sending_funds = 2131363262;

        public static int til_email = 2131363335;

        public static int til_password = 2131363341;

        public static int til_password_confirm = 2131363342;

        public static int til_phone_number = 2131363343;

        public static int toolbar = 2131363375;

        public static int tv_already_have_account = 2131363414;

        public static int tv_auth_app = 2131363419;

        public static int tv_changing_password_checked = 2131363430;

        public static int tv_changing_password_checked_subtitle = 2131363431;

        public static int tv_code_error = 2131363432;

        public static int tv_codes = 2131363433;

        public static int tv_country_code = 2131363444;

        public static int tv_create_account = 2131363445;

        public static int tv_description = 2131363461;

        public static int tv_email = 2131363469;

        public static int tv_email_error = 2131363470;

        public static int tv_email_subtitle = 2131363471;

        public static int tv_email_title = 2131363472;

        public static int tv_every_90_days = 2131363474;

        public static int tv_every_90_days_subtitle = 2131363475;

        public static int tv_fallback_code = 2131363481;

        public static int tv_forgot_password = 2131363492;

        public static int tv_instruction_1 = 2131363509;

        public static int tv_instruction_2 = 2131363510;

        public static int tv_open_auth_app = 2131363531;

        public static int tv_or = 2131363532;

        public static int tv_password_confirm_error_1 = 2131363535;

        public static int tv_password_confirm_error_2 = 2131363536;

        public static int tv_password_req = 2131363537;

        public static int tv_sign_in = 2131363570;

        public static int tv_sign_in_checked = 2131363571;

        public static int tv_sign_in_checked_subtitle = 2131363572;

        public static int tv_subtitle = 2131363578;

        public static int tv_terms_and_cond = 2131363587;

        public static int tv_title = 2131363592;

        public static int tv_unable_to_scan_description = 2131363613;

        public static int tv_unable_to_scan_title = 2131363614;

        public static int tv_using_auth_app = 2131363615;

        public static int tv_verify_subtitle = 2131363616;

        public static int verify_account_layout = 2131363664;

        public static int view_enter_code = 2131363678;

        public static int view_loading = 2131363688;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_account_disabled = 2131558511;

        public static int fragment_backup_codes = 2131558514;

        public static int fragment_confirm_two_factor_action = 2131558518;

        public static int fragment_confirm_two_factor_action_backup = 2131558519;

        public static int fragment_country_selection = 2131558520;

        public static int fragment_create_account = 2131558521;

        public static int fragment_forgot_password = 2131558522;

        public static int fragment_forgot_password_email_sent = 2131558523;

        public static int fragment_registration_verify_email = 2131558537;

        public static int fragment_reset_password = 2131558538;

        public static int fragment_setup_authenticator_app = 2131558543;

        public static int fragment_setup_two_factor_authentication = 2131558544;

        public static int fragment_sign_in = 2131558545;

        public static int fragment_two_factor_email_verification = 2131558553;

        public static int fragment_two_factor_settings = 2131558554;

        public static int fragment_update_app = 2131558555;

        public static int fragment_user_authentication = 2131558556;

        public static int fragment_verify_authenticator = 2131558558;

        public static int list_item_country = 2131558566;

        public static int view_enter_phone_number = 2131558715;

        private layout() {
        }
    }

    public static final class navigation {

        public static int nav_graph_country_selection = 2131755010;

        public static int nav_graph_registration = 2131755014;

        public static int nav_graph_two_factor_verification = 2131755017;

        public static int nav_graph_user_auth = 2131755018;

        private navigation() {
        }
    }

    public static final class string {

        public static int app_name = 2131953238;

        private string() {
        }
    }
}

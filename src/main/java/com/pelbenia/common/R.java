package com.pelbenia.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int nav_slide_in_left = 2130772009;
        public static int nav_slide_in_right = 2130772010;
        public static int nav_slide_out_left = 2130772011;
        public static int nav_slide_out_right = 2130772012;

        private anim() {
        }
    }

    public static final class attr {
        public static int background = 2130968646;
        public static int leftOptionText = 2130969162;
        public static int rightOptionText = 2130969422;
        public static int selectedOption = 2130969443;
        public static int showBack = 2130969477;
        public static int showDismiss = 2130969479;
        public static int showFiatInput = 2130969481;
        public static int showInfo = 2130969482;
        public static int showSearch = 2130969485;
        public static int showSkip = 2130969486;
        public static int tintColor = 2130969651;
        public static int title = 2130969653;
        public static int titleSegment1 = 2130969663;
        public static int titleSegment2 = 2130969664;
        public static int titleType = 2130969668;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_button_tint = 2131099684;
        public static int bg_checkbox_appcompat_button_tint = 2131099685;
        public static int bg_color_filter_button = 2131099686;
        public static int ic_navigation_tab = 2131099778;
        public static int rock_wallet_ripple_color = 2131099980;
        public static int text_color_filter_button = 2131099998;
        public static int text_color_rock_wallet_inverse_button = 2131099999;
        public static int text_color_rok_wallet_switch = 2131100000;
        public static int text_color_segmented_control_button = 2131100001;
        public static int text_rw_toggle_button = 2131100002;
        public static int til_background = 2131100003;
        public static int til_hint_collapsed_tint = 2131100004;
        public static int til_hint_expanded_tint = 2131100005;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_sheet_header_text_size = 2131165284;
        public static int radius_l = 2131165686;
        public static int radius_m = 2131165687;
        public static int radius_s = 2131165688;
        public static int radius_xl = 2131165689;
        public static int radius_xs = 2131165690;
        public static int radius_xxl = 2131165691;
        public static int radius_xxs = 2131165692;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_ach_instant_text = 2131230811;
        public static int bg_ach_instant_text_order_preview = 2131230812;
        public static int bg_bottom_sheet = 2131230814;
        public static int bg_bottom_sheet_radius_xl_top = 2131230815;
        public static int bg_error_bubble = 2131230820;
        public static int bg_info_bubble = 2131230821;
        public static int bg_info_prompt = 2131230822;
        public static int bg_input_view = 2131230823;
        public static int bg_input_view_error = 2131230824;
        public static int bg_rounded_primary = 2131230826;
        public static int bg_rounded_tertiary = 2131230827;
        public static int bg_rounded_transparent = 2131230828;
        public static int bg_rw_toggle_button = 2131230829;
        public static int bg_rw_toggle_container = 2131230830;
        public static int bg_segmented_control_button = 2131230831;
        public static int bg_segmented_control_container = 2131230832;
        public static int bg_solid_background_03_rounded = 2131230834;
        public static int bg_status = 2131230835;
        public static int bg_switch_item = 2131230838;
        public static int ic_ach_instant = 2131230892;
        public static int ic_arrow_right = 2131230895;
        public static int ic_bank = 2131230901;
        public static int ic_bg_transaction = 2131230902;
        public static int ic_bottom_sheet_checkmark = 2131230904;
        public static int ic_card = 2131230908;
        public static int ic_check_error = 2131230910;
        public static int ic_check_grey = 2131230911;
        public static int ic_check_primary = 2131230912;
        public static int ic_check_rock = 2131230913;
        public static int ic_chevron_down = 2131230915;
        public static int ic_credit_card = 2131230924;
        public static int ic_dismiss = 2131230927;
        public static int ic_download_white = 2131230928;
        public static int ic_expand_more = 2131230931;
        public static int ic_fiat_default = 2131230935;
        public static int ic_fiat_usd = 2131230936;
        public static int ic_flag_ad = 2131230938;
        public static int ic_flag_ae = 2131230939;
        public static int ic_flag_af = 2131230940;
        public static int ic_flag_ag = 2131230941;
        public static int ic_flag_ai = 2131230942;
        public static int ic_flag_al = 2131230943;
        public static int ic_flag_am = 2131230944;
        public static int ic_flag_an = 2131230945;
        public static int ic_flag_ao = 2131230946;
        public static int ic_flag_ar = 2131230947;
        public static int ic_flag_as = 2131230948;
        public static int ic_flag_at = 2131230949;
        public static int ic_flag_au = 2131230950;
        public static int ic_flag_aw = 2131230951;
        public static int ic_flag_ax = 2131230952;
        public static int ic_flag_az = 2131230953;
        public static int ic_flag_ba = 2131230954;
        public static int ic_flag_bb = 2131230955;
        public static int ic_flag_bd = 2131230956;
        public static int ic_flag_be = 2131230957;
        public static int ic_flag_bf = 2131230958;
        public static int ic_flag_bg = 2131230959;
        public static int ic_flag_bh = 2131230960;
        public static int ic_flag_bi = 2131230961;
        public static int ic_flag_bj = 2131230962;
        public static int ic_flag_bl = 2131230963;
        public static int ic_flag_bm = 2131230964;
        public static int ic_flag_bn = 2131230965;
        public static int ic_flag_bo = 2131230966;
        public static int ic_flag_br = 2131230967;
        public static int ic_flag_bs = 2131230968;
        public static int ic_flag_bt = 2131230969;
        public static int ic_flag_bv = 2131230970;
        public static int ic_flag_bw = 2131230971;
        public static int ic_flag_by = 2131230972;
        public static int ic_flag_bz = 2131230973;
        public static int ic_flag_ca = 2131230974;
        public static int ic_flag_cc = 2131230975;
        public static int ic_flag_cd = 2131230976;
        public static int ic_flag_cf = 2131230977;
        public static int ic_flag_cg = 2131230978;
        public static int ic_flag_ch = 2131230979;
        public static int ic_flag_ci = 2131230980;
        public static int ic_flag_ck = 2131230981;
        public static int ic_flag_cl = 2131230982;
        public static int ic_flag_cm = 2131230983;
        public static int ic_flag_cn = 2131230984;
        public static int ic_flag_co = 2131230985;
        public static int ic_flag_cr = 2131230986;
        public static int ic_flag_cu = 2131230987;
        public static int ic_flag_cv = 2131230988;
        public static int ic_flag_cw = 2131230989;
        public static int ic_flag_cx = 2131230990;
        public static int ic_flag_cy = 2131230991;
        public static int ic_flag_cz = 2131230992;
        public static int ic_flag_de = 2131230993;
        public static int ic_flag_default = 2131230994;
        public static int ic_flag_dj = 2131230995;
        public static int ic_flag_dk = 2131230996;
        public static int ic_flag_dm = 2131230997;
        public static int ic_flag_do = 2131230998;
        public static int ic_flag_dz = 2131230999;
        public static int ic_flag_ec = 2131231000;
        public static int ic_flag_ee = 2131231001;
        public static int ic_flag_eg = 2131231002;
        public static int ic_flag_er = 2131231003;
        public static int ic_flag_es = 2131231004;
        public static int ic_flag_et = 2131231005;
        public static int ic_flag_fi = 2131231006;
        public static int ic_flag_fj = 2131231007;
        public static int ic_flag_fk = 2131231008;
        public static int ic_flag_fm = 2131231009;
        public static int ic_flag_fo = 2131231010;
        public static int ic_flag_fr = 2131231011;
        public static int ic_flag_ga = 2131231012;
        public static int ic_flag_gb = 2131231013;
        public static int ic_flag_gd = 2131231014;
        public static int ic_flag_ge = 2131231015;
        public static int ic_flag_gf = 2131231016;
        public static int ic_flag_gg = 2131231017;
        public static int ic_flag_gh = 2131231018;
        public static int ic_flag_gi = 2131231019;
        public static int ic_flag_gl = 2131231020;
        public static int ic_flag_gm = 2131231021;
        public static int ic_flag_gn = 2131231022;
        public static int ic_flag_gp = 2131231023;
        public static int ic_flag_gq = 2131231024;
        public static int ic_flag_gr = 2131231025;
        public static int ic_flag_gt = 2131231026;
        public static int ic_flag_gu = 2131231027;
        public static int ic_flag_gw = 2131231028;
        public static int ic_flag_gy = 2131231029;
        public static int ic_flag_hk = 2131231030;
        public static int ic_flag_hn = 2131231031;
        public static int ic_flag_hr = 2131231032;
        public static int ic_flag_ht = 2131231033;
        public static int ic_flag_hu = 2131231034;
        public static int ic_flag_id = 2131231035;
        public static int ic_flag_ie = 2131231036;
        public static int ic_flag_il = 2131231037;
        public static int ic_flag_im = 2131231038;
        public static int ic_flag_in = 2131231039;
        public static int ic_flag_iq = 2131231040;
        public static int ic_flag_ir = 2131231041;
        public static int ic_flag_is = 2131231042;
        public static int ic_flag_it = 2131231043;
        public static int ic_flag_je = 2131231044;
        public static int ic_flag_jm = 2131231045;
        public static int ic_flag_jo = 2131231046;
        public static int ic_flag_jp = 2131231047;
        public static int ic_flag_ke = 2131231048;
        public static int ic_flag_kg = 2131231049;
        public static int ic_flag_kh = 2131231050;
        public static int ic_flag_ki = 2131231051;
        public static int ic_flag_km = 2131231052;
        public static int ic_flag_kn = 2131231053;
        public static int ic_flag_kp = 2131231054;
        public static int ic_flag_kr = 2131231055;
        public static int ic_flag_kw = 2131231056;
        public static int ic_flag_ky = 2131231057;
        public static int ic_flag_kz = 2131231058;
        public static int ic_flag_la = 2131231059;
        public static int ic_flag_lb = 2131231060;
        public static int ic_flag_lc = 2131231061;
        public static int ic_flag_li = 2131231062;
        public static int ic_flag_lk = 2131231063;
        public static int ic_flag_lr = 2131231064;
        public static int ic_flag_ls = 2131231065;
        public static int ic_flag_lt = 2131231066;
        public static int ic_flag_lu = 2131231067;
        public static int ic_flag_lv = 2131231068;
        public static int ic_flag_ly = 2131231069;
        public static int ic_flag_ma = 2131231070;
        public static int ic_flag_mc = 2131231071;
        public static int ic_flag_md = 2131231072;
        public static int ic_flag_me = 2131231073;
        public static int ic_flag_mf = 2131231074;
        public static int ic_flag_mg = 2131231075;
        public static int ic_flag_mh = 2131231076;
        public static int ic_flag_mk = 2131231077;
        public static int ic_flag_ml = 2131231078;
        public static int ic_flag_mm = 2131231079;
        public static int ic_flag_mn = 2131231080;
        public static int ic_flag_mp = 2131231081;
        public static int ic_flag_mq = 2131231082;
        public static int ic_flag_mr = 2131231083;
        public static int ic_flag_ms = 2131231084;
        public static int ic_flag_mt = 2131231085;
        public static int ic_flag_mu = 2131231086;
        public static int ic_flag_mv = 2131231087;
        public static int ic_flag_mw = 2131231088;
        public static int ic_flag_mx = 2131231089;
        public static int ic_flag_my = 2131231090;
        public static int ic_flag_mz = 2131231091;
        public static int ic_flag_na = 2131231092;
        public static int ic_flag_nc = 2131231093;
        public static int ic_flag_ne = 2131231094;
        public static int ic_flag_nf = 2131231095;
        public static int ic_flag_ng = 2131231096;
        public static int ic_flag_ni = 2131231097;
        public static int ic_flag_nl = 2131231098;
        public static int ic_flag_no = 2131231099;
        public static int ic_flag_np = 2131231100;
        public static int ic_flag_nr = 2131231101;
        public static int ic_flag_nz = 2131231102;
        public static int ic_flag_om = 2131231103;
        public static int ic_flag_pa = 2131231104;
        public static int ic_flag_pe = 2131231105;
        public static int ic_flag_pf = 2131231106;
        public static int ic_flag_pg = 2131231107;
        public static int ic_flag_ph = 2131231108;
        public static int ic_flag_pk = 2131231109;
        public static int ic_flag_pl = 2131231110;
        public static int ic_flag_pm = 2131231111;
        public static int ic_flag_pr = 2131231112;
        public static int ic_flag_ps = 2131231113;
        public static int ic_flag_pt = 2131231114;
        public static int ic_flag_pw = 2131231115;
        public static int ic_flag_py = 2131231116;
        public static int ic_flag_qa = 2131231117;
        public static int ic_flag_ro = 2131231118;
        public static int ic_flag_rs = 2131231119;
        public static int ic_flag_ru = 2131231120;
        public static int ic_flag_rw = 2131231121;
        public static int ic_flag_sa = 2131231122;
        public static int ic_flag_sb = 2131231123;
        public static int ic_flag_sc = 2131231124;
        public static int ic_flag_sd = 2131231125;
        public static int ic_flag_se = 2131231126;
        public static int ic_flag_sg = 2131231127;
        public static int ic_flag_sh = 2131231128;
        public static int ic_flag_si = 2131231129;
        public static int ic_flag_sk = 2131231130;
        public static int ic_flag_sl = 2131231131;
        public static int ic_flag_sm = 2131231132;
        public static int ic_flag_sn = 2131231133;
        public static int ic_flag_so = 2131231134;
        public static int ic_flag_sr = 2131231135;
        public static int ic_flag_ss = 2131231136;
        public static int ic_flag_st = 2131231137;
        public static int ic_flag_sv = 2131231138;
        public static int ic_flag_sx = 2131231139;
        public static int ic_flag_sy = 2131231140;
        public static int ic_flag_sz = 2131231141;
        public static int ic_flag_tc = 2131231142;
        public static int ic_flag_td = 2131231143;
        public static int ic_flag_tg = 2131231144;
        public static int ic_flag_th = 2131231145;
        public static int ic_flag_tj = 2131231146;
        public static int ic_flag_tl = 2131231147;
        public static int ic_flag_tm = 2131231148;
        public static int ic_flag_tn = 2131231149;
        public static int ic_flag_to = 2131231150;
        public static int ic_flag_tr = 2131231151;
        public static int ic_flag_tt = 2131231152;
        public static int ic_flag_tv = 2131231153;
        public static int ic_flag_tz = 2131231154;
        public static int ic_flag_ua = 2131231155;
        public static int ic_flag_ug = 2131231156;
        public static int ic_flag_us = 2131231157;
        public static int ic_flag_uy = 2131231158;
        public static int ic_flag_uz = 2131231159;
        public static int ic_flag_va = 2131231160;
        public static int ic_flag_vc = 2131231161;
        public static int ic_flag_ve = 2131231162;
        public static int ic_flag_vg = 2131231163;
        public static int ic_flag_vi = 2131231164;
        public static int ic_flag_vn = 2131231165;
        public static int ic_flag_vu = 2131231166;
        public static int ic_flag_wf = 2131231167;
        public static int ic_flag_ws = 2131231168;
        public static int ic_flag_xk = 2131231169;
        public static int ic_flag_ye = 2131231170;
        public static int ic_flag_yt = 2131231171;
        public static int ic_flag_za = 2131231172;
        public static int ic_flag_zm = 2131231173;
        public static int ic_flag_zw = 2131231174;
        public static int ic_flow_completed = 2131231175;
        public static int ic_garbage_bin = 2131231177;
        public static int ic_info_dismiss = 2131231182;
        public static int ic_input_field_error = 2131231185;
        public static int ic_kyc_back = 2131231188;
        public static int ic_mastercard = 2131231193;
        public static int ic_password_visibility_toggle = 2131231208;
        public static int ic_password_visibility_toggle_hide = 2131231209;
        public static int ic_password_visibility_toggle_show = 2131231210;
        public static int ic_payment_failed = 2131231213;
        public static int ic_payment_succeed = 2131231214;
        public static int ic_payment_timeout = 2131231215;
        public static int ic_red_warning_circle = 2131231232;
        public static int ic_rok_wallet_chevron_right = 2131231243;
        public static int ic_rok_wallet_delete = 2131231244;
        public static int ic_rok_wallet_dialog_close = 2131231245;
        public static int ic_rok_wallet_dismiss = 2131231246;
        public static int ic_rok_wallet_no_internet = 2131231247;
        public static int ic_search_gray_18dp = 2131231248;
        public static int ic_timelapse = 2131231266;
        public static int ic_transfer_withdrawal = 2131231271;
        public static int ic_visa = 2131231276;
        public static int icon_delete_circle_green = 2131231289;
        public static int recovery_phrase_bottom_sheet_background = 2131231567;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_medium = 2131296261;
        public static int roboto_medium_italic = 2131296262;
        public static int roboto_regular = 2131296263;
        public static int roboto_regular_italic = 2131296264;
        public static int sofia_pro_semibold = 2131296265;

        private font() {
        }
    }

    public static final class id {
        public static int barrier_nav_buttons = 2131362025;
        public static int btn_back = 2131362053;
        public static int btn_dismiss = 2131362074;
        public static int btn_info = 2131362085;
        public static int btn_negative = 2131362088;
        public static int btn_ok = 2131362090;
        public static int btn_positive = 2131362092;
        public static int btn_search = 2131362103;
        public static int btn_skip = 2131362110;
        public static int cl_express_limits = 2131362205;
        public static int cl_full_limits = 2131362206;
        public static int description = 2131362348;
        public static int groupDailyLimit = 2131362578;
        public static int groupMonthlyLimit = 2131362582;
        public static int groupWeeklyLimit = 2131362583;
        public static int image_animated = 2131362648;
        public static int iv_card_logo_alert = 2131362708;
        public static int iv_chevron = 2131362710;
        public static int iv_email_verified = 2131362716;
        public static int iv_icon = 2131362720;
        public static int iv_image = 2131362723;
        public static int iv_logo = 2131362728;
        public static int large = 2131362754;
        public static int large_center = 2131362755;
        public static int left = 2131362778;
        public static int loading_indicator = 2131362797;
        public static int nav_host_fragment = 2131362908;
        public static int none = 2131362934;
        public static int right = 2131363115;
        public static int segment_1 = 2131363165;
        public static int segment_2 = 2131363166;
        public static int segmented_control_container = 2131363170;
        public static int separator1 = 2131363186;
        public static int separator2 = 2131363187;
        public static int separator3 = 2131363188;
        public static int signal_layout = 2131363206;
        public static int small = 2131363213;
        public static int title = 2131363362;
        public static int tv_account_number = 2131363403;
        public static int tv_daily_max_limit = 2131363458;
        public static int tv_daily_max_limit_value = 2131363459;
        public static int tv_description = 2131363461;
        public static int tv_error = 2131363473;
        public static int tv_monthly_limit = 2131363524;
        public static int tv_monthly_limit_value = 2131363525;
        public static int tv_status_express_description = 2131363574;
        public static int tv_status_express_title = 2131363575;
        public static int tv_status_full_description = 2131363576;
        public static int tv_status_full_title = 2131363577;
        public static int tv_title = 2131363592;
        public static int tv_title_large = 2131363593;
        public static int tv_title_small = 2131363594;
        public static int tv_weekly_limit = 2131363617;
        public static int tv_weekly_limit_value = 2131363618;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_no_internet = 2131558429;
        public static int activity_pelbenia_navigation = 2131558431;
        public static int bottom_sheet = 2131558436;
        public static int dialog_pelbenia_generic = 2131558509;
        public static int fragment_info_dialog = 2131558525;
        public static int fragment_kyc_express_profile_info_dialog = 2131558526;
        public static int fragment_more_limits_dialog = 2131558529;
        public static int partial_pelbenia_toolbar = 2131558631;
        public static int view_ach_payment = 2131558707;
        public static int view_ach_payment_details = 2131558708;
        public static int view_pelbenia_completed = 2131558718;
        public static int view_pelbenia_loading = 2131558719;
        public static int view_segmented_control = 2131558720;

        private layout() {
        }
    }

    public static final class plurals {
        public static int attempts = 2131820545;

        private plurals() {
        }
    }

    public static final class raw {
        public static int lottie_completed = 2131886086;
        public static int lottie_error = 2131886087;
        public static int lottie_home_fab = 2131886088;
        public static int lottie_processing = 2131886089;
        public static int lottie_update_app = 2131886090;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131953238;
        public static int view_coroutine_scope = 2131953455;

        private string() {
        }
    }

    public static final class style {
        public static int PelbeNiaAppTheme_PelbeNia = 2132017465;
        public static int PelbeNiaAutoCompleteTextInputStyle_ThemeOverlay = 2132017466;
        public static int PelbeNiaAutoCompleteTextStyle = 2132017467;
        public static int PelbeNiaBottomDrawerDialog = 2132017468;
        public static int PelbeNiaBottomDrawerDialogStyle = 2132017469;
        public static int PelbeNiaBottomSheetDialog = 2132017470;
        public static int PelbeNiaBottomSheetDialogGreen = 2132017471;
        public static int PelbeNiaBottomSheetDialogStyle = 2132017472;
        public static int PelbeNiaBottomSheetDialogStyleGreen = 2132017473;
        public static int PelbeNiaBottomSheetTextButtonStyle = 2132017474;
        public static int PelbeNiaButtonStyle = 2132017475;
        public static int PelbeNiaButtonStyleProfile = 2132017483;
        public static int PelbeNiaButtonStyle_Dense = 2132017476;
        public static int PelbeNiaButtonStyle_Icon = 2132017477;
        public static int PelbeNiaButtonStyle_Inverse = 2132017478;
        public static int PelbeNiaButtonStyle_Light = 2132017479;
        public static int PelbeNiaButtonStyle_Outlined = 2132017480;
        public static int PelbeNiaButtonStyle_Outlined_Dense = 2132017481;
        public static int PelbeNiaButtonStyle_Segment = 2132017482;
        public static int PelbeNiaCardViewStyle = 2132017484;
        public static int PelbeNiaCustomCheckboxSytle = 2132017485;
        public static int PelbeNiaCustomSwitchItemStyle = 2132017486;
        public static int PelbeNiaEditTextStyle = 2132017487;
        public static int PelbeNiaEditTextStyle_Clickable = 2132017488;
        public static int PelbeNiaEditTextStyle_Collapsed = 2132017489;
        public static int PelbeNiaEditTextStyle_NoFloatingLabel = 2132017490;
        public static int PelbeNiaEditTextStyle_RecoveryKeyInputStyle = 2132017491;
        public static int PelbeNiaGenericDialogStyle = 2132017492;
        public static int PelbeNiaLoadingIndicatorStyle = 2132017493;
        public static int PelbeNiaLoadingIndicatorStyle_White = 2132017494;
        public static int PelbeNiaRadioButtonStyle = 2132017496;
        public static int PelbeNiaRadioButton_ThemeOverlay = 2132017495;
        public static int PelbeNiaSearchEditTextStyle = 2132017497;
        public static int PelbeNiaSnackBarStyle = 2132017498;
        public static int PelbeNiaTextButtonStyle = 2132017499;
        public static int PelbeNiaTextButtonStyle_Small = 2132017500;
        public static int PelbeNiaTextButtonStyle_VerySmall = 2132017501;
        public static int PelbeNiaTextInputStyle = 2132017502;
        public static int PelbeNiaTextInputStylePaymail = 2132017507;
        public static int PelbeNiaTextInputStyle_Autocomplete = 2132017503;
        public static int PelbeNiaTextInputStyle_Chevron = 2132017504;
        public static int PelbeNiaTextInputStyle_Collapsed = 2132017505;
        public static int PelbeNiaTextInputStyle_ThemeOverlay = 2132017506;
        public static int PelbeNiaToastTextAppearance_Error = 2132017508;
        public static int PelbeNiaToastTextAppearance_Info = 2132017509;
        public static int PelbeNiaToggleButtonStyle = 2132017510;
        public static int Search_FilterButton = 2132017528;
        public static int SegmentedControl = 2132017529;
        public static int SegmentedControl_Button = 2132017530;
        public static int SegmentedControl_Container = 2132017531;
        public static int TextStyle = 2132017657;
        public static int TextStyle_Body1 = 2132017658;
        public static int TextStyle_Body2 = 2132017659;
        public static int TextStyle_Body2_CenteredVertically = 2132017660;
        public static int TextStyle_Body3 = 2132017661;
        public static int TextStyle_BottomTab = 2132017662;
        public static int TextStyle_Button = 2132017663;
        public static int TextStyle_Caption = 2132017664;
        public static int TextStyle_Overline = 2132017665;
        public static int TextStyle_Subtitle1 = 2132017666;
        public static int TextStyle_Subtitle2 = 2132017667;
        public static int TextStyle_Subtitle3 = 2132017668;
        public static int TextStyle_Title1 = 2132017669;
        public static int TextStyle_Title2 = 2132017670;
        public static int TextStyle_Title3 = 2132017671;
        public static int TextStyle_Title4 = 2132017672;
        public static int TextStyle_Title5 = 2132017673;
        public static int TextStyle_Title6 = 2132017674;

        private style() {
        }
    }

    public static final class styleable {
        public static int AchPaymentView_title = 0;
        public static int CurrencyInputView_showFiatInput = 0;
        public static int CurrencyInputView_title = 1;
        public static int FiatCurrencyInputView_title = 0;
        public static int PelbeNiaSwitch_leftOptionText = 0;
        public static int PelbeNiaSwitch_rightOptionText = 1;
        public static int PelbeNiaSwitch_selectedOption = 2;
        public static int PelbeNiaToolbar_background = 0;
        public static int PelbeNiaToolbar_showBack = 1;
        public static int PelbeNiaToolbar_showDismiss = 2;
        public static int PelbeNiaToolbar_showInfo = 3;
        public static int PelbeNiaToolbar_showSearch = 4;
        public static int PelbeNiaToolbar_showSkip = 5;
        public static int PelbeNiaToolbar_tintColor = 6;
        public static int PelbeNiaToolbar_title = 7;
        public static int PelbeNiaToolbar_titleType = 8;
        public static int SegmentedControlView_titleSegment1 = 0;
        public static int SegmentedControlView_titleSegment2 = 1;
        public static int SelectPaymentMethodView_title = 0;
        public static int[] AchPaymentView;
        public static int[] CurrencyInputView;
        public static int[] FiatCurrencyInputView;
        public static int[] PelbeNiaSwitch;
        public static int[] PelbeNiaToolbar;
        public static int[] SegmentedControlView;
        public static int[] SelectPaymentMethodView;

        static {
            styleable.AchPaymentView = new int[]{2130969653};
            styleable.CurrencyInputView = new int[]{2130969481, 2130969653};
            styleable.FiatCurrencyInputView = new int[]{2130969653};
            styleable.PelbeNiaSwitch = new int[]{2130969162, 2130969422, 2130969443};
            styleable.PelbeNiaToolbar = new int[]{2130968646, 2130969477, 2130969479, 2130969482, 2130969485, 2130969486, 2130969651, 2130969653, 2130969668};
            styleable.SegmentedControlView = new int[]{2130969663, 2130969664};
            styleable.SelectPaymentMethodView = new int[]{2130969653};
        }

        private styleable() {
        }
    }
}

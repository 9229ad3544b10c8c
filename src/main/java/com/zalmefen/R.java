package com.zalmefen;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    public static int checkout_sandbox = 2131034114;
  }

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131099777;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_coming_soon = 2131230921;

    public static int ic_sell = 2131231252;

    public static int recovery_phrase_bottom_sheet_background = 2131231567;
  }

  public static final class id {
    private id() {}

    public static int activity_intro_set_pit = 2131361943;

    public static int activity_write_down = 2131361944;

    public static int add_remove_button = 2131361946;

    public static int add_wallets = 2131361948;

    public static int addressProgressBar = 2131361950;

    public static int address_text = 2131361968;

    public static int amountChoice1 = 2131361979;

    public static int amountChoice2 = 2131361980;

    public static int amountChoice3 = 2131361981;

    public static int amountChoice4 = 2131361982;

    public static int amountChoice5 = 2131361983;

    public static int amountGroup = 2131361984;

    public static int amountLabel = 2131361985;

    public static int amount_label = 2131361986;

    public static int amount_layout = 2131361987;

    public static int amount_value = 2131361988;

    public static int animationView2 = 2131361993;

    public static int app_bar = 2131361996;

    public static int background_layout = 2131362015;

    public static int balance_layout = 2131362017;

    public static int balance_row = 2131362018;

    public static int barrier_links = 2131362024;

    public static int baseTextView = 2131362027;

    public static int baseTextView2 = 2131362028;

    public static int bip38password_title = 2131362034;

    public static int bottomSeparator = 2131362037;

    public static int bottom_sheet_exchange_options_root = 2131362038;

    public static int brd_logo = 2131362044;

    public static int bread_bar = 2131362045;

    public static int bread_toolbar = 2131362046;

    public static int brkeyboard = 2131362047;

    public static int btn_back_to_home = 2131362055;

    public static int btn_buy_ach = 2131362058;

    public static int btn_buy_card = 2131362059;

    public static int btn_buy_digital_assets = 2131362060;

    public static int btn_cancel = 2131362061;

    public static int btn_change_email = 2131362063;

    public static int btn_close = 2131362064;

    public static int btn_contact_support = 2131362066;

    public static int btn_continue = 2131362068;

    public static int btn_copy = 2131362070;

    public static int btn_dismiss = 2131362074;

    public static int btn_done = 2131362075;

    public static int btn_exchange = 2131362077;

    public static int btn_fingerprint = 2131362078;

    public static int btn_got_it = 2131362082;

    public static int btn_next = 2131362089;

    public static int btn_primary = 2131362093;

    public static int btn_request_amount = 2131362099;

    public static int btn_reset_pin = 2131362102;

    public static int btn_secondary = 2131362104;

    public static int btn_sell = 2131362105;

    public static int btn_send = 2131362107;

    public static int btn_show_hide_details = 2131362109;

    public static int btn_skip_and_save_later = 2131362111;

    public static int btn_to_home = 2131362115;

    public static int btn_to_wallet = 2131362116;

    public static int btn_try_again = 2131362117;

    public static int btn_verify_account = 2131362122;

    public static int button = 2131362123;

    public static int buttonClose = 2131362124;

    public static int buttonCurrencySelect = 2131362125;

    public static int buttonEconomy = 2131362127;

    public static int buttonFaq = 2131362128;

    public static int buttonFaqDestination = 2131362129;

    public static int buttonPanel = 2131362130;

    public static int buttonPaste = 2131362131;

    public static int buttonPriority = 2131362132;

    public static int buttonRegular = 2131362133;

    public static int buttonScan = 2131362134;

    public static int buttonSend = 2131362135;

    public static int buttonShutter = 2131362136;

    public static int button_cancel = 2131362137;

    public static int button_confirm = 2131362138;

    public static int button_new_wallet = 2131362140;

    public static int button_recover_wallet = 2131362142;

    public static int button_scan = 2131362143;

    public static int button_switch = 2131362144;

    public static int button_xrp_balance_info = 2131362150;

    public static int buy_button = 2131362152;

    public static int cameraView = 2131362154;

    public static int cancel_btn = 2131362170;

    public static int cancel_button = 2131362171;

    public static int cardPaymail = 2131362172;

    public static int cb_confirmation = 2131362178;

    public static int chartContainer = 2131362187;

    public static int close = 2131362219;

    public static int close_btn = 2131362220;

    public static int close_button = 2131362221;

    public static int collapsed_rewards_toolbar = 2131362225;

    public static int collapsing_layout = 2131362226;

    public static int complete_filter = 2131362228;

    public static int confetti_video_view = 2131362229;

    public static int confirm_choice_layout = 2131362231;

    public static int confirmation_instructions1 = 2131362232;

    public static int confirmation_layout = 2131362233;

    public static int confirmations_container = 2131362234;

    public static int confirmations_divider = 2131362235;

    public static int confirmed_container = 2131362236;

    public static int confirmed_divider = 2131362237;

    public static int content = 2131362258;

    public static int continue_btn = 2131362264;

    public static int continue_button = 2131362265;

    public static int control = 2131362267;

    public static int copied_layout = 2131362269;

    public static int copied_view = 2131362270;

    public static int createBtn = 2131362288;

    public static int currency_checkmark = 2131362289;

    public static int currency_item_text = 2131362290;

    public static int currency_list = 2131362291;

    public static int current_settings_description = 2131362293;

    public static int cv_keep_it_private = 2131362308;

    public static int cv_prompt = 2131362311;

    public static int cv_store_it_securely = 2131362316;

    public static int cv_write_it_down = 2131362324;

    public static int description = 2131362348;

    public static int descriptionSpacer = 2131362349;

    public static int destination_tag_divider = 2131362356;

    public static int details_container = 2131362359;

    public static int details_parent = 2131362360;

    public static int dialog_header = 2131362363;

    public static int dialog_text = 2131362364;

    public static int dialog_title = 2131362365;

    public static int dismiss_button = 2131362379;

    public static int divider = 2131362380;

    public static int divider2 = 2131362381;

    public static int divider3 = 2131362382;

    public static int divider6 = 2131362383;

    public static int divider8 = 2131362384;

    public static int done_button = 2131362396;

    public static int dont_show_checkbox = 2131362397;

    public static int enable_button = 2131362415;

    public static int et_memo_input = 2131362447;

    public static int et_word1 = 2131362459;

    public static int et_word10 = 2131362460;

    public static int et_word11 = 2131362461;

    public static int et_word12 = 2131362462;

    public static int et_word2 = 2131362463;

    public static int et_word3 = 2131362464;

    public static int et_word4 = 2131362465;

    public static int et_word5 = 2131362466;

    public static int et_word6 = 2131362467;

    public static int et_word7 = 2131362468;

    public static int et_word8 = 2131362469;

    public static int et_word9 = 2131362470;

    public static int etv_paymail = 2131362472;

    public static int exchange_layout = 2131362473;

    public static int expanded_rewards_layout = 2131362478;

    public static int faq_button = 2131362480;

    public static int fee_primary_container = 2131362483;

    public static int fee_primary_divider = 2131362484;

    public static int fee_secondary_container = 2131362485;

    public static int fee_secondary_divider = 2131362486;

    public static int fingerprint_container = 2131362494;

    public static int fingerprint_description = 2131362495;

    public static int fingerprint_icon = 2131362497;

    public static int fingerprint_layout = 2131362498;

    public static int fingerprint_status = 2131362499;

    public static int fingerprint_title = 2131362501;

    public static int gas_limit_container = 2131362566;

    public static int gas_limit_divider = 2131362567;

    public static int gas_price_container = 2131362568;

    public static int gas_price_divider = 2131362569;

    public static int gridLayout = 2131362576;

    public static int groupAmountSection = 2131362577;

    public static int groupDestinationTag = 2131362579;

    public static int groupExchangeRateSection = 2131362580;

    public static int groupHederaMemo = 2131362581;

    public static int guideline = 2131362600;

    public static int guideline2 = 2131362601;

    public static int hedera_memo_divider = 2131362608;

    public static int help_icon = 2131362609;

    public static int home_header = 2131362613;

    public static int ic_balance = 2131362617;

    public static int ic_buy_sell = 2131362618;

    public static int ic_menu = 2131362621;

    public static int ic_profile = 2131362622;

    public static int ic_trade = 2131362626;

    public static int icon_container = 2131362628;

    public static int icon_letter = 2131362630;

    public static int icon_parent = 2131362632;

    public static int imageView = 2131362641;

    public static int imageView2 = 2131362642;

    public static int imageView3 = 2131362643;

    public static int imageView4 = 2131362644;

    public static int imageView5 = 2131362645;

    public static int imageView8 = 2131362646;

    public static int imageView9 = 2131362647;

    public static int info_text = 2131362667;

    public static int inputLayoutAddress = 2131362670;

    public static int inputLayoutAmount = 2131362671;

    public static int inputLayoutDestinationTag = 2131362672;

    public static int inputLayoutHederaMemo = 2131362673;

    public static int inputLayoutMemo = 2131362674;

    public static int input_password = 2131362678;

    public static int intro_subtitle = 2131362690;

    public static int iso_button = 2131362697;

    public static int item_addon = 2131362699;

    public static int item_sub_header = 2131362700;

    public static int item_title = 2131362701;

    public static int iv_alert = 2131362703;

    public static int iv_arrow = 2131362705;

    public static int iv_blocked = 2131362706;

    public static int iv_crypto_icon = 2131362712;

    public static int iv_currency_icon = 2131362713;

    public static int iv_icon = 2131362720;

    public static int iv_icon_alert = 2131362721;

    public static int iv_icon_bg = 2131362722;

    public static int iv_image = 2131362723;

    public static int iv_image_animated = 2131362724;

    public static int iv_logo = 2131362728;

    public static int iv_profile_image = 2131362730;

    public static int iv_rok_wallet = 2131362733;

    public static int keyboard = 2131362737;

    public static int keyboard_layout = 2131362739;

    public static int labelApproxFiat = 2131362741;

    public static int labelBalance = 2131362742;

    public static int labelBalanceValue = 2131362743;

    public static int labelFeeDescription = 2131362744;

    public static int labelFeeWarning = 2131362745;

    public static int labelNetworkFee = 2131362746;

    public static int labelNetworkFeeValue = 2131362747;

    public static int labelPricePerUnit = 2131362748;

    public static int labelTitle = 2131362749;

    public static int labelWalletCrypto = 2131362750;

    public static int labelWalletFiat = 2131362751;

    public static int label_import_status = 2131362752;

    public static int layoutBackground = 2131362757;

    public static int layoutCardBackground = 2131362758;

    public static int layoutDestinationTag = 2131362759;

    public static int layoutFeeButtons = 2131362760;

    public static int layoutFeeOption = 2131362761;

    public static int layoutHeader = 2131362762;

    public static int layoutHederaMemo = 2131362763;

    public static int layoutHome = 2131362764;

    public static int layoutRecoverWallet = 2131362765;

    public static int layoutScrim = 2131362766;

    public static int layoutSendSheet = 2131362767;

    public static int layoutSheetBody = 2131362768;

    public static int layoutSignal = 2131362769;

    public static int layoutTransactionDetails = 2131362770;

    public static int layoutWebController = 2131362771;

    public static int layout_bottom_bar = 2131362772;

    public static int layout_onboarding_page = 2131362775;

    public static int linearLayout3 = 2131362786;

    public static int ll_bottom_sheet = 2131362791;

    public static int ll_counter = 2131362792;

    public static int ll_share_buttons = 2131362793;

    public static int loading_indicator = 2131362797;

    public static int loading_view = 2131362800;

    public static int logout_loading_view = 2131362803;

    public static int main_layout = 2131362812;

    public static int market_cap = 2131362813;

    public static int market_cap_label = 2131362814;

    public static int market_data = 2131362815;

    public static int market_data_card = 2131362816;

    public static int market_data_grid = 2131362817;

    public static int market_info = 2131362818;

    public static int memo_divider = 2131362842;

    public static int menu_layout = 2131362843;

    public static int menu_table = 2131362844;

    public static int message_token_delisted = 2131362846;

    public static int more_info_button = 2131362858;

    public static int neg_button = 2131362915;

    public static int negative_button = 2131362916;

    public static int network_fee_label = 2131362917;

    public static int network_fee_value = 2131362918;

    public static int node_status = 2131362932;

    public static int node_text = 2131362933;

    public static int notification_bar = 2131362939;

    public static int notification_bar_delisted = 2131362940;

    public static int notification_bar_internet = 2131362941;

    public static int notification_bar_layout = 2131362942;

    public static int notification_body = 2131362943;

    public static int notification_btn = 2131362944;

    public static int notification_image = 2131362945;

    public static int notification_title = 2131362948;

    public static int ok_btn = 2131362961;

    public static int one_day = 2131362965;

    public static int one_month = 2131362966;

    public static int one_week = 2131362967;

    public static int one_year = 2131362968;

    public static int open_settings_btn = 2131362969;

    public static int overlay_exchange_options = 2131362976;

    public static int paymail_button = 2131362988;

    public static int pending_filter = 2131362990;

    public static int pinLayout = 2131362996;

    public static int pin_dialog = 2131362997;

    public static int pin_digits = 2131362998;

    public static int policy_text = 2131363053;

    public static int pos_button = 2131363055;

    public static int previewView = 2131363058;

    public static int price_change = 2131363059;

    public static int processing_time_label = 2131363063;

    public static int profile_layout = 2131363064;

    public static int progressBar = 2131363065;

    public static int progress_layout = 2131363074;

    public static int progress_layout_margins = 2131363075;

    public static int prompt_card = 2131363077;

    public static int prompt_container = 2131363078;

    public static int prompt_description = 2131363079;

    public static int prompt_title = 2131363080;

    public static int qr_image = 2131363086;

    public static int qrcode = 2131363087;

    public static int receive_button = 2131363096;

    public static int received_filter = 2131363097;

    public static int recipientNameInput = 2131363098;

    public static int recipientNameLayout = 2131363099;

    public static int relativeLayout = 2131363101;

    public static int relativeLayout3 = 2131363102;

    public static int reload = 2131363103;

    public static int rv_wallet_list = 2131363128;

    public static int scan_button = 2131363133;

    public static int scan_guide = 2131363134;

    public static int scrollViewCard = 2131363147;

    public static int search_bar = 2131363151;

    public static int search_bar_layout = 2131363152;

    public static int search_edit = 2131363155;

    public static int second_dialog_button = 2131363162;

    public static int send_button = 2131363179;

    public static int send_button4 = 2131363180;

    public static int send_label = 2131363181;

    public static int send_value = 2131363182;

    public static int sent_filter = 2131363183;

    public static int separator = 2131363184;

    public static int separator0 = 2131363185;

    public static int separator1 = 2131363186;

    public static int separator4 = 2131363189;

    public static int separator5 = 2131363190;

    public static int separator6 = 2131363191;

    public static int separator7 = 2131363192;

    public static int separatorFee = 2131363194;

    public static int setting_icon = 2131363195;

    public static int settings_list = 2131363196;

    public static int share_button = 2131363197;

    public static int sheetWrapper = 2131363200;

    public static int shimmerLayout = 2131363201;

    public static int signal_layout = 2131363206;

    public static int space = 2131363220;

    public static int spacer = 2131363221;

    public static int spark_line = 2131363222;

    public static int sparkview_container = 2131363223;

    public static int submit_button = 2131363254;

    public static int subtitle = 2131363255;

    public static int swap_button = 2131363258;

    public static int switch_send_money = 2131363261;

    public static int switch_unlock_app = 2131363263;

    public static int sync_progress = 2131363264;

    public static int syncing_label = 2131363266;

    public static int terms_text = 2131363283;

    public static int testnet_label = 2131363290;

    public static int textInput = 2131363294;

    public static int textInputAddress = 2131363295;

    public static int textInputAmount = 2131363296;

    public static int textInputDestinationTag = 2131363297;

    public static int textInputHederaMemo = 2131363298;

    public static int textInputMemo = 2131363299;

    public static int textView = 2131363304;

    public static int textView12 = 2131363305;

    public static int textView13 = 2131363306;

    public static int textView15 = 2131363307;

    public static int textView16 = 2131363308;

    public static int textView17 = 2131363309;

    public static int textView2 = 2131363310;

    public static int textView3 = 2131363311;

    public static int textView4 = 2131363312;

    public static int textView5 = 2131363313;

    public static int textView6 = 2131363314;

    public static int textView8 = 2131363315;

    public static int three_months = 2131363325;

    public static int three_years = 2131363326;

    public static int ti_paymail = 2131363327;

    public static int til_word1 = 2131363348;

    public static int til_word10 = 2131363349;

    public static int til_word11 = 2131363350;

    public static int til_word12 = 2131363351;

    public static int til_word2 = 2131363352;

    public static int til_word3 = 2131363353;

    public static int til_word4 = 2131363354;

    public static int til_word5 = 2131363355;

    public static int til_word6 = 2131363356;

    public static int til_word7 = 2131363357;

    public static int til_word8 = 2131363358;

    public static int til_word9 = 2131363359;

    public static int title = 2131363362;

    public static int titleSeparator = 2131363364;

    public static int to_address = 2131363366;

    public static int to_label = 2131363367;

    public static int toggleButton = 2131363369;

    public static int toggle_button = 2131363370;

    public static int token_icon = 2131363371;

    public static int token_list = 2131363372;

    public static int token_name = 2131363373;

    public static int token_symbol = 2131363374;

    public static int toolbar = 2131363375;

    public static int toolbar_bottom = 2131363376;

    public static int toolbar_layout = 2131363379;

    public static int total_assets_label = 2131363385;

    public static int total_assets_usd = 2131363386;

    public static int total_cost_label = 2131363387;

    public static int total_cost_value = 2131363388;

    public static int total_volume = 2131363389;

    public static int total_volume_label = 2131363390;

    public static int trade_layout = 2131363393;

    public static int tv_activity_label = 2131363411;

    public static int tv_advice = 2131363413;

    public static int tv_amount = 2131363415;

    public static int tv_amount_now = 2131363416;

    public static int tv_balance = 2131363420;

    public static int tv_balance_crypto = 2131363421;

    public static int tv_balance_fiat = 2131363422;

    public static int tv_balance_label = 2131363423;

    public static int tv_bottom_sheet_msg = 2131363424;

    public static int tv_confirmations_label = 2131363435;

    public static int tv_confirmations_value = 2131363436;

    public static int tv_confirmed_in_block_label = 2131363437;

    public static int tv_confirmed_in_block_number = 2131363438;

    public static int tv_counter = 2131363443;

    public static int tv_currency_usd_price = 2131363454;

    public static int tv_cv1_title = 2131363455;

    public static int tv_cv2_title = 2131363456;

    public static int tv_cv3_title = 2131363457;

    public static int tv_description = 2131363461;

    public static int tv_description_1 = 2131363462;

    public static int tv_description_2 = 2131363463;

    public static int tv_description_3 = 2131363464;

    public static int tv_destination_tag_label = 2131363465;

    public static int tv_destination_tag_value = 2131363466;

    public static int tv_disabled = 2131363467;

    public static int tv_exchange = 2131363476;

    public static int tv_exchange_rate = 2131363477;

    public static int tv_exchange_rate_label = 2131363478;

    public static int tv_fee_primary = 2131363482;

    public static int tv_fee_primary_label = 2131363483;

    public static int tv_fee_secondary = 2131363484;

    public static int tv_fee_secondary_label = 2131363485;

    public static int tv_footer = 2131363491;

    public static int tv_gas_limit = 2131363495;

    public static int tv_gas_limit_label = 2131363496;

    public static int tv_gas_price = 2131363497;

    public static int tv_gas_price_label = 2131363498;

    public static int tv_hedera_memo_label = 2131363499;

    public static int tv_hedera_memo_value = 2131363500;

    public static int tv_help = 2131363501;

    public static int tv_hint = 2131363502;

    public static int tv_info_pin = 2131363505;

    public static int tv_label_when_sent = 2131363512;

    public static int tv_memo_label = 2131363522;

    public static int tv_menu = 2131363523;

    public static int tv_no_transactions = 2131363530;

    public static int tv_paymail = 2131363538;

    public static int tv_percentage_change = 2131363541;

    public static int tv_price_change = 2131363543;

    public static int tv_processing_time_label = 2131363545;

    public static int tv_profile = 2131363547;

    public static int tv_profile_name = 2131363548;

    public static int tv_reset = 2131363557;

    public static int tv_send_label = 2131363564;

    public static int tv_send_value = 2131363566;

    public static int tv_subtitle = 2131363578;

    public static int tv_title = 2131363592;

    public static int tv_to_address = 2131363595;

    public static int tv_to_label = 2131363597;

    public static int tv_trade = 2131363603;

    public static int tv_transaction_date = 2131363604;

    public static int tv_transaction_id = 2131363605;

    public static int tv_transaction_id_label = 2131363606;

    public static int tv_transaction_title = 2131363607;

    public static int tv_transaction_value = 2131363608;

    public static int tv_tx_status = 2131363609;

    public static int tv_tx_title = 2131363610;

    public static int tv_tx_to_from = 2131363611;

    public static int tv_tx_to_from_address = 2131363612;

    public static int tv_word = 2131363620;

    public static int tv_word_1 = 2131363621;

    public static int tv_word_10 = 2131363622;

    public static int tv_word_11 = 2131363623;

    public static int tv_word_12 = 2131363624;

    public static int tv_word_2 = 2131363625;

    public static int tv_word_3 = 2131363626;

    public static int tv_word_4 = 2131363627;

    public static int tv_word_5 = 2131363628;

    public static int tv_word_6 = 2131363629;

    public static int tv_word_7 = 2131363630;

    public static int tv_word_8 = 2131363631;

    public static int tv_word_9 = 2131363632;

    public static int twenty_four_high = 2131363634;

    public static int twenty_four_high_label = 2131363635;

    public static int twenty_four_low = 2131363636;

    public static int twenty_four_low_label = 2131363637;

    public static int txDescriptionLabel = 2131363638;

    public static int txDescriptionValue = 2131363639;

    public static int tx_amount = 2131363640;

    public static int tx_details_card = 2131363641;

    public static int tx_list = 2131363642;

    public static int tx_title = 2131363643;

    public static int verify_account_layout = 2131363664;

    public static int view = 2131363667;

    public static int view6 = 2131363668;

    public static int viewStartAnchor = 2131363669;

    public static int view_profile_status = 2131363692;

    public static int view_title_divider = 2131363697;

    public static int wallet_balance_currency = 2131363737;

    public static int wallet_balance_fiat = 2131363738;

    public static int wallet_card = 2131363739;

    public static int wallet_name = 2131363741;

    public static int wallet_trade_price = 2131363742;

    public static int web_view = 2131363743;

    public static int webview_back_arrow = 2131363744;

    public static int webview_forward_arrow = 2131363745;

    public static int webview_parent = 2131363746;

    public static int webview_title = 2131363747;
  }

  public static final class layout {
    private layout() {}

    public static int activity_in_app_notification = 2131558428;

    public static int activity_notification = 2131558430;

    public static int activity_web_view = 2131558432;

    public static int add_wallets_item = 2131558433;

    public static int base_prompt = 2131558434;

    public static int bottom_sheet_exchange_options = 2131558437;

    public static int bread_alert_dialog = 2131558440;

    public static int bread_spinner_item = 2131558441;

    public static int chart_view = 2131558445;

    public static int controller_about = 2131558446;

    public static int controller_add_wallets = 2131558447;

    public static int controller_alert_dialog = 2131558448;

    public static int controller_bio_auth_completed = 2131558449;

    public static int controller_camera = 2131558450;

    public static int controller_confirm_gift_details = 2131558451;

    public static int controller_confirm_tx_details = 2131558452;

    public static int controller_create_gift = 2131558453;

    public static int controller_delete_account = 2131558454;

    public static int controller_disabled = 2131558455;

    public static int controller_display_currency = 2131558456;

    public static int controller_enable_segwit = 2131558457;

    public static int controller_fingerprint = 2131558458;

    public static int controller_fingerprint_settings = 2131558459;

    public static int controller_home = 2131558460;

    public static int controller_import_password = 2131558461;

    public static int controller_import_wallet = 2131558462;

    public static int controller_kyc_coming_soon = 2131558463;

    public static int controller_legacy_address = 2131558464;

    public static int controller_login = 2131558465;

    public static int controller_node_selector = 2131558466;

    public static int controller_notification_settings = 2131558467;

    public static int controller_paper_key = 2131558468;

    public static int controller_paper_key_prove = 2131558469;

    public static int controller_paper_key_prove_completed = 2131558470;

    public static int controller_paymail = 2131558471;

    public static int controller_pin = 2131558472;

    public static int controller_pin_input = 2131558473;

    public static int controller_pin_reset_completed = 2131558474;

    public static int controller_profile = 2131558475;

    public static int controller_receive = 2131558476;

    public static int controller_recovery_key = 2131558477;

    public static int controller_reset_pin_input = 2131558478;

    public static int controller_scanner = 2131558479;

    public static int controller_send_sheet = 2131558480;

    public static int controller_settings = 2131558481;

    public static int controller_share_data = 2131558482;

    public static int controller_share_gift = 2131558483;

    public static int controller_signal = 2131558484;

    public static int controller_sync_blockchain = 2131558485;

    public static int controller_wallet = 2131558486;

    public static int controller_welcome = 2131558487;

    public static int controller_wipe_wallet = 2131558488;

    public static int controller_write_down = 2131558489;

    public static int controller_write_down_page = 2131558490;

    public static int currency_item = 2131558491;

    public static int currency_list_item = 2131558492;

    public static int fragment_support = 2131558547;

    public static int fragment_word_item = 2131558561;

    public static int item_exchange_details = 2131558562;

    public static int list_item_profile = 2131558568;

    public static int market_data_view = 2131558570;

    public static int notification_bar = 2131558616;

    public static int rate_app_prompt = 2131558679;

    public static int rewards_announcement_view = 2131558680;

    public static int search_bar = 2131558681;

    public static int settings_list_item = 2131558685;

    public static int token_list_item = 2131558702;

    public static int transaction_details = 2131558703;

    public static int transaction_rejected_prompt = 2131558704;

    public static int tx_item = 2131558705;

    public static int verify_prompt = 2131558706;

    public static int view_delisted_token = 2131558714;

    public static int wallet_list_item = 2131558776;

    public static int wallet_sync_progress_view = 2131558777;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131953238;

    public static int checkout_api_token = 2131953250;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131953253;

    public static int default_web_client_id = 2131953275;

    public static int gcm_defaultSenderId = 2131953304;

    public static int google_api_key = 2131953308;

    public static int google_app_id = 2131953309;

    public static int google_crash_reporting_api_key = 2131953310;

    public static int google_storage_bucket = 2131953311;

    public static int project_id = 2131953448;
  }

  public static final class style {
    private style() {}

    public static int ChartPeriodButton = 2132017387;

    public static int PelbeNia_Button = 2132017464;
  }
}

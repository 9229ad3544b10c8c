package com.pelbenia.exchange;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_amount_edittext = 2131230813;

    public static int bg_cancel_btn = 2131230816;

    public static int bg_confirmation_dialog = 2131230819;

    public static int bg_order_id = 2131230825;

    public static int bg_swap_error = 2131230837;

    public static int ic_info_cvv = 2131231181;

    public static int ic_processing_vector = 2131231222;

    public static int ic_status_complete = 2131231257;

    public static int ic_status_failed = 2131231258;

    public static int ic_status_pending = 2131231259;

    public static int ic_status_refunded = 2131231260;

    public static int ic_swap_currencies = 2131231262;

    public static int ic_transaction_buy = 2131231267;

    public static int ic_transaction_refunded = 2131231268;

    public static int ic_transaction_swap = 2131231269;

    private drawable() {}
  }

  public static final class id {
    public static int actionAddCard = 2131361876;

    public static int actionAssetSelection = 2131361877;

    public static int actionBillingAddress = 2131361878;

    public static int actionBuyDetails = 2131361879;

    public static int actionConfirmationDialog = 2131361880;

    public static int actionCountrySelection = 2131361881;

    public static int actionOrderPreview = 2131361885;

    public static int actionPaymentMethod = 2131361886;

    public static int actionPaymentProcessing = 2131361887;

    public static int actionPaymentTimeout = 2131361888;

    public static int actionPlaidConnectionError = 2131361889;

    public static int actionSellDetails = 2131361891;

    public static int actionSellInput = 2131361892;

    public static int actionSwapDetails = 2131361894;

    public static int actionSwapFailed = 2131361895;

    public static int actionSwapProcessing = 2131361896;

    public static int actionTwoFactorVerification = 2131361897;

    public static int actionUserAuthentication = 2131361899;

    public static int actionWithdrawalPreview = 2131361901;

    public static int actionWithdrawalProcessing = 2131361902;

    public static int bottom_sheet_exchange_options_root = 2131362038;

    public static int btn_cancel = 2131362061;

    public static int btn_confirm = 2131362065;

    public static int btn_contact_support = 2131362066;

    public static int btn_continue = 2131362068;

    public static int btn_details = 2131362071;

    public static int btn_different_method = 2131362072;

    public static int btn_go_home = 2131362080;

    public static int btn_home = 2131362083;

    public static int btn_more = 2131362087;

    public static int btn_purchase_details = 2131362095;

    public static int btn_remove = 2131362098;

    public static int btn_sell_details = 2131362106;

    public static int btn_swap = 2131362112;

    public static int btn_swap_again = 2131362113;

    public static int btn_try_again = 2131362117;

    public static int cb_terms = 2131362180;

    public static int cl_buttons = 2131362204;

    public static int content = 2131362258;

    public static int content_loaded = 2131362260;

    public static int content_processing = 2131362261;

    public static int cv_add_card = 2131362297;

    public static int cv_additional_fees_prompt = 2131362298;

    public static int cv_buy_crypto = 2131362301;

    public static int cv_buy_status = 2131362302;

    public static int cv_buy_to_id = 2131362303;

    public static int cv_crypto_input = 2131362304;

    public static int cv_details = 2131362305;

    public static int cv_form = 2131362306;

    public static int cv_input = 2131362307;

    public static int cv_order_id = 2131362309;

    public static int cv_payment_method = 2131362310;

    public static int cv_sell_details = 2131362314;

    public static int cv_sell_status = 2131362315;

    public static int cv_swap = 2131362317;

    public static int cv_swap_from = 2131362318;

    public static int cv_swap_from_id = 2131362319;

    public static int cv_swap_status = 2131362320;

    public static int cv_swap_to = 2131362321;

    public static int cv_swap_to_id = 2131362322;

    public static int cv_timestamp = 2131362323;

    public static int dialogSwapConfirmation = 2131362361;

    public static int et_address = 2131362435;

    public static int et_card_number = 2131362436;

    public static int et_city = 2131362437;

    public static int et_country = 2131362438;

    public static int et_crypto_amount = 2131362439;

    public static int et_cvv = 2131362440;

    public static int et_date = 2131362441;

    public static int et_fiat_amount = 2131362444;

    public static int et_last_name = 2131362446;

    public static int et_name = 2131362449;

    public static int et_postal_code = 2131362454;

    public static int et_search = 2131362455;

    public static int et_security_code = 2131362456;

    public static int et_ssn = 2131362457;

    public static int et_state = 2131362458;

    public static int fragmentAddCard = 2131362515;

    public static int fragmentAssetSelection = 2131362516;

    public static int fragmentBillingAddress = 2131362518;

    public static int fragmentBuyDetails = 2131362519;

    public static int fragmentBuyInput = 2131362520;

    public static int fragmentOrderPreview = 2131362531;

    public static int fragmentPaymentMethod = 2131362532;

    public static int fragmentPaymentProcessing = 2131362533;

    public static int fragmentPaymentTimeout = 2131362534;

    public static int fragmentPlaidConnectionError = 2131362537;

    public static int fragmentSellDetails = 2131362541;

    public static int fragmentSellInput = 2131362542;

    public static int fragmentSellSsnInput = 2131362543;

    public static int fragmentSwapDetails = 2131362549;

    public static int fragmentSwapFailed = 2131362550;

    public static int fragmentSwapInput = 2131362551;

    public static int fragmentSwapProcessing = 2131362552;

    public static int fragmentWithdrawalPreview = 2131362559;

    public static int fragmentWithdrawalProcessing = 2131362560;

    public static int full_screen_loading_view = 2131362565;

    public static int group_ach_fee = 2131362584;

    public static int group_card_fee = 2131362585;

    public static int ic_arrow = 2131362616;

    public static int ic_credit_card = 2131362620;

    public static int ic_status = 2131362623;

    public static int ic_swap_from = 2131362624;

    public static int ic_swap_to = 2131362625;

    public static int initial_loading_indicator = 2131362668;

    public static int iv_arrow = 2131362705;

    public static int iv_card_logo = 2131362707;

    public static int iv_card_logo_alert = 2131362708;

    public static int iv_chevron = 2131362710;

    public static int iv_crypto = 2131362711;

    public static int iv_icon = 2131362720;

    public static int iv_info_credit = 2131362725;

    public static int iv_info_network = 2131362726;

    public static int iv_info_security_code = 2131362727;

    public static int iv_logo = 2131362728;

    public static int iv_logo_alert = 2131362729;

    public static int layout_swap = 2131362777;

    public static int loading_indicator = 2131362797;

    public static int loading_view = 2131362800;

    public static int navGraphAssetSelection = 2131362896;

    public static int navGraphPaymentTimeout = 2131362898;

    public static int navGraphPlaid = 2131362899;

    public static int navGraphUserAuthentication = 2131362901;

    public static int nav_graph_buy = 2131362903;

    public static int nav_graph_sell = 2131362906;

    public static int nav_graph_swap = 2131362907;

    public static int processing_icon = 2131363062;

    public static int quote_loading_indicator = 2131363088;

    public static int rv_assets = 2131363124;

    public static int rv_list_cards = 2131363126;

    public static int segment_ach_instant = 2131363167;

    public static int segment_ach_normal = 2131363168;

    public static int segmented_control = 2131363169;

    public static int segmented_control_container = 2131363170;

    public static int til_address = 2131363328;

    public static int til_card_number = 2131363329;

    public static int til_city = 2131363330;

    public static int til_country = 2131363331;

    public static int til_cvv = 2131363332;

    public static int til_date = 2131363333;

    public static int til_last_name = 2131363337;

    public static int til_name = 2131363339;

    public static int til_postal_code = 2131363344;

    public static int til_security_code = 2131363345;

    public static int til_ssn = 2131363346;

    public static int til_state = 2131363347;

    public static int toolbar = 2131363375;

    public static int tv_ach_fee_amount = 2131363404;

    public static int tv_ach_fee_title = 2131363405;

    public static int tv_ach_fee_value = 2131363406;

    public static int tv_ach_instant_disclaimer = 2131363407;

    public static int tv_ach_instant_fee_title = 2131363408;

    public static int tv_ach_instant_fee_value = 2131363409;

    public static int tv_ach_warning = 2131363410;

    public static int tv_additional_fees = 2131363412;

    public static int tv_amount_title = 2131363417;

    public static int tv_amount_value = 2131363418;

    public static int tv_buy_disclaimer = 2131363425;

    public static int tv_buying_currency_network_fee = 2131363426;

    public static int tv_buying_currency_network_fee_title = 2131363427;

    public static int tv_card_number = 2131363428;

    public static int tv_card_number_error = 2131363429;

    public static int tv_confirm_cvv_title = 2131363434;

    public static int tv_credit_fee_amount = 2131363446;

    public static int tv_credit_fee_title = 2131363447;

    public static int tv_credit_fee_value = 2131363448;

    public static int tv_crypto_amount = 2131363449;

    public static int tv_crypto_transaction_id = 2131363450;

    public static int tv_crypto_transaction_id_title = 2131363451;

    public static int tv_crypto_value = 2131363452;

    public static int tv_currency = 2131363453;

    public static int tv_date = 2131363460;

    public static int tv_description = 2131363461;

    public static int tv_disclaimer = 2131363468;

    public static int tv_error = 2131363473;

    public static int tv_extra_fee_title = 2131363479;

    public static int tv_extra_fee_value = 2131363480;

    public static int tv_fiat_amount = 2131363486;

    public static int tv_fiat_currency = 2131363487;

    public static int tv_fiat_currency_symbol = 2131363488;

    public static int tv_from_currency_value = 2131363493;

    public static int tv_from_value = 2131363494;

    public static int tv_increase_limits = 2131363503;

    public static int tv_instant_ach = 2131363506;

    public static int tv_instant_ach_fee_amount = 2131363507;

    public static int tv_instant_ach_fee_title = 2131363508;

    public static int tv_kyc_message = 2131363511;

    public static int tv_letter = 2131363513;

    public static int tv_limit_exceeded = 2131363517;

    public static int tv_limits_disclaimer = 2131363520;

    public static int tv_limits_disclaimer_2 = 2131363521;

    public static int tv_more_limits = 2131363526;

    public static int tv_network_fee_amount = 2131363527;

    public static int tv_network_fee_title = 2131363528;

    public static int tv_network_fee_value = 2131363529;

    public static int tv_order_id = 2131363533;

    public static int tv_paid_with = 2131363534;

    public static int tv_payment_instrument = 2131363539;

    public static int tv_payment_method = 2131363540;

    public static int tv_persistent_error = 2131363542;

    public static int tv_processing_body = 2131363544;

    public static int tv_processing_title = 2131363546;

    public static int tv_purchased_amount = 2131363549;

    public static int tv_purchased_amount_title = 2131363550;

    public static int tv_rate_currency = 2131363551;

    public static int tv_rate_title = 2131363552;

    public static int tv_rate_value = 2131363553;

    public static int tv_receiving_fee_crypto_value = 2131363554;

    public static int tv_receiving_fee_fiat_value = 2131363555;

    public static int tv_receiving_fee_title = 2131363556;

    public static int tv_security_code = 2131363561;

    public static int tv_selling_currency_network_fee = 2131363562;

    public static int tv_selling_currency_network_fee_title = 2131363563;

    public static int tv_send_title = 2131363565;

    public static int tv_sending_fee_crypto_value = 2131363567;

    public static int tv_sending_fee_fiat_value = 2131363568;

    public static int tv_sending_fee_title = 2131363569;

    public static int tv_status = 2131363573;

    public static int tv_subtitle = 2131363578;

    public static int tv_subtotal_title = 2131363579;

    public static int tv_subtotal_value = 2131363580;

    public static int tv_swap_from = 2131363581;

    public static int tv_swap_from_id = 2131363582;

    public static int tv_swap_from_id_title = 2131363583;

    public static int tv_swap_to = 2131363584;

    public static int tv_swap_to_id = 2131363585;

    public static int tv_swap_to_id_title = 2131363586;

    public static int tv_terms_conditions = 2131363588;

    public static int tv_terms_conditions_link = 2131363589;

    public static int tv_timestamp = 2131363590;

    public static int tv_timestamp_title = 2131363591;

    public static int tv_title = 2131363592;

    public static int tv_to_currency_value = 2131363596;

    public static int tv_to_title = 2131363598;

    public static int tv_to_value = 2131363599;

    public static int tv_total_amount = 2131363600;

    public static int tv_total_title = 2131363601;

    public static int tv_total_value = 2131363602;

    public static int tv_withdraw_to = 2131363619;

    public static int tv_your_order = 2131363633;

    public static int view_ach_details = 2131363670;

    public static int view_ach_payment = 2131363671;

    public static int view_card_details = 2131363672;

    public static int view_credit_card = 2131363673;

    public static int view_crypto_input = 2131363674;

    public static int view_currency_selector = 2131363675;

    public static int view_currency_selector_animation = 2131363676;

    public static int view_divider = 2131363677;

    public static int view_icon = 2131363680;

    public static int view_input_buying_currency = 2131363681;

    public static int view_input_from = 2131363682;

    public static int view_input_selling_currency = 2131363683;

    public static int view_input_to = 2131363684;

    public static int view_line = 2131363685;

    public static int view_line_1 = 2131363686;

    public static int view_line_2 = 2131363687;

    public static int view_loading = 2131363688;

    public static int view_payment_method = 2131363691;

    public static int view_select_payment_method = 2131363693;

    public static int view_separator = 2131363694;

    public static int view_terms = 2131363695;

    public static int view_timer = 2131363696;

    public static int view_total_divider = 2131363698;

    private id() {}
  }

  public static final class layout {
    public static int bottom_sheet_instant_ach_confirm = 2131558438;

    public static int bottom_sheet_payment_method_options = 2131558439;

    public static int fragment_add_card = 2131558512;

    public static int fragment_asset_selection = 2131558513;

    public static int fragment_billing_address = 2131558515;

    public static int fragment_buy_details = 2131558516;

    public static int fragment_buy_input = 2131558517;

    public static int fragment_order_preview = 2131558530;

    public static int fragment_payment_method = 2131558531;

    public static int fragment_payment_processing = 2131558532;

    public static int fragment_payment_timeout = 2131558533;

    public static int fragment_plaid_connection_error = 2131558536;

    public static int fragment_sell_details = 2131558540;

    public static int fragment_sell_input = 2131558541;

    public static int fragment_sell_ssn_input = 2131558542;

    public static int fragment_swap_confirmation_dialog = 2131558548;

    public static int fragment_swap_details = 2131558549;

    public static int fragment_swap_failed = 2131558550;

    public static int fragment_swap_input = 2131558551;

    public static int fragment_swap_process = 2131558552;

    public static int fragment_withdrawal_preview = 2131558559;

    public static int fragment_withdrawal_processing = 2131558560;

    public static int list_item_asset = 2131558565;

    public static int list_item_payment_method = 2131558567;

    public static int view_credit_card = 2131558709;

    public static int view_crypto_icon = 2131558710;

    public static int view_currency_icon = 2131558711;

    public static int view_currency_input = 2131558712;

    public static int view_currency_selector = 2131558713;

    public static int view_fiat_currency_input = 2131558716;

    public static int view_fiat_currency_selector = 2131558717;

    public static int view_select_payment_method = 2131558721;

    public static int view_sell_card = 2131558722;

    public static int view_swap_card = 2131558723;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_graph_asset_selection = 2131755008;

    public static int nav_graph_buy = 2131755009;

    public static int nav_graph_payment_timeout = 2131755012;

    public static int nav_graph_plaid = 2131755013;

    public static int nav_graph_sell = 2131755015;

    public static int nav_graph_swap = 2131755016;

    private navigation() {}
  }

  public static final class string {
    public static int app_name = 2131953238;

    private string() {}
  }

  public static final class style {
    public static int AmountInput = 2132017154;

    public static int AmountInput_Crypto = 2132017155;

    public static int AmountInput_Fiat = 2132017156;

    public static int Paywal_Info_Title = 2132017401;

    public static int Paywal_Info_Value = 2132017402;

    public static int Paywal_Info_Value_Read = 2132017403;

    public static int SwapDetails_Info_Title = 2132017553;

    public static int SwapDetails_Info_Value = 2132017554;

    public static int SwapDetails_Info_Value_Tx = 2132017555;

    public static int TimerView_TextView = 2132017801;

    private style() {}
  }
}

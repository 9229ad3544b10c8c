package com.pelbenia.kyc;

public final class R {
  private R() {}

  public static final class attr {
    public static int contentText=0x7f040103;
    public static int iconImage=0x7f0401c3;
    public static int infoDescription=0x7f0401db;
    public static int infoTitle=0x7f0401dc;
    public static int type=0x7f040462;

    private attr() {}
  }

  public static final class color {
    public static int tag_view_background=0x7f06015a;

    private color() {}
  }

  public static final class drawable {
    public static int bg_tag_black=0x7f080077;
    public static int ic_driving_licence=0x7f0800d1;
    public static int ic_kyc_approved=0x7f0801d3;
    public static int ic_kyc_express_skipped=0x7f0801d5;
    public static int ic_kyc_rejected=0x7f0801d6;
    public static int ic_national_id_card=0x7f0801e2;
    public static int ic_passport=0x7f0801e7;
    public static int ic_photo_shutter=0x7f0801f0;
    public static int ic_residence_permit=0x7f080204;
    public static int ic_garsavex_bullet_point=0x7f08022b;

    private drawable() {}
  }

  public static final class id {
    public static int actionCountrySelection=0x7f0a0059;
    public static int actionKycExpressSkipped=0x7f0a005c;
    public static int actionResidentialAddress=0x7f0a0062;
    public static int actionStateSelection=0x7f0a0065;
    public static int actionVerificationStatus=0x7f0a006c;
    public static int action_full_ssn_invalid=0x7f0a0080;
    public static int action_pending_verification=0x7f0a0087;
    public static int barrier_buttons=0x7f0a00e7;
    public static int btn_buy=0x7f0a0109;
    public static int btn_buy_ach=0x7f0a010a;
    public static int btn_confirm=0x7f0a0111;
    public static int btn_contact_support=0x7f0a0112;
    public static int btn_contact_us=0x7f0a0113;
    public static int btn_continue_express_kyc=0x7f0a0115;
    public static int btn_go_to_home=0x7f0a0121;
    public static int btn_info_ssn=0x7f0a0126;
    public static int btn_primary=0x7f0a012d;
    public static int btn_profile_info=0x7f0a012e;
    public static int btn_receive=0x7f0a0130;
    public static int btn_secondary=0x7f0a0138;
    public static int btn_try_another_method=0x7f0a0146;
    public static int btn_try_later=0x7f0a0147;
    public static int checked_item_1=0x7f0a018e;
    public static int checked_item_2=0x7f0a018f;
    public static int checked_item_3=0x7f0a0190;
    public static int checked_item_4=0x7f0a0191;
    public static int cl_limits=0x7f0a019f;
    public static int content=0x7f0a01d2;
    public static int cv_buy_ach=0x7f0a01fb;
    public static int cv_buy_card=0x7f0a01fc;
    public static int cv_form=0x7f0a0202;
    public static int cv_sell_ach=0x7f0a0208;
    public static int cv_sell_card=0x7f0a0209;
    public static int cv_swap=0x7f0a020d;
    public static int document=0x7f0a0252;
    public static int et_address=0x7f0a0283;
    public static int et_city=0x7f0a0285;
    public static int et_country=0x7f0a0286;
    public static int et_day=0x7f0a028a;
    public static int et_full_ssn=0x7f0a028d;
    public static int et_last_name=0x7f0a028e;
    public static int et_month=0x7f0a0290;
    public static int et_name=0x7f0a0291;
    public static int et_nationality=0x7f0a0292;
    public static int et_postal_code=0x7f0a0296;
    public static int et_search=0x7f0a0297;
    public static int et_state=0x7f0a029a;
    public static int et_year=0x7f0a02a7;
    public static int fragmentFullSsnInvalid=0x7f0a02e0;
    public static int fragmentKycExpressSkipped=0x7f0a02e1;
    public static int fragmentLimits=0x7f0a02e2;
    public static int fragmentPendingVerification=0x7f0a02e7;
    public static int fragmentPersonalInfo=0x7f0a02e8;
    public static int fragmentResidentialAddress=0x7f0a02ec;
    public static int fragmentStateSelection=0x7f0a02f4;
    public static int fragmentVerificationStatus=0x7f0a02fc;
    public static int group_error=0x7f0a031c;
    public static int group_success=0x7f0a031d;
    public static int ic_checked=0x7f0a033b;
    public static int iv_finalizing=0x7f0a039e;
    public static int iv_icon=0x7f0a03a0;
    public static int loading_indicator=0x7f0a03ed;
    public static int lv_buy_ach=0x7f0a03f6;
    public static int lv_buy_card=0x7f0a03f7;
    public static int lv_sell_ach=0x7f0a03f8;
    public static int lv_sell_card=0x7f0a03f9;
    public static int lv_swap=0x7f0a03fa;
    public static int nav_graph_kyc=0x7f0a0458;
    public static int progress_bar=0x7f0a04fa;
    public static int rv_states=0x7f0a0537;
    public static int segmented_control=0x7f0a0561;
    public static int selfie=0x7f0a0568;
    public static int separator=0x7f0a0570;
    public static int til_address=0x7f0a0600;
    public static int til_city=0x7f0a0602;
    public static int til_country=0x7f0a0603;
    public static int til_day=0x7f0a0606;
    public static int til_full_ssn=0x7f0a0608;
    public static int til_last_name=0x7f0a0609;
    public static int til_month=0x7f0a060a;
    public static int til_name=0x7f0a060b;
    public static int til_nationality=0x7f0a060c;
    public static int til_postal_code=0x7f0a0610;
    public static int til_state=0x7f0a0613;
    public static int til_year=0x7f0a0620;
    public static int toolbar=0x7f0a062f;
    public static int tv_consumption_limit=0x7f0a066f;
    public static int tv_consumption_start=0x7f0a0670;
    public static int tv_consumption_value=0x7f0a0671;
    public static int tv_content=0x7f0a0672;
    public static int tv_finalizing_content=0x7f0a06a1;
    public static int tv_finalizing_title=0x7f0a06a2;
    public static int tv_increase_limits=0x7f0a06af;
    public static int tv_increase_limits_instructions=0x7f0a06b0;
    public static int tv_lifetime_limit_buy=0x7f0a06ba;
    public static int tv_lifetime_limit_swap=0x7f0a06bb;
    public static int tv_limit_currency=0x7f0a06bc;
    public static int tv_limit_type=0x7f0a06be;
    public static int tv_limit_value=0x7f0a06bf;
    public static int tv_section_1=0x7f0a06e6;
    public static int tv_section_2=0x7f0a06e7;
    public static int tv_section_3=0x7f0a06e8;
    public static int tv_status=0x7f0a06f5;
    public static int tv_subtitle=0x7f0a06fa;
    public static int tv_title=0x7f0a0708;
    public static int view_enter_ssn=0x7f0a075f;
    public static int view_loading=0x7f0a0768;

    private id() {}
  }

  public static final class layout {
    public static int fragment_full_ssn_invalid=0x7f0d007c;
    public static int fragment_kyc_express_skipped=0x7f0d007f;
    public static int fragment_limits=0x7f0d0080;
    public static int fragment_pending_verification=0x7f0d0086;
    public static int fragment_personal_information=0x7f0d0087;
    public static int fragment_residential_address=0x7f0d008b;
    public static int fragment_state_selection=0x7f0d0092;
    public static int fragment_verification_status=0x7f0d009d;
    public static int limit_view=0x7f0d00a3;
    public static int list_address_suggestion=0x7f0d00a4;
    public static int list_item_state=0x7f0d00a9;
    public static int partial_checked_textview=0x7f0d00e6;
    public static int partial_verification_status=0x7f0d00e8;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_graph_kyc=0x7f100003;

    private navigation() {}
  }

  public static final class string {
    public static int app_name=0x7f130656;

    private string() {}
  }

  public static final class style {
    public static int TagView=0x7f140194;

    private style() {}
  }

  public static final class styleable {
    public static int[] CheckedTextView={
      0x7f040103, 0x7f0401c3
    };
    public static int CheckedTextView_contentText=0;
    public static int CheckedTextView_iconImage=1;
    public static int[] InfoView={
      0x7f0401db, 0x7f0401dc
    };
    public static int InfoView_infoDescription=0;
    public static int InfoView_infoTitle=1;
    public static int[] PhotoFinderView={
      0x7f040462
    };
    public static int PhotoFinderView_type=0;

    private styleable() {}
  }
}

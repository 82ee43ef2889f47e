package com.example.scrappy;

public final class R {

    public static final class color {
        public static int ashy = 2131034141;
        public static int black = 2131034146;
        public static int bottom_nav_icon_color = 2131034147;
        public static int chip_text_color_selector = 2131034166;
        public static int colorAccent = 2131034167;
        public static int cream = 2131034179;
        public static int dark_ashy = 2131034180;
        public static int dark_olive_green = 2131034181;
        public static int light_gray = 2131034232;
        public static int light_grayish_green = 2131034233;
        public static int light_green = 2131034234;
        public static int md_theme_light_background = 2131034831;
        public static int md_theme_light_onBackground = 2131034832;
        public static int md_theme_light_outline = 2131034833;
        public static int md_theme_light_primary = 2131034834;
        public static int muted_olive_green = 2131034890;
        public static int ochre = 2131034893;
        public static int pastel_green = 2131034894;
        public static int purple_500 = 2131034920;
        public static int tan = 2131035276;
        public static int transparent_dark_olive = 2131035279;
        public static int very_dark_olive_green = 2131035305;
        public static int white = 2131035306;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int nav_header_height = 2131100425;
        public static int nav_header_vertical_spacing = 2131100426;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bordered_tan_button = 2131165306;
        public static int bottom_app_bar_background = 2131165307;
        public static int card_bg = 2131165316;
        public static int chip_background_selector = 2131165317;
        public static int circular_background = 2131165318;
        public static int eco_pattern_background = 2131165343;
        public static int edit_text_background_cream = 2131165344;
        public static int edit_text_bg = 2131165345;
        public static int frost_glass_background = 2131165346;
        public static int ic_add = 2131165349;
        public static int ic_admin = 2131165350;
        public static int ic_admin_panel = 2131165351;
        public static int ic_arrow_back = 2131165352;
        public static int ic_book = 2131165354;
        public static int ic_buyer = 2131165355;
        public static int ic_buyer_ops = 2131165356;
        public static int ic_call = 2131165357;
        public static int ic_check = 2131165364;
        public static int ic_clock = 2131165366;
        public static int ic_close = 2131165368;
        public static int ic_date_range = 2131165369;
        public static int ic_edit = 2131165370;
        public static int ic_export = 2131165371;
        public static int ic_export4 = 2131165372;
        public static int ic_history = 2131165373;
        public static int ic_home = 2131165374;
        public static int ic_image_placeholder = 2131165375;
        public static int ic_launcher_background = 2131165377;
        public static int ic_launcher_foreground = 2131165378;
        public static int ic_location = 2131165379;
        public static int ic_location_pin = 2131165380;
        public static int ic_logout = 2131165381;
        public static int ic_map = 2131165385;
        public static int ic_more_horiz = 2131165386;
        public static int ic_my_location = 2131165391;
        public static int ic_notification = 2131165392;
        public static int ic_pickup = 2131165398;
        public static int ic_profile = 2131165399;
        public static int ic_profile_placeholder = 2131165400;
        public static int ic_recycle = 2131165401;
        public static int ic_scan = 2131165402;
        public static int ic_schedule = 2131165403;
        public static int ic_sell = 2131165405;
        public static int ic_social_placeholder = 2131165406;
        public static int ic_store = 2131165407;
        public static int ic_wallet = 2131165408;
        public static int light_green_card_bg = 2131165409;
        public static int login_top_background = 2131165410;
        public static int onboarding_image_1 = 2131165483;
        public static int onboarding_image_2 = 2131165484;
        public static int onboarding_image_3 = 2131165485;
        public static int rounded_ashy_bg = 2131165493;
        public static int rounded_ashy_button = 2131165494;
        public static int rounded_button = 2131165495;
        public static int rounded_button_green = 2131165496;
        public static int rounded_button_red = 2131165497;
        public static int rounded_green_button = 2131165498;
        public static int rounded_ochre_button = 2131165499;
        public static int rounded_tan_button = 2131165500;
        public static int scrap_venture_logo = 2131165501;
        public static int side_nav_bar = 2131165502;
        public static int status_picking_up_bg = 2131165503;
        public static int submit_button_selector = 2131165504;
        public static int sustain = 2131165505;
        public static int tab_default = 2131165506;
        public static int tab_indicator_selected = 2131165507;
        public static int tab_indicator_unselected = 2131165508;
        public static int tab_selected = 2131165509;
        public static int tab_selector = 2131165510;

        private drawable() {
        }
    }

    public static final class id {
        public static int accept_fab = 2131230735;
        public static int action_buttons_container = 2131230779;
        public static int activity_content = 2131230792;
        public static int add_area_btn = 2131230794;
        public static int add_banner_btn = 2131230795;
        public static int add_material_btn = 2131230796;
        public static int address_card = 2131230797;
        public static int address_edit_text = 2131230798;
        public static int address_text = 2131230799;
        public static int address_title_text = 2131230800;
        public static int admin_email_text = 2131230803;
        public static int admin_name_text = 2131230804;
        public static int admin_panel_btn = 2131230805;
        public static int admin_profile_image = 2131230806;
        public static int admins_recycler_view = 2131230807;
        public static int amount_text = 2131230813;
        public static int appbar = 2131230818;
        public static int approve_btn = 2131230819;
        public static int areas_recycler_view = 2131230821;
        public static int autocomplete_fragment = 2131230828;
        public static int back_button = 2131230829;
        public static int banner_image = 2131230830;
        public static int banner_preview_image = 2131230831;
        public static int bottom_app_bar = 2131230839;
        public static int bottom_button_barrier = 2131230840;
        public static int bottom_navigation = 2131230841;
        public static int bottom_navigation_view = 2131230842;
        public static int buyer_ops_btn = 2131230853;
        public static int call_button = 2131230856;
        public static int call_runner_button = 2131230857;
        public static int cancel_button = 2131230858;
        public static int card_view = 2131230859;
        public static int change_image_button = 2131230869;
        public static int completed_pickups_count = 2131230880;
        public static int confirm_location_button = 2131230883;
        public static int confirm_password_edit_text = 2131230884;
        public static int current_location_fab = 2131230898;
        public static int date_text = 2131230904;
        public static int date_time_btn = 2131230905;
        public static int decline_fab = 2131230908;
        public static int delete_button = 2131230911;
        public static int disable_btn = 2131230926;
        public static int disabled_actions_layout = 2131230927;
        public static int disabled_status_text = 2131230928;
        public static int drawer_layout = 2131230938;
        public static int earnings_text = 2131230940;
        public static int edit_address_button = 2131230946;
        public static int edit_material_spinner = 2131230947;
        public static int edit_materials_btn = 2131230948;
        public static int email = 2131230952;
        public static int email_edit_text = 2131230953;
        public static int empty_text = 2131230955;
        public static int enable_btn = 2131230956;
        public static int full_screen_background = 2131230980;
        public static int full_screen_image_view = 2131230981;
        public static int fullscreen_image_view = 2131230983;
        public static int get_started_button = 2131230984;
        public static int guest_mode_text_view = 2131230994;
        public static int image_picker_btn = 2131231010;
        public static int impact_text = 2131231017;
        public static int language_section = 2131231029;
        public static int language_switch = 2131231030;
        public static int location_preview_card = 2131231044;
        public static int location_section = 2131231045;
        public static int location_text = 2131231046;
        public static int login_button = 2131231047;
        public static int login_text_view = 2131231048;
        public static int login_title = 2131231049;
        public static int logo_image_view = 2131231050;
        public static int logout_btn = 2131231051;
        public static int map = 2131231055;
        public static int map_button = 2131231056;
        public static int material_color_indicator = 2131231069;
        public static int material_earnings_text = 2131231070;
        public static int material_name = 2131231076;
        public static int material_name_bn_edit_text = 2131231077;
        public static int material_name_edit_text = 2131231078;
        public static int material_name_progress = 2131231079;
        public static int material_name_text = 2131231080;
        public static int material_name_text_view = 2131231081;
        public static int material_progress_bar = 2131231082;
        public static int material_rate_edit_text = 2131231083;
        public static int material_rate_text = 2131231084;
        public static int material_rate_text_view = 2131231085;
        public static int material_rates_recycler_view = 2131231086;
        public static int material_rates_title = 2131231087;
        public static int material_spinner = 2131231088;
        public static int material_stats_recycler_view = 2131231089;
        public static int material_status_text = 2131231090;
        public static int material_type_text = 2131231097;
        public static int material_weight_text = 2131231099;
        public static int materials_recycler_view = 2131231100;
        public static int method_text = 2131231105;
        public static int more_options_button = 2131231114;
        public static int my_wallet_btn = 2131231140;
        public static int name_edit_text = 2131231141;
        public static int nav_admin = 2131231142;
        public static int nav_buyer_operations = 2131231143;
        public static int nav_buyer_ops = 2131231144;
        public static int nav_export = 2131231145;
        public static int nav_history = 2131231146;
        public static int nav_home = 2131231147;
        public static int nav_logout = 2131231148;
        public static int nav_manage_materials = 2131231149;
        public static int nav_map = 2131231150;
        public static int nav_pickup = 2131231151;
        public static int nav_pickups = 2131231152;
        public static int nav_profile = 2131231153;
        public static int nav_profile_image = 2131231154;
        public static int nav_schedule = 2131231155;
        public static int nav_user_email = 2131231156;
        public static int nav_username = 2131231157;
        public static int nav_view = 2131231158;
        public static int nav_wallet = 2131231159;
        public static int new_area_name_edit_text = 2131231170;
        public static int new_material_name_bn_edit_text = 2131231171;
        public static int new_material_name_edit_text = 2131231172;
        public static int new_material_rate_edit_text = 2131231173;
        public static int next_button = 2131231174;
        public static int notes_edit_text = 2131231180;
        public static int onboarding_view_pager = 2131231187;
        public static int password = 2131231211;
        public static int password_edit_text = 2131231212;
        public static int phone_edit_text = 2131231218;
        public static int pickup_address = 2131231219;
        public static int pickup_btn = 2131231220;
        public static int pickup_date = 2131231221;
        public static int pickup_date_text = 2131231222;
        public static int pickup_empty_text = 2131231223;
        public static int pickup_history_btn = 2131231224;
        public static int pickup_history_title = 2131231225;
        public static int pickup_image = 2131231226;
        public static int pickup_images_recycler_view = 2131231227;
        public static int pickup_material = 2131231228;
        public static int pickup_recycler_view = 2131231229;
        public static int pickup_status = 2131231230;
        public static int pickup_status_filter = 2131231231;
        public static int pickup_status_text = 2131231232;
        public static int pickup_time_text = 2131231233;
        public static int pickup_weight = 2131231234;
        public static int plastic_rate_text = 2131231254;
        public static int profile_image_view = 2131231259;
        public static int profile_progress_bar = 2131231260;
        public static int rates_progress_bar = 2131231264;
        public static int register_button = 2131231267;
        public static int register_runner_btn = 2131231268;
        public static int register_runner_submit_btn = 2131231269;
        public static int register_text_view = 2131231270;
        public static int register_title = 2131231271;
        public static int reject_btn = 2131231272;
        public static int runner_area_spinner = 2131231282;
        public static int runner_details_container = 2131231283;
        public static int runner_details_heading = 2131231284;
        public static int runner_distance_text = 2131231285;
        public static int runner_dob_edit_text = 2131231286;
        public static int runner_info_layout = 2131231287;
        public static int runner_name = 2131231288;
        public static int runner_name_edit_text = 2131231289;
        public static int runner_name_text = 2131231290;
        public static int runner_nid_image = 2131231291;
        public static int runner_nid_number_edit_text = 2131231292;
        public static int runner_phone = 2131231293;
        public static int runner_phone_edit_text = 2131231294;
        public static int runner_phone_text = 2131231295;
        public static int runner_pickup_count = 2131231296;
        public static int runner_pickup_count_text = 2131231297;
        public static int runner_profile_image = 2131231298;
        public static int runner_radio_button = 2131231299;
        public static int runner_shop = 2131231300;
        public static int runner_shop_address_edit_text = 2131231301;
        public static int runners_recycler_view = 2131231302;
        public static int save_image_button = 2131231304;
        public static int save_profile_button = 2131231307;
        public static int save_to_gallery_button = 2131231308;
        public static int schedule_pickup_button = 2131231312;
        public static int select_banner_image_btn = 2131231329;
        public static int select_nid_image_btn = 2131231331;
        public static int select_runner_image_btn = 2131231332;
        public static int selected_image_view = 2131231334;
        public static int selected_images_recycler_view = 2131231335;
        public static int selected_location_preview_text = 2131231336;
        public static int sell_plastic_btn = 2131231338;
        public static int seller_address = 2131231339;
        public static int seller_email = 2131231340;
        public static int seller_name = 2131231341;
        public static int seller_name_text = 2131231342;
        public static int seller_phone = 2131231343;
        public static int seller_profile_image = 2131231344;
        public static int seller_username = 2131231345;
        public static int status_filter = 2131231382;
        public static int status_text = 2131231383;
        public static int submit_btn = 2131231388;
        public static int tab_admins = 2131231391;
        public static int tab_ads = 2131231392;
        public static int tab_host = 2131231393;
        public static int tab_layout = 2131231394;
        public static int tab_pickups = 2131231395;
        public static int tab_rate = 2131231396;
        public static int theme_button = 2131231430;
        public static int time_picker = 2131231432;
        public static int tip_image_view = 2131231433;
        public static int tips_carousel = 2131231434;
        public static int tips_carousel_indicator = 2131231435;
        public static int title_text = 2131231439;
        public static int toggle_availability_button = 2131231441;
        public static int toolbar = 2131231442;
        public static int total_earnings = 2131231446;
        public static int total_earnings_text = 2131231447;
        public static int total_pickups_text = 2131231448;
        public static int total_sold_text = 2131231449;
        public static int total_weight_sold = 2131231450;
        public static int upcoming_pickup_card = 2131231467;
        public static int update_button = 2131231468;
        public static int user_name_text = 2131231470;
        public static int user_text = 2131231471;
        public static int username_edit_text = 2131231472;
        public static int wallet_number_text = 2131231483;
        public static int waste_category_text = 2131231484;
        public static int weekly_bar_chart = 2131231485;
        public static int weight_edit_text = 2131231486;
        public static int weight_text = 2131231487;
        public static int welcome_text = 2131231488;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_admin_main = 2131427356;
        public static int activity_admin_panel = 2131427357;
        public static int activity_base = 2131427358;
        public static int activity_buyer_operations = 2131427359;
        public static int activity_edit_materials = 2131427360;
        public static int activity_full_screen_image = 2131427361;
        public static int activity_image_view = 2131427362;
        public static int activity_login = 2131427363;
        public static int activity_main = 2131427364;
        public static int activity_maps = 2131427365;
        public static int activity_material_rates = 2131427366;
        public static int activity_onboarding = 2131427367;
        public static int activity_pickup_details = 2131427368;
        public static int activity_pickup_history = 2131427369;
        public static int activity_pickup_request = 2131427370;
        public static int activity_profile = 2131427371;
        public static int activity_register = 2131427372;
        public static int activity_register_runner = 2131427373;
        public static int activity_select_location = 2131427374;
        public static int activity_seller_details = 2131427375;
        public static int activity_seller_main = 2131427376;
        public static int activity_seller_pickup_details = 2131427377;
        public static int activity_wallet = 2131427378;
        public static int content_admin_main = 2131427381;
        public static int custom_spinner_dropdown_item = 2131427383;
        public static int custom_spinner_item = 2131427384;
        public static int dialog_select_runner = 2131427401;
        public static int dialog_time_picker = 2131427402;
        public static int item_admin = 2131427405;
        public static int item_admin_material = 2131427406;
        public static int item_admin_material_editable = 2131427407;
        public static int item_banner = 2131427408;
        public static int item_material_progress = 2131427409;
        public static int item_material_rate = 2131427410;
        public static int item_material_stat = 2131427411;
        public static int item_payment = 2131427412;
        public static int item_pickup = 2131427413;
        public static int item_runner = 2131427414;
        public static int item_selected_image = 2131427415;
        public static int item_seller_material_stat = 2131427416;
        public static int item_tip_carousel = 2131427417;
        public static int nav_header_main = 2131427469;
        public static int onboarding_screen1 = 2131427476;
        public static int onboarding_screen2 = 2131427477;
        public static int onboarding_screen3 = 2131427478;
        public static int spinner_item_ochre = 2131427490;
        public static int spinner_item_white = 2131427491;
        public static int toolbar = 2131427493;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131558400;
        public static int admin_bottom_nav_menu = 2131558401;
        public static int admin_nav_menu = 2131558402;
        public static int bottom_app_bar_menu = 2131558403;
        public static int seller_bottom_nav_menu = 2131558404;
        public static int seller_nav_menu = 2131558405;
        public static int wallet_menu = 2131558407;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int icon = 2131623938;
        public static int screen = 2131623939;

        private mipmap() {
        }
    }

    public static final class string {
        public static int accept = 2131820571;
        public static int add_photos_up_to_5 = 2131820573;
        public static int address_format = 2131820574;
        public static int address_not_available = 2131820575;
        public static int address_not_found = 2131820576;
        public static int address_not_provided = 2131820577;
        public static int app_name = 2131820581;
        public static int camera_permission_required = 2131820596;
        public static int cancel = 2131820597;
        public static int cancel_request = 2131820598;
        public static int change_language_to_bangla = 2131820599;
        public static int change_picture = 2131820600;
        public static int change_theme = 2131820601;
        public static int choose_a_pickup_location = 2131820605;
        public static int choose_from_gallery = 2131820606;
        public static int choose_material_type = 2131820607;
        public static int complete = 2131820627;
        public static int current_market_rates = 2131820629;
        public static int current_material_rates = 2131820630;
        public static int dashboard = 2131820631;
        public static int date_2025_10_23 = 2131820632;
        public static int date_format = 2131820633;
        public static int decline = 2131820634;
        public static int default_web_client_id = 2131820635;
        public static int earnings_template = 2131820636;
        public static int earnings_tk = 2131820637;
        public static int edit_profile = 2131820638;
        public static int error_creating_image_file = 2131820641;
        public static int error_fetching_material_rates = 2131820646;
        public static int error_loading_materials = 2131820648;
        public static int estimated_earnings_0_tk = 2131820650;
        public static int estimated_earnings_format = 2131820651;
        public static int estimated_weight_kg = 2131820652;
        public static int failed_to_submit_request = 2131820656;
        public static int gcm_defaultSenderId = 2131820661;
        public static int google_api_key = 2131820662;
        public static int google_app_id = 2131820663;
        public static int google_crash_reporting_api_key = 2131820664;
        public static int google_maps_key = 2131820665;
        public static int google_storage_bucket = 2131820666;
        public static int hint_enter_address = 2131820668;
        public static int hint_enter_name = 2131820669;
        public static int hint_enter_phone = 2131820670;
        public static int image_upload_failed = 2131820673;
        public static int impact_message = 2131820674;
        public static int impact_template = 2131820675;
        public static int kg_sold = 2131820677;
        public static int login_to_submit_request = 2131820678;
        public static int logout = 2131820679;
        public static int material_format = 2131820698;
        public static int material_plastic = 2131820709;
        public static int my_wallet = 2131820782;
        public static int nav_dashboard = 2131820783;
        public static int nav_header_email = 2131820784;
        public static int nav_header_subtitle = 2131820785;
        public static int nav_header_title = 2131820786;
        public static int nav_header_username = 2131820787;
        public static int nav_logout = 2131820788;
        public static int nav_my_profile = 2131820789;
        public static int nav_my_wallet = 2131820790;
        public static int nav_pickup_history = 2131820791;
        public static int nav_request_pickup = 2131820792;
        public static int navigation_drawer_close = 2131820793;
        public static int navigation_drawer_open = 2131820794;
        public static int no_location_selected = 2131820795;
        public static int no_materials_available = 2131820796;
        public static int no_pickup_requests_yet = 2131820797;
        public static int pickup_history = 2131820804;
        public static int pickup_history_title = 2131820805;
        public static int pickup_request_submitted = 2131820806;
        public static int plastic_rate_template = 2131820815;
        public static int please_choose_material = 2131820816;
        public static int please_fill_all_fields = 2131820817;
        public static int project_id = 2131820818;
        public static int request_a_pickup = 2131820819;
        public static int request_new_pickup = 2131820820;
        public static int request_pickup = 2131820821;
        public static int sales_summary = 2131820822;
        public static int save_changes = 2131820823;
        public static int select_area = 2131820828;
        public static int select_image = 2131820829;
        public static int select_pickup_date_time = 2131820830;
        public static int select_pictures = 2131820831;
        public static int select_time_between_9_and_9 = 2131820832;
        public static int selected = 2131820833;
        public static int selected_location = 2131820834;
        public static int sell_plastic = 2131820835;
        public static int seller = 2131820836;
        public static int seller_name = 2131820837;
        public static int status_format = 2131820841;
        public static int status_pending = 2131820842;
        public static int storage_permission_required = 2131820843;
        public static int submit_request = 2131820844;
        public static int take_photo = 2131820845;
        public static int task_cancelled = 2131820846;
        public static int tk = 2131820850;
        public static int tk_kg_format = 2131820851;
        public static int total = 2131820852;
        public static int total_sold_template = 2131820853;
        public static int unknown = 2131820862;
        public static int uploading_please_wait = 2131820863;
        public static int view_current_material_rates = 2131820864;
        public static int weight_0_kg = 2131820865;
        public static int weight_format = 2131820866;
        public static int welcome = 2131820867;
        public static int welcome_guest = 2131820868;
        public static int welcome_seller = 2131820869;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Scrappy = 2131886711;
        public static int Widget_Material3_Button = 2131886931;
        public static int Widget_Material3_Button_OutlinedButton = 2131886939;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}

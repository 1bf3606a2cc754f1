package androidx.swiperefreshlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968637;
        public static int font = 2130969231;
        public static int fontProviderAuthority = 2130969233;
        public static int fontProviderCerts = 2130969234;
        public static int fontProviderFetchStrategy = 2130969236;
        public static int fontProviderFetchTimeout = 2130969237;
        public static int fontProviderPackage = 2130969238;
        public static int fontProviderQuery = 2130969239;
        public static int fontStyle = 2130969241;
        public static int fontVariationSettings = 2130969242;
        public static int fontWeight = 2130969243;
        public static int ttcIndex = 2130970179;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100766;
        public static int notification_icon_bg_color = 2131100767;
        public static int ripple_material_light = 2131100782;
        public static int secondary_text_default_material_light = 2131100784;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165302;
        public static int compat_button_inset_vertical_material = 2131165303;
        public static int compat_button_padding_horizontal_material = 2131165304;
        public static int compat_button_padding_vertical_material = 2131165305;
        public static int compat_control_corner_material = 2131165306;
        public static int compat_notification_large_icon_max_height = 2131165307;
        public static int compat_notification_large_icon_max_width = 2131165308;
        public static int notification_action_icon_size = 2131166410;
        public static int notification_action_text_size = 2131166411;
        public static int notification_big_circle_margin = 2131166412;
        public static int notification_content_margin_start = 2131166413;
        public static int notification_large_icon_height = 2131166414;
        public static int notification_large_icon_width = 2131166415;
        public static int notification_main_column_padding_top = 2131166416;
        public static int notification_media_narrow_margin = 2131166417;
        public static int notification_right_icon_size = 2131166418;
        public static int notification_right_side_padding_top = 2131166419;
        public static int notification_small_icon_background_padding = 2131166420;
        public static int notification_small_icon_size_as_large = 2131166421;
        public static int notification_subtext_size = 2131166422;
        public static int notification_top_pad = 2131166423;
        public static int notification_top_pad_large_text = 2131166424;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231548;
        public static int notification_bg = 2131231549;
        public static int notification_bg_low = 2131231550;
        public static int notification_bg_low_normal = 2131231551;
        public static int notification_bg_low_pressed = 2131231552;
        public static int notification_bg_normal = 2131231553;
        public static int notification_bg_normal_pressed = 2131231554;
        public static int notification_icon_background = 2131231555;
        public static int notification_template_icon_bg = 2131231557;
        public static int notification_template_icon_low_bg = 2131231558;
        public static int notification_tile_bg = 2131231559;
        public static int notify_panel_notification_icon_bg = 2131231560;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361858;
        public static int action_divider = 2131361860;
        public static int action_image = 2131361861;
        public static int action_text = 2131361868;
        public static int actions = 2131361869;
        public static int async = 2131361945;
        public static int blocking = 2131362038;
        public static int chronometer = 2131362091;
        public static int forever = 2131362290;
        public static int icon = 2131362369;
        public static int icon_group = 2131362372;
        public static int info = 2131362384;
        public static int italic = 2131362601;
        public static int line1 = 2131362630;
        public static int line3 = 2131362631;
        public static int normal = 2131362934;
        public static int notification_background = 2131362936;
        public static int notification_main_column = 2131362937;
        public static int notification_main_column_container = 2131362938;
        public static int right_icon = 2131363094;
        public static int right_side = 2131363095;
        public static int tag_transition_group = 2131363234;
        public static int tag_unhandled_key_event_manager = 2131363235;
        public static int tag_unhandled_key_listeners = 2131363236;
        public static int text = 2131363238;
        public static int text2 = 2131363239;
        public static int time = 2131363257;
        public static int title = 2131363259;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427406;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558834;
        public static int notification_action_tombstone = 2131558835;
        public static int notification_template_custom_big = 2131558842;
        public static int notification_template_icon_group = 2131558843;
        public static int notification_template_part_chronometer = 2131558847;
        public static int notification_template_part_time = 2131558848;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952279;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017748;
        public static int TextAppearance_Compat_Notification_Info = 2132017749;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017751;
        public static int TextAppearance_Compat_Notification_Time = 2132017754;
        public static int TextAppearance_Compat_Notification_Title = 2132017756;
        public static int Widget_Compat_NotificationActionContainer = 2132018157;
        public static int Widget_Compat_NotificationActionText = 2132018158;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968637, 2130969376};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
        public static int FontFamilyFont_android_font = 0;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969241, 2130969242, 2130969243, 2130970179};
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}

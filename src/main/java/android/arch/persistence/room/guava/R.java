package android.arch.persistence.room.guava;

public final class R {

    public static final class attr {
        public static final int font = 0x7f03011d;
        public static final int fontProviderAuthority = 0x7f03011f;
        public static final int fontProviderCerts = 0x7f030120;
        public static final int fontProviderFetchStrategy = 0x7f030121;
        public static final int fontProviderFetchTimeout = 0x7f030122;
        public static final int fontProviderPackage = 0x7f030123;
        public static final int fontProviderQuery = 0x7f030124;
        public static final int fontStyle = 0x7f030125;
        public static final int fontWeight = 0x7f030127;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0500ab;
        public static final int notification_icon_bg_color = 0x7f0500ac;

        public static final int ripple_material_light = 0x7f0500f1;
        public static final int secondary_text_default_material_light = 0x7f0500f3;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f060050;
        public static final int compat_button_inset_vertical_material = 0x7f060051;
        public static final int compat_button_padding_horizontal_material = 0x7f060052;
        public static final int compat_button_padding_vertical_material = 0x7f060053;
        public static final int compat_control_corner_material = 0x7f060054;
        public static final int notification_action_icon_size = 0x7f0600cb;
        public static final int notification_action_text_size = 0x7f0600cc;
        public static final int notification_big_circle_margin = 0x7f0600cd;
        public static final int notification_content_margin_start = 0x7f0600ce;
        public static final int notification_large_icon_height = 0x7f0600cf;
        public static final int notification_large_icon_width = 0x7f0600d0;
        public static final int notification_main_column_padding_top = 0x7f0600d1;
        public static final int notification_media_narrow_margin = 0x7f0600d2;
        public static final int notification_right_icon_size = 0x7f0600d3;
        public static final int notification_right_side_padding_top = 0x7f0600d4;
        public static final int notification_small_icon_background_padding = 0x7f0600d5;
        public static final int notification_small_icon_size_as_large = 0x7f0600d6;
        public static final int notification_subtext_size = 0x7f0600d7;
        public static final int notification_top_pad = 0x7f0600d8;
        public static final int notification_top_pad_large_text = 0x7f0600d9;
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f070189;
        public static final int notification_bg = 0x7f07018a;
        public static final int notification_bg_low = 0x7f07018b;
        public static final int notification_bg_low_normal = 0x7f07018c;
        public static final int notification_bg_low_pressed = 0x7f07018d;
        public static final int notification_bg_normal = 0x7f07018e;
        public static final int notification_bg_normal_pressed = 0x7f07018f;
        public static final int notification_icon_background = 0x7f070190;
        public static final int notification_template_icon_bg = 0x7f070191;
        public static final int notification_template_icon_low_bg = 0x7f070192;
        public static final int notification_tile_bg = 0x7f070193;
        public static final int notify_panel_notification_icon_bg = 0x7f070194;
    }

    public static final class id {
        public static final int action_container = 0x7f08001f;
        public static final int action_divider = 0x7f080021;
        public static final int action_image = 0x7f080022;
        public static final int action_text = 0x7f080028;
        public static final int actions = 0x7f080029;
        public static final int async = 0x7f080035;
        public static final int blocking = 0x7f08003e;
        public static final int chronometer = 0x7f08006b;
        public static final int forever = 0x7f0800c2;
        public static final int icon = 0x7f0800e4;
        public static final int icon_group = 0x7f0800e5;
        public static final int info = 0x7f0800fd;
        public static final int italic = 0x7f080101;
        public static final int line1 = 0x7f08014b;
        public static final int line3 = 0x7f08014c;
        public static final int normal = 0x7f08019e;
        public static final int notification_background = 0x7f08019f;
        public static final int notification_main_column = 0x7f0801a3;
        public static final int notification_main_column_container = 0x7f0801a4;
        public static final int right_icon = 0x7f0801f2;
        public static final int right_side = 0x7f0801f3;
        public static final int text = 0x7f08026c;
        public static final int text2 = 0x7f08026e;
        public static final int time = 0x7f08027d;
        public static final int title = 0x7f08027f;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f090010;
    }

    public static final class layout {
        public static final int notification_action = 0x7f0b009d;
        public static final int notification_action_tombstone = 0x7f0b009e;
        public static final int notification_template_custom_big = 0x7f0b00a6;
        public static final int notification_template_icon_group = 0x7f0b00a7;
        public static final int notification_template_part_chronometer = 0x7f0b00ab;
        public static final int notification_template_part_time = 0x7f0b00ac;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0f00b1;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100177;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100178;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10017a;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f10017d;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f10017f;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f10022c;
        public static final int Widget_Compat_NotificationActionText = 0x7f10022d;
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0x0000;
        public static final int FontFamily_fontProviderCerts = 0x0001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x0002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x0003;
        public static final int FontFamily_fontProviderPackage = 0x0004;
        public static final int FontFamily_fontProviderQuery = 0x0005;
        public static final int FontFamilyFont_android_font = 0x0000;
        public static final int FontFamilyFont_android_fontStyle = 0x0002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x0004;
        public static final int FontFamilyFont_android_fontWeight = 0x0001;
        public static final int FontFamilyFont_android_ttcIndex = 0x0003;
        public static final int FontFamilyFont_font = 0x0005;
        public static final int FontFamilyFont_fontStyle = 0x0006;
        public static final int FontFamilyFont_fontVariationSettings = 0x0007;
        public static final int FontFamilyFont_fontWeight = 0x0008;
        public static final int FontFamilyFont_ttcIndex = 0x0009;
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                R.attr.font,
                R.attr.fontStyle,
                0x7f030126,
                R.attr.fontWeight,
                0x7f03046e
        };
    }
}

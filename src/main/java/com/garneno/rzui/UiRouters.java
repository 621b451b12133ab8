/*
 * Route path strings for the style library's screens, one constant per demo activity; as interface
 * fields they are implicitly public static final, so they are read without an instance. Every path
 * has three segments: the shared rzui group, a feature folder and an activity name.
 */
package com.garneno.rzui;

/**
 * 样式库路由跳转地址
 */
public interface UiRouters {
    /**
     * UI_MAIN and UI_PREVIEW_MAIN share the main folder and differ only in the final activity
     * segment.
     */
    String UI_MAIN = "/rzui/main/UiDemoActivity";
    String UI_PREVIEW_MAIN = "/rzui/main/PreviewMainActivity";

    String UI_SVG = "/rzui/svg/SvgActivity";

    String UI_BADGE = "/rzui/badge/BadgeTestActivity";

    String UI_BANNER = "/rzui/banner/BannerTestActivity";

    String UI_BASIC_DIALOG = "/rzui/basic/BasicDialogActivity";

    String UI_BOTTOM_DIALOG = "/rzui/bottomdialog/BottomDialogActivity";

    String UI_BUTTON = "/rzui/button/ButtonTestActivity";

    /**
     * UI_CHECK_BOX and UI_RADIO_BUTTON both sit under the checkcomponent folder.
     */
    String UI_CHECK_BOX = "/rzui/checkcomponent/CheckBoxTestActivity";

    String UI_DATE_PICKER = "/rzui/picker/DatePickerActivity";

    String UI_DROP_DOWN_MENU = "/rzui/dropdownmenu/DropDownMenuTestActivity";

    String UI_EMPTYVIEW = "/rzui/empty/EmptyViewTestActivity";

    String UI_INDEXBAR = "/rzui/indexbar/IndexBarTestActivity";

    String UI_NOTICE_BAR = "/rzui/noticebar/NoticeBarActivity";

    String UI_OVERLAY = "/rzui/overlay/OverlayTestActivity";

    String UI_POPUP_WINDOW = "/rzui/popupwindow/PopupWindowActivity";

    String UI_RADIO_BUTTON = "/rzui/checkcomponent/RadioButtonTestActivity";

    String UI_SEARCH_BAR = "/rzui/searchbar/SearchBarTestActivity";

    String UI_SWIPE = "/rzui/swipe/SwipeActivity";

    String UI_SWITCH = "/rzui/switch/SwitchTestActivity";

    String UI_TAB = "/rzui/tab/TabDemoActivity";

    String UI_TAB_BAR = "/rzui/tabbar/TabBarTestActivity";

    String UI_TOOL_BAR = "/rzui/toolbar/ToolBarDemoActivity";

    String UI_UPLOAD_IMAGE = "/rzui/uploadimage/UploadImageActivity";

    String UI_WATERFALL_FLOW = "/rzui/waterfallflow/WaterfallFlowActivity";
}

/*
 * Converts between layout resource ids, root view tag strings and binding objects for views that
 * are already inflated. getLayoutId turns a tag into a layout id by switching on the tag's hash
 * and then confirming the exact text with equals. getDataBinder turns a layout id and a view into
 * a binding by calling the static bind method of the class paired with that id.
 * convertBrIdToString turns a small integer into a name from a one-entry table. The first two
 * chain naturally: the id from getLayoutId is the input getDataBinder expects, and an id with no
 * case there gives null. The class has no instance fields, the lookups need no call order, and the
 * only data outside the method bodies is the static name table in the nested holder class.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only classes in android.databinding can reach it. Every answer depends only
 * on the arguments and on constants written into the method bodies or the nested table, so any
 * instance gives the same results as any other.
 */
class DataBinderMapper  {
    /**
     * A compile-time constant with the value 21. Because it is static final and set from a
     * literal, any class in this package that reads it gets 21 fixed into its own code rather than
     * reading the field at run time.
     */
    final static int TARGET_MIN_SDK = 21;
    /**
     * Takes no arguments and sets nothing, since there are no instance fields to initialise; the
     * default state is the only state a mapper ever has.
     */
    public DataBinderMapper() {
    }
    /**
     * Builds the binding for one root view whose layout id is already known, for example an id
     * found through getLayoutId. The view and the component are handed straight to the static bind
     * method of the class paired with the id, so any check that the view really has that layout's
     * structure happens inside bind, not here. The declared return type is ViewDataBinding, so
     * code that needs layout-specific fields must cast to the class named in the matching case.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is a layout resource constant. Java accepts them in a switch only
        // because they are constant expressions, and a repeated value would be rejected as a
        // duplicate label, so each id here leads to exactly one binding class. Every case returns,
        // so control never falls through from one layout to the next.
        switch(layoutId) {
                case com.renvirix.teacher.R.layout.activity_analyse_detail:
                    return com.renvirix.teacher.databinding.ActivityAnalyseDetailBinding.bind(view, bindingComponent);
                // A layout with a _new suffix is a separate resource with its own id and its own
                // binding class. Matching the layout above does not cover it, which is why each
                // such pair in this switch has two cases.
                case com.renvirix.teacher.R.layout.activity_analyse_detail_new:
                    return com.renvirix.teacher.databinding.ActivityAnalyseDetailNewBinding.bind(view, bindingComponent);
                // Cases are sorted by resource name, but order has no effect on which case runs,
                // so a new layout can go anywhere as long as its id and its binding class are
                // paired correctly.
                case com.renvirix.teacher.R.layout.activity_base:
                    return com.renvirix.teacher.databinding.ActivityBaseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_chat_room:
                    return com.renvirix.teacher.databinding.ActivityChatRoomBinding.bind(view, bindingComponent);
                // activity_chat_room and activity_chatdetail are distinct resources. As in every
                // case here, the class name keeps the word breaks of its resource name,
                // ActivityChatRoomBinding versus ActivityChatdetailBinding, so a new case must
                // follow its resource name exactly.
                case com.renvirix.teacher.R.layout.activity_chatdetail:
                    return com.renvirix.teacher.databinding.ActivityChatdetailBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_class_test:
                    return com.renvirix.teacher.databinding.ActivityClassTestBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_class_test_analyse:
                    return com.renvirix.teacher.databinding.ActivityClassTestAnalyseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_flash:
                    return com.renvirix.teacher.databinding.ActivityFlashBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_full_screen_image:
                    return com.renvirix.teacher.databinding.ActivityFullScreenImageBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_group_members:
                    return com.renvirix.teacher.databinding.ActivityGroupMembersBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_home_work_correct:
                    return com.renvirix.teacher.databinding.ActivityHomeWorkCorrectBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_homework_mark:
                    return com.renvirix.teacher.databinding.ActivityHomeworkMarkBinding.bind(view, bindingComponent);
                // Example: for the id R.layout.activity_login this case returns
                // ActivityLoginBinding.bind(view, bindingComponent). The component is passed on
                // unchanged; whether a null component is accepted is decided by bind, not by this
                // switch.
                case com.renvirix.teacher.R.layout.activity_login:
                    return com.renvirix.teacher.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_modify_fast_remark:
                    return com.renvirix.teacher.databinding.ActivityModifyFastRemarkBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_record_student_score:
                    return com.renvirix.teacher.databinding.ActivityRecordStudentScoreBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_scan:
                    return com.renvirix.teacher.databinding.ActivityScanBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_sign_in:
                    return com.renvirix.teacher.databinding.ActivitySignInBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_test:
                    return com.renvirix.teacher.databinding.ActivityTestBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_test_fragment:
                    return com.renvirix.teacher.databinding.ActivityTestFragmentBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_upime:
                    return com.renvirix.teacher.databinding.ActivityUpimeBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.activity_user_agreement_content:
                    return com.renvirix.teacher.databinding.ActivityUserAgreementContentBinding.bind(view, bindingComponent);
                // Popup, dialog and list item layouts take the same path as activities: the caller
                // supplies the inflated root view and receives the binding, whatever kind of
                // window or container hosts it.
                case com.renvirix.teacher.R.layout.custom_drawer_popup:
                    return com.renvirix.teacher.databinding.CustomDrawerPopupBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.dialog_custom_label:
                    return com.renvirix.teacher.databinding.DialogCustomLabelBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.dialog_edit_remark:
                    return com.renvirix.teacher.databinding.DialogEditRemarkBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fgm_systemmsg:
                    return com.renvirix.teacher.databinding.FgmSystemmsgBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_base:
                    return com.renvirix.teacher.databinding.FragmentBaseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_class_manager:
                    return com.renvirix.teacher.databinding.FragmentClassManagerBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_class_test:
                    return com.renvirix.teacher.databinding.FragmentClassTestBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_class_test_data_analyse:
                    return com.renvirix.teacher.databinding.FragmentClassTestDataAnalyseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_home:
                    return com.renvirix.teacher.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_message:
                    return com.renvirix.teacher.databinding.FragmentMessageBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_message_class:
                    return com.renvirix.teacher.databinding.FragmentMessageClassBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_message_class_new:
                    return com.renvirix.teacher.databinding.FragmentMessageClassNewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_mine:
                    return com.renvirix.teacher.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.fragment_modify_home_work:
                    return com.renvirix.teacher.databinding.FragmentModifyHomeWorkBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.grid_item_member:
                    return com.renvirix.teacher.databinding.GridItemMemberBinding.bind(view, bindingComponent);
                // grid_item_member and gride_item_face are two different resource names; each case
                // label and class name matches its own resource as spelled, as
                // GrideItemFaceBinding does here.
                case com.renvirix.teacher.R.layout.gride_item_face:
                    return com.renvirix.teacher.databinding.GrideItemFaceBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.home_activity:
                    return com.renvirix.teacher.databinding.HomeActivityBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.image_edit_clip_layout:
                    return com.renvirix.teacher.databinding.ImageEditClipLayoutBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_base:
                    return com.renvirix.teacher.databinding.LayoutBaseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_class_manager_order_by:
                    return com.renvirix.teacher.databinding.LayoutClassManagerOrderByBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_correct_home_work:
                    return com.renvirix.teacher.databinding.LayoutCorrectHomeWorkBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_drag_view:
                    return com.renvirix.teacher.databinding.LayoutDragViewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_full_screen_pic:
                    return com.renvirix.teacher.databinding.LayoutFullScreenPicBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_handle_pic:
                    return com.renvirix.teacher.databinding.LayoutHandlePicBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_home_work_view:
                    return com.renvirix.teacher.databinding.LayoutHomeWorkViewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_homework_pic:
                    return com.renvirix.teacher.databinding.LayoutHomeworkPicBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_modify_home_work:
                    return com.renvirix.teacher.databinding.LayoutModifyHomeWorkBinding.bind(view, bindingComponent);
                // layout_title, layout_title_for_chat and layout_title_new each have their own id
                // and binding class; one layout sharing a name prefix with another gives it no
                // shared case.
                case com.renvirix.teacher.R.layout.layout_title:
                    return com.renvirix.teacher.databinding.LayoutTitleBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_title_for_chat:
                    return com.renvirix.teacher.databinding.LayoutTitleForChatBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.layout_title_new:
                    return com.renvirix.teacher.databinding.LayoutTitleNewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.notification_message:
                    return com.renvirix.teacher.databinding.NotificationMessageBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.pop_custom_key_board:
                    return com.renvirix.teacher.databinding.PopCustomKeyBoardBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.pop_full_screen_image:
                    return com.renvirix.teacher.databinding.PopFullScreenImageBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.pop_lesson_for_sign_in:
                    return com.renvirix.teacher.databinding.PopLessonForSignInBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.pop_up_item_delet:
                    return com.renvirix.teacher.databinding.PopUpItemDeletBinding.bind(view, bindingComponent);
                // recycle_item_ and recycler_item_ are different prefixes taken as they stand from
                // the resource names, and each case pairs with the class built from its own full
                // name.
                case com.renvirix.teacher.R.layout.recycle_item_lesson_student_content_type:
                    return com.renvirix.teacher.databinding.RecycleItemLessonStudentContentTypeBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycle_item_lesson_student_head_type:
                    return com.renvirix.teacher.databinding.RecycleItemLessonStudentHeadTypeBinding.bind(view, bindingComponent);
                // The message board cells come as four separate layouts, me and other each with a
                // _new variant, and each returns its own binding class, so updating one of them
                // here leaves the other three untouched.
                case com.renvirix.teacher.R.layout.recycler_cell_message_board_me:
                    return com.renvirix.teacher.databinding.RecyclerCellMessageBoardMeBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_cell_message_board_me_new:
                    return com.renvirix.teacher.databinding.RecyclerCellMessageBoardMeNewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_cell_message_board_other:
                    return com.renvirix.teacher.databinding.RecyclerCellMessageBoardOtherBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_cell_message_board_other_new:
                    return com.renvirix.teacher.databinding.RecyclerCellMessageBoardOtherNewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_cell_upload_pic:
                    return com.renvirix.teacher.databinding.RecyclerCellUploadPicBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_cell_upload_pic_score:
                    return com.renvirix.teacher.databinding.RecyclerCellUploadPicScoreBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_cell_sigle_image:
                    return com.renvirix.teacher.databinding.RecyclerItemCellSigleImageBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_cell_topic_for_analyse:
                    return com.renvirix.teacher.databinding.RecyclerItemCellTopicForAnalyseBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_class_list:
                    return com.renvirix.teacher.databinding.RecyclerItemClassListBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_class_manager:
                    return com.renvirix.teacher.databinding.RecyclerItemClassManagerBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_class_manager_new:
                    return com.renvirix.teacher.databinding.RecyclerItemClassManagerNewBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_class_room:
                    return com.renvirix.teacher.databinding.RecyclerItemClassRoomBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_decoration:
                    return com.renvirix.teacher.databinding.RecyclerItemDecorationBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_face_board:
                    return com.renvirix.teacher.databinding.RecyclerItemFaceBoardBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_filter:
                    return com.renvirix.teacher.databinding.RecyclerItemFilterBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_label:
                    return com.renvirix.teacher.databinding.RecyclerItemLabelBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_label_add:
                    return com.renvirix.teacher.databinding.RecyclerItemLabelAddBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_lesson_number:
                    return com.renvirix.teacher.databinding.RecyclerItemLessonNumberBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_name_cell:
                    return com.renvirix.teacher.databinding.RecyclerItemNameCellBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_recording_score:
                    return com.renvirix.teacher.databinding.RecyclerItemRecordingScoreBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_remark_content:
                    return com.renvirix.teacher.databinding.RecyclerItemRemarkContentBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_score:
                    return com.renvirix.teacher.databinding.RecyclerItemScoreBinding.bind(view, bindingComponent);
                case com.renvirix.teacher.R.layout.recycler_item_score_rank_cell:
                    return com.renvirix.teacher.databinding.RecyclerItemScoreRankCellBinding.bind(view, bindingComponent);
                // Last case. Any layout id not listed above, including ids of layouts that have no
                // binding class, leaves the switch and reaches the null return below.
                case com.renvirix.teacher.R.layout.recycler_item_staicky_head:
                    return com.renvirix.teacher.databinding.RecyclerItemStaickyHeadBinding.bind(view, bindingComponent);
            }
            // Reached for every id without a case. Returning null rather than throwing means
            // callers must check the result before using it.
            return null;
    }
    /**
     * Overload for a root made of several views. No layout is mapped in it, so for any array,
     * including null or empty, and any layout id it returns null without reading its arguments.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    // Maps a root view tag such as "layout/<name>_0" to its layout id, or 0 if unknown.
    int getLayoutId(String tag) {
        // Checked before hashing because calling hashCode on a null tag would throw
        // NullPointerException. A view with no tag is therefore reported as 0, the same answer an
        // unrecognised tag gets at the end.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java platform from the characters alone, so the same
        // tag gives the same int on every run and device, which is what lets the case labels below
        // be fixed numbers. Hashing once and switching on the int avoids comparing the tag with
        // every known name in turn.
        final int code = tag.hashCode();
        // The hash only narrows the search. Each case holds a single candidate name, and equals
        // confirms the exact text, so a different string that shares a label's hash falls to break
        // and ends at return 0. If two listed tags ever shared a hash, both would have to be
        // tested inside one case, since a repeated case label does not compile.
        switch(code) {
            case -2111823664: {
                // equals compares the whole string and is case-sensitive. Every string tested in
                // this method starts with "layout/" and ends with "_0", so
                // "layout/pop_up_item_delet_1" or "pop_up_item_delet_0" matches none of them and
                // the method returns 0.
                if(tag.equals("layout/pop_up_item_delet_0")) {
                    return com.renvirix.teacher.R.layout.pop_up_item_delet;
                }
                // break leaves the switch instead of falling into the next case, so a hash match
                // with the wrong text goes straight to the final return 0 rather than being tested
                // against an unrelated name.
                break;
            }
            case -2105261757: {
                if(tag.equals("layout/grid_item_member_0")) {
                    return com.renvirix.teacher.R.layout.grid_item_member;
                }
                break;
            }
            // Cases are listed in ascending order of their hash labels, not by layout name. Order
            // has no effect on the result, so a new tag can be placed anywhere provided its label
            // is the hash of that exact string.
            case -2088959704: {
                if(tag.equals("layout/activity_chat_room_0")) {
                    return com.renvirix.teacher.R.layout.activity_chat_room;
                }
                break;
            }
            case -2066139807: {
                if(tag.equals("layout/recycle_item_lesson_student_content_type_0")) {
                    return com.renvirix.teacher.R.layout.recycle_item_lesson_student_content_type;
                }
                break;
            }
            case -2048840604: {
                if(tag.equals("layout/recycler_item_recording_score_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_recording_score;
                }
                break;
            }
            case -2047842563: {
                if(tag.equals("layout/layout_correct_home_work_0")) {
                    return com.renvirix.teacher.R.layout.layout_correct_home_work;
                }
                break;
            }
            case -1920901606: {
                // layout_title_new and layout_title_for_chat have their own cases. The shorter
                // "layout/layout_title_0" tag never matches them, because equals checks the full
                // text rather than a prefix.
                if(tag.equals("layout/layout_title_new_0")) {
                    return com.renvirix.teacher.R.layout.layout_title_new;
                }
                break;
            }
            case -1857202905: {
                if(tag.equals("layout/recycler_item_class_list_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_class_list;
                }
                break;
            }
            case -1851378003: {
                if(tag.equals("layout/activity_sign_in_0")) {
                    return com.renvirix.teacher.R.layout.activity_sign_in;
                }
                break;
            }
            case -1846892912: {
                if(tag.equals("layout/recycler_item_lesson_number_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_lesson_number;
                }
                break;
            }
            case -1792297754: {
                if(tag.equals("layout/recycler_item_face_board_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_face_board;
                }
                break;
            }
            case -1749682890: {
                if(tag.equals("layout/recycler_item_label_add_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_label_add;
                }
                break;
            }
            case -1746938515: {
                if(tag.equals("layout/fragment_class_manager_0")) {
                    return com.renvirix.teacher.R.layout.fragment_class_manager;
                }
                break;
            }
            case -1680012764: {
                if(tag.equals("layout/recycler_item_class_room_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_class_room;
                }
                break;
            }
            case -1652767079: {
                if(tag.equals("layout/activity_analyse_detail_0")) {
                    return com.renvirix.teacher.R.layout.activity_analyse_detail;
                }
                break;
            }
            case -1569786878: {
                if(tag.equals("layout/activity_homework_mark_0")) {
                    return com.renvirix.teacher.R.layout.activity_homework_mark;
                }
                break;
            }
            case -1358423370: {
                if(tag.equals("layout/activity_flash_0")) {
                    return com.renvirix.teacher.R.layout.activity_flash;
                }
                break;
            }
            case -1300519380: {
                if(tag.equals("layout/fragment_base_0")) {
                    return com.renvirix.teacher.R.layout.fragment_base;
                }
                break;
            }
            // This label and the one before it are close in value but still distinct, so each
            // holds one name. It is the equals test that separates dialog_edit_remark from
            // fragment_base.
            case -1300470572: {
                if(tag.equals("layout/dialog_edit_remark_0")) {
                    return com.renvirix.teacher.R.layout.dialog_edit_remark;
                }
                break;
            }
            case -1226527759: {
                if(tag.equals("layout/layout_drag_view_0")) {
                    return com.renvirix.teacher.R.layout.layout_drag_view;
                }
                break;
            }
            case -1222104695: {
                if(tag.equals("layout/dialog_custom_label_0")) {
                    return com.renvirix.teacher.R.layout.dialog_custom_label;
                }
                break;
            }
            case -1211226805: {
                if(tag.equals("layout/fgm_systemmsg_0")) {
                    return com.renvirix.teacher.R.layout.fgm_systemmsg;
                }
                break;
            }
            case -1187224386: {
                if(tag.equals("layout/activity_full_screen_image_0")) {
                    return com.renvirix.teacher.R.layout.activity_full_screen_image;
                }
                break;
            }
            case -1176001345: {
                if(tag.equals("layout/recycler_cell_upload_pic_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_upload_pic;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return com.renvirix.teacher.R.layout.fragment_home;
                }
                break;
            }
            case -1105913030: {
                if(tag.equals("layout/recycle_item_lesson_student_head_type_0")) {
                    return com.renvirix.teacher.R.layout.recycle_item_lesson_student_head_type;
                }
                break;
            }
            case -1101887109: {
                if(tag.equals("layout/home_activity_0")) {
                    return com.renvirix.teacher.R.layout.home_activity;
                }
                break;
            }
            case -1092708748: {
                if(tag.equals("layout/layout_handle_pic_0")) {
                    return com.renvirix.teacher.R.layout.layout_handle_pic;
                }
                break;
            }
            case -1036570852: {
                if(tag.equals("layout/recycler_item_remark_content_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_remark_content;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.renvirix.teacher.R.layout.fragment_mine;
                }
                break;
            }
            case -934490414: {
                if(tag.equals("layout/layout_base_0")) {
                    return com.renvirix.teacher.R.layout.layout_base;
                }
                break;
            }
            case -856630762: {
                if(tag.equals("layout/layout_title_for_chat_0")) {
                    return com.renvirix.teacher.R.layout.layout_title_for_chat;
                }
                break;
            }
            case -809046900: {
                if(tag.equals("layout/activity_upime_0")) {
                    return com.renvirix.teacher.R.layout.activity_upime;
                }
                break;
            }
            case -703662393: {
                if(tag.equals("layout/fragment_modify_home_work_0")) {
                    return com.renvirix.teacher.R.layout.fragment_modify_home_work;
                }
                break;
            }
            case -606587780: {
                if(tag.equals("layout/recycler_cell_message_board_me_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_message_board_me;
                }
                break;
            }
            case -598059411: {
                if(tag.equals("layout/layout_modify_home_work_0")) {
                    return com.renvirix.teacher.R.layout.layout_modify_home_work;
                }
                break;
            }
            case -593233879: {
                if(tag.equals("layout/notification_message_0")) {
                    return com.renvirix.teacher.R.layout.notification_message;
                }
                break;
            }
            case -470746507: {
                if(tag.equals("layout/activity_class_test_0")) {
                    return com.renvirix.teacher.R.layout.activity_class_test;
                }
                break;
            }
            case -303715566: {
                if(tag.equals("layout/recycler_cell_upload_pic_score_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_upload_pic_score;
                }
                break;
            }
            case -268420318: {
                if(tag.equals("layout/layout_class_manager_order_by_0")) {
                    return com.renvirix.teacher.R.layout.layout_class_manager_order_by;
                }
                break;
            }
            case -237232145: {
                // Example path: a root tagged "layout/activity_login_0" reaches this test, equals
                // passes and R.layout.activity_login is returned. Passing that id and the same
                // view to getDataBinder then yields ActivityLoginBinding.bind(view,
                // bindingComponent).
                if(tag.equals("layout/activity_login_0")) {
                    return com.renvirix.teacher.R.layout.activity_login;
                }
                break;
            }
            case -77548168: {
                if(tag.equals("layout/custom_drawer_popup_0")) {
                    return com.renvirix.teacher.R.layout.custom_drawer_popup;
                }
                break;
            }
            case -60492750: {
                if(tag.equals("layout/recycler_item_cell_topic_for_analyse_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_cell_topic_for_analyse;
                }
                break;
            }
            case -5224620: {
                if(tag.equals("layout/recycler_item_label_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_label;
                }
                break;
            }
            case 10986172: {
                if(tag.equals("layout/layout_homework_pic_0")) {
                    return com.renvirix.teacher.R.layout.layout_homework_pic;
                }
                break;
            }
            case 80386809: {
                if(tag.equals("layout/recycler_item_staicky_head_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_staicky_head;
                }
                break;
            }
            case 109121677: {
                if(tag.equals("layout/activity_base_0")) {
                    return com.renvirix.teacher.R.layout.activity_base;
                }
                break;
            }
            case 110507828: {
                if(tag.equals("layout/layout_home_work_view_0")) {
                    return com.renvirix.teacher.R.layout.layout_home_work_view;
                }
                break;
            }
            case 120937849: {
                if(tag.equals("layout/layout_title_0")) {
                    return com.renvirix.teacher.R.layout.layout_title;
                }
                break;
            }
            case 132553940: {
                if(tag.equals("layout/fragment_class_test_0")) {
                    return com.renvirix.teacher.R.layout.fragment_class_test;
                }
                break;
            }
            case 280800235: {
                if(tag.equals("layout/recycler_item_cell_sigle_image_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_cell_sigle_image;
                }
                break;
            }
            case 285308078: {
                if(tag.equals("layout/recycler_cell_message_board_other_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_message_board_other;
                }
                break;
            }
            case 386595741: {
                // The _new message board tags are matched separately from their shorter forms. A
                // tag for the older cell never returns this id, because the strings differ even
                // where the hashes would happen to agree.
                if(tag.equals("layout/recycler_cell_message_board_me_new_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_message_board_me_new;
                }
                break;
            }
            case 408212175: {
                if(tag.equals("layout/recycler_cell_message_board_other_new_0")) {
                    return com.renvirix.teacher.R.layout.recycler_cell_message_board_other_new;
                }
                break;
            }
            case 445776619: {
                if(tag.equals("layout/fragment_class_test_data_analyse_0")) {
                    return com.renvirix.teacher.R.layout.fragment_class_test_data_analyse;
                }
                break;
            }
            case 488632803: {
                if(tag.equals("layout/activity_test_fragment_0")) {
                    return com.renvirix.teacher.R.layout.activity_test_fragment;
                }
                break;
            }
            case 589470918: {
                if(tag.equals("layout/recycler_item_class_manager_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_class_manager;
                }
                break;
            }
            case 597136697: {
                if(tag.equals("layout/activity_scan_0")) {
                    return com.renvirix.teacher.R.layout.activity_scan;
                }
                break;
            }
            case 628154894: {
                if(tag.equals("layout/activity_test_0")) {
                    return com.renvirix.teacher.R.layout.activity_test;
                }
                break;
            }
            case 653379158: {
                if(tag.equals("layout/pop_full_screen_image_0")) {
                    return com.renvirix.teacher.R.layout.pop_full_screen_image;
                }
                break;
            }
            case 768566290: {
                if(tag.equals("layout/recycler_item_decoration_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_decoration;
                }
                break;
            }
            case 930851399: {
                if(tag.equals("layout/fragment_message_class_0")) {
                    return com.renvirix.teacher.R.layout.fragment_message_class;
                }
                break;
            }
            case 1058044922: {
                if(tag.equals("layout/activity_modify_fast_remark_0")) {
                    return com.renvirix.teacher.R.layout.activity_modify_fast_remark;
                }
                break;
            }
            case 1076127066: {
                if(tag.equals("layout/recycler_item_filter_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_filter;
                }
                break;
            }
            case 1223192478: {
                if(tag.equals("layout/image_edit_clip_layout_0")) {
                    return com.renvirix.teacher.R.layout.image_edit_clip_layout;
                }
                break;
            }
            case 1247451336: {
                if(tag.equals("layout/recycler_item_score_rank_cell_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_score_rank_cell;
                }
                break;
            }
            case 1268341029: {
                if(tag.equals("layout/activity_chatdetail_0")) {
                    return com.renvirix.teacher.R.layout.activity_chatdetail;
                }
                break;
            }
            case 1269102748: {
                if(tag.equals("layout/pop_custom_key_board_0")) {
                    return com.renvirix.teacher.R.layout.pop_custom_key_board;
                }
                break;
            }
            case 1432880396: {
                if(tag.equals("layout/activity_user_agreement_content_0")) {
                    return com.renvirix.teacher.R.layout.activity_user_agreement_content;
                }
                break;
            }
            case 1505665486: {
                if(tag.equals("layout/fragment_message_0")) {
                    return com.renvirix.teacher.R.layout.fragment_message;
                }
                break;
            }
            case 1507785897: {
                if(tag.equals("layout/activity_class_test_analyse_0")) {
                    return com.renvirix.teacher.R.layout.activity_class_test_analyse;
                }
                break;
            }
            case 1544209634: {
                if(tag.equals("layout/activity_home_work_correct_0")) {
                    return com.renvirix.teacher.R.layout.activity_home_work_correct;
                }
                break;
            }
            case 1634952053: {
                if(tag.equals("layout/gride_item_face_0")) {
                    return com.renvirix.teacher.R.layout.gride_item_face;
                }
                break;
            }
            case 1695556636: {
                if(tag.equals("layout/activity_record_student_score_0")) {
                    return com.renvirix.teacher.R.layout.activity_record_student_score;
                }
                break;
            }
            case 1696109544: {
                // fragment_message_class and fragment_message_class_new are separate tags with
                // separate labels, mirroring the two separate cases for their ids in
                // getDataBinder.
                if(tag.equals("layout/fragment_message_class_new_0")) {
                    return com.renvirix.teacher.R.layout.fragment_message_class_new;
                }
                break;
            }
            case 1727278823: {
                if(tag.equals("layout/recycler_item_class_manager_new_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_class_manager_new;
                }
                break;
            }
            case 1811752520: {
                if(tag.equals("layout/layout_full_screen_pic_0")) {
                    return com.renvirix.teacher.R.layout.layout_full_screen_pic;
                }
                break;
            }
            case 1826784991: {
                if(tag.equals("layout/activity_group_members_0")) {
                    return com.renvirix.teacher.R.layout.activity_group_members;
                }
                break;
            }
            case 1907308346: {
                if(tag.equals("layout/activity_analyse_detail_new_0")) {
                    return com.renvirix.teacher.R.layout.activity_analyse_detail_new;
                }
                break;
            }
            case 1981978482: {
                if(tag.equals("layout/recycler_item_score_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_score;
                }
                break;
            }
            case 2010029814: {
                if(tag.equals("layout/recycler_item_name_cell_0")) {
                    return com.renvirix.teacher.R.layout.recycler_item_name_cell;
                }
                break;
            }
            case 2067466894: {
                if(tag.equals("layout/pop_lesson_for_sign_in_0")) {
                    return com.renvirix.teacher.R.layout.pop_lesson_for_sign_in;
                }
                break;
            }
        }
        // Reached when no label equals the hash, or when a label's equals test fails and breaks
        // out. Unknown tags, malformed tags and, through the early check, a null tag all give 0,
        // so callers cannot tell these cases apart.
        return 0;
    }
    /**
     * Looks up a property name by using the numeric id directly as an index into the nested key
     * table; any id outside the table gives null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked, so a negative id, or one equal to or past the table length,
        // returns null instead of throwing ArrayIndexOutOfBoundsException. With the single-entry
        // table below, 0 gives "_all", while -1 and 1 both give null.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Hands back the table's own entry; String is immutable, so the caller cannot change
            // the table through the returned value.
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    /**
     * A nested static holder. The Java runtime initialises it, and so builds sKeys, the first time
     * its static field is read, as in convertBrIdToString, rather than when DataBinderMapper
     * itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name for property id i. The table has one entry, so 0 is the only id
         * that maps to a name; any new names must be appended in id order, because the lookup uses
         * the id as the array index.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}

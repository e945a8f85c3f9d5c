/*
 * Answers the data binding runtime's lookups: which binding class wraps an inflated root view,
 * which layout id a root tag names, and which name a BR id has. Two static tables filled once at
 * class load drive the first two lookups. BINDINGS goes from layout id to the expected tag and
 * class name, and LAYOUT_IDS goes from tag back to layout id. getDataBinder checks the view's tag
 * before it builds the binding by reflection; convertBrIdToString knows no ids.
 */
package pt.edp.redy;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import pt.edp.edpc.redy.R;

/**
 * Maps each bound layout, checked by its root tag "layout/&lt;name&gt;_0", to its binding class in
 * pt.edp.redy.databinding. The classes are loaded by name, so a layout whose binding is not built
 * yet fails only when it is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id. Each value is a two-element array: [0] is the tag the inflated root
     * view must carry, and [1] is the simple class name appended to pt.edp.redy.databinding. A
     * SparseArray avoids boxing the int keys. A layout absent from it makes getDataBinder return
     * null rather than throw.
     */
    private static final SparseArray<String[]> BINDINGS = new SparseArray<>();
    /**
     * Reverse index for getLayoutId, from the tag string to the same R.layout id. It is filled in
     * the same static block with the tags used at [0] in BINDINGS. A layout added to one table but
     * not the other is found by one lookup and missed by the other.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    static {
        // Worked path: getDataBinder(component, view, R.layout.activity_ac_device_detail) finds
        // this array and requires view.getTag() to equal "layout/activity_ac_device_detail_0". It
        // then loads pt.edp.redy.databinding.DeviceControlBindingImpl and calls its public
        // (DataBindingComponent, View) constructor. The class name does not repeat the layout
        // name, so renaming either side means editing this string.
        BINDINGS.put(R.layout.activity_ac_device_detail, new String[]{"layout/activity_ac_device_detail_0", "DeviceControlBindingImpl"});
        // HousesBinding has no Impl suffix, yet it is instantiated directly. It must therefore be
        // a concrete class with a public (DataBindingComponent, View) constructor. If it is
        // abstract, newInstance throws InstantiationException, which getDataBinder rethrows as
        // RuntimeException.
        BINDINGS.put(R.layout.activity_account_new, new String[]{"layout/activity_account_new_0", "HousesBinding"});
        BINDINGS.put(R.layout.activity_achievements, new String[]{"layout/activity_achievements_0", "ActivityAchievementsBinding"});
        BINDINGS.put(R.layout.activity_address, new String[]{"layout/activity_address_0", "ActivityAddressBinding"});
        BINDINGS.put(R.layout.activity_alerts, new String[]{"layout/activity_alerts_0", "ActivityAlertsInfoBinding"});
        BINDINGS.put(R.layout.activity_alerts_menu, new String[]{"layout/activity_alerts_menu_0", "AlertsMenuButtonsBinding"});
        BINDINGS.put(R.layout.activity_base_detail_programming, new String[]{"layout/activity_base_detail_programming_0", "ProgrammingDetailBinding"});
        BINDINGS.put(R.layout.activity_base_edit_programing, new String[]{"layout/activity_base_edit_programing_0", "EditProgramingBinding"});
        BINDINGS.put(R.layout.activity_base_programming, new String[]{"layout/activity_base_programming_0", "ActivityBaseProgrammingBindingImpl"});
        BINDINGS.put(R.layout.activity_change_password, new String[]{"layout/activity_change_password_0", "ActivityChangePasswordBindingImpl"});
        BINDINGS.put(R.layout.activity_confirm_account, new String[]{"layout/activity_confirm_account_0", "ActivityConfirmAccountBindingImpl"});
        BINDINGS.put(R.layout.activity_device_list_menu, new String[]{"layout/activity_device_list_menu_0", "ActivityDeviceListMenuBinding"});
        BINDINGS.put(R.layout.activity_economic_programming, new String[]{"layout/activity_economic_programming_0", "EconomicProgrammingBindingImpl"});
        BINDINGS.put(R.layout.activity_edit_ac_programing, new String[]{"layout/activity_edit_ac_programing_0", "ActivityEditAcProgramingBinding"});
        // activity_help is bound by HelpActivityBinding, not ActivityHelpBinding. Lookups go only
        // through this string, so it must match the class name exactly, case included.
        BINDINGS.put(R.layout.activity_help, new String[]{"layout/activity_help_0", "HelpActivityBinding"});
        BINDINGS.put(R.layout.activity_home, new String[]{"layout/activity_home_0", "HomeActivityBindingImpl"});
        BINDINGS.put(R.layout.activity_how_to_use_header_group, new String[]{"layout/activity_how_to_use_header_group_0", "HowToUseHeaderGroupBindingImpl"});
        BINDINGS.put(R.layout.activity_how_to_use_redy, new String[]{"layout/activity_how_to_use_redy_0", "ActivityHowToUseRedyBinding"});
        BINDINGS.put(R.layout.activity_mailbox, new String[]{"layout/activity_mailbox_0", "ActivityMailboxBindingImpl"});
        BINDINGS.put(R.layout.activity_manage_alert, new String[]{"layout/activity_manage_alert_0", "ActivityManageAlertBindingImpl"});
        BINDINGS.put(R.layout.activity_manage_user, new String[]{"layout/activity_manage_user_0", "ActivityManageUserBindingImpl"});
        // activity_message_detail_new is bound by MessageDetailBinding, which drops both the
        // activity prefix and the new suffix of the layout name.
        BINDINGS.put(R.layout.activity_message_detail_new, new String[]{"layout/activity_message_detail_new_0", "MessageDetailBinding"});
        BINDINGS.put(R.layout.activity_my_profile, new String[]{"layout/activity_my_profile_0", "MyProfileBindingImpl"});
        BINDINGS.put(R.layout.activity_neighbours, new String[]{"layout/activity_neighbours_0", "ActivityNeighboursBinding"});
        // activity_new_programming loads NewProgrammingTabsBinding. The Tabs part appears only in
        // this string, not in the layout name or its tag.
        BINDINGS.put(R.layout.activity_new_programming, new String[]{"layout/activity_new_programming_0", "NewProgrammingTabsBinding"});
        BINDINGS.put(R.layout.activity_new_routine, new String[]{"layout/activity_new_routine_0", "ActivityNewRoutineBindingImpl"});
        BINDINGS.put(R.layout.activity_power_control, new String[]{"layout/activity_power_control_0", "ActivityPowerControlBindingImpl"});
        BINDINGS.put(R.layout.activity_privacy_policies, new String[]{"layout/activity_privacy_policies_0", "ActivityPrivacyPoliciesBinding"});
        BINDINGS.put(R.layout.activity_programming, new String[]{"layout/activity_programming_0", "ProgrammingBindingImpl"});
        BINDINGS.put(R.layout.activity_recover_password, new String[]{"layout/activity_recover_password_0", "RecoverPasswordBindingImpl"});
        BINDINGS.put(R.layout.activity_redy_video_player, new String[]{"layout/activity_redy_video_player_0", "VideoPlayerBindingImpl"});
        BINDINGS.put(R.layout.activity_routines, new String[]{"layout/activity_routines_0", "ActivityRoutinesBinding"});
        BINDINGS.put(R.layout.activity_savings, new String[]{"layout/activity_savings_0", "SavingsBindingImpl"});
        BINDINGS.put(R.layout.activity_settings, new String[]{"layout/activity_settings_0", "SettingsBindingImpl"});
        BINDINGS.put(R.layout.activity_start, new String[]{"layout/activity_start_0", "ActivityStartBindingImpl"});
        BINDINGS.put(R.layout.activity_survey_equipment, new String[]{"layout/activity_survey_equipment_0", "ActivitySurveyEquipmentBindingImpl"});
        // A layout named as an activity is bound by EquipmentListItemBinding. The tag check
        // compares only the tag, never the class name, so a mistyped class name here passes that
        // check and fails later at Class.forName.
        BINDINGS.put(R.layout.activity_survey_equipment_list, new String[]{"layout/activity_survey_equipment_list_0", "EquipmentListItemBinding"});
        BINDINGS.put(R.layout.activity_survey_house, new String[]{"layout/activity_survey_house_0", "SurveyViewBinding"});
        BINDINGS.put(R.layout.activity_tips, new String[]{"layout/activity_tips_0", "TipsLayoutBinding"});
        BINDINGS.put(R.layout.activity_tips_menu, new String[]{"layout/activity_tips_menu_0", "TipsMenuBindingImpl"});
        BINDINGS.put(R.layout.activity_user_profile, new String[]{"layout/activity_user_profile_0", "UserProfileBindingImpl"});
        BINDINGS.put(R.layout.coachmark_achievements, new String[]{"layout/coachmark_achievements_0", "CoachmarkAchievementsBindingImpl"});
        BINDINGS.put(R.layout.coachmark_characterization_list, new String[]{"layout/coachmark_characterization_list_0", "CoachmarkCharacterizationListBindingImpl"});
        BINDINGS.put(R.layout.coachmark_efficiency_tips, new String[]{"layout/coachmark_efficiency_tips_0", "CoachmarkEfficiencyTipsBindingImpl"});
        BINDINGS.put(R.layout.coachmark_neighbours, new String[]{"layout/coachmark_neighbours_0", "CoachmarkNeighboursBindingImpl"});
        BINDINGS.put(R.layout.coachmark_savings, new String[]{"layout/coachmark_savings_0", "CoachmarkSavingsBindingImpl"});
        BINDINGS.put(R.layout.coachmark_savings_by_month, new String[]{"layout/coachmark_savings_by_month_0", "CoachmarkSavingsByMonthBindingImpl"});
        BINDINGS.put(R.layout.coachmark_survey_home, new String[]{"layout/coachmark_survey_home_0", "CoachmarkSurveyHomeBindingImpl"});
        BINDINGS.put(R.layout.fragment_base_recycler_view, new String[]{"layout/fragment_base_recycler_view_0", "FragmentBaseRecyclerViewBindingImpl"});
        BINDINGS.put(R.layout.fragment_cell_controle_profile, new String[]{"layout/fragment_cell_controle_profile_0", "FragmentCellControleProfileBindingImpl"});
        BINDINGS.put(R.layout.fragment_configuration, new String[]{"layout/fragment_configuration_0", "FragmentConfigurationBindingImpl"});
        // fragment_device_list maps to RecyclerBinding, so a search for FragmentDeviceListBinding
        // will not find the class this entry loads.
        BINDINGS.put(R.layout.fragment_device_list, new String[]{"layout/fragment_device_list_0", "RecyclerBinding"});
        BINDINGS.put(R.layout.fragment_neighbours_by_item, new String[]{"layout/fragment_neighbours_by_item_0", "NeighboursByItemBindingImpl"});
        BINDINGS.put(R.layout.fragment_neighbours_by_period, new String[]{"layout/fragment_neighbours_by_period_0", "FragmentNeighboursByPeriodBinding"});
        BINDINGS.put(R.layout.fragment_neighbours_by_period_year, new String[]{"layout/fragment_neighbours_by_period_year_0", "FragmentNeighboursByPeriodYearBinding"});
        BINDINGS.put(R.layout.fragment_new_routine_modules_list, new String[]{"layout/fragment_new_routine_modules_list_0", "FragmentNewRoutineModulesListBinding"});
        BINDINGS.put(R.layout.fragment_new_routine_modules_routine, new String[]{"layout/fragment_new_routine_modules_routine_0", "FragmentNewRoutineModulesRoutineBinding"});
        BINDINGS.put(R.layout.fragment_redy_tips, new String[]{"layout/fragment_redy_tips_0", "RedyTipsBindingImpl"});
        BINDINGS.put(R.layout.fragment_savings_monthly, new String[]{"layout/fragment_savings_monthly_0", "SavingsMonthlyBindingImpl"});
        BINDINGS.put(R.layout.fragment_victories, new String[]{"layout/fragment_victories_0", "FragmentVictoriesBinding"});
        BINDINGS.put(R.layout.layout_coachmarks_my_profile, new String[]{"layout/layout_coachmarks_my_profile_0", "CoachmarksMyProfileBindingImpl"});
        BINDINGS.put(R.layout.layout_tip_details, new String[]{"layout/layout_tip_details_0", "LayoutTipDetailsBindingImpl"});
        BINDINGS.put(R.layout.list_item_victory, new String[]{"layout/list_item_victory_0", "ListItemVictoryBindingImpl"});
        BINDINGS.put(R.layout.toolbar_main, new String[]{"layout/toolbar_main_0", "ToolbarMainBindingImpl"});
        // toolbar_secondary loads ToolbarBindingImpl, while toolbar_main loads
        // ToolbarMainBindingImpl. Swapping the two names would still pass the tag check, since
        // that check never looks at [1].
        BINDINGS.put(R.layout.toolbar_secondary, new String[]{"layout/toolbar_secondary_0", "ToolbarBindingImpl"});
        BINDINGS.put(R.layout.view_filter_button, new String[]{"layout/view_filter_button_0", "FilterButtonBindingImpl"});
        // Code that receives a HouseEfficiencyBindingImpl from this mapper is holding a
        // view_filter_widget layout.
        BINDINGS.put(R.layout.view_filter_widget, new String[]{"layout/view_filter_widget_0", "HouseEfficiencyBindingImpl"});
        BINDINGS.put(R.layout.view_survey, new String[]{"layout/view_survey_0", "SurveyBindingImpl"});
        BINDINGS.put(R.layout.view_survey_equipment_input, new String[]{"layout/view_survey_equipment_input_0", "SurveyEquipmentInputBindingImpl"});
        // This equipment list item and the subitem below map to TypologyItemBindingImpl and
        // CategoryItemBindingImpl, names that do not follow their layouts.
        BINDINGS.put(R.layout.view_survey_equipment_list_item, new String[]{"layout/view_survey_equipment_list_item_0", "TypologyItemBindingImpl"});
        BINDINGS.put(R.layout.view_survey_equipment_subitem, new String[]{"layout/view_survey_equipment_subitem_0", "CategoryItemBindingImpl"});
        BINDINGS.put(R.layout.view_survey_question, new String[]{"layout/view_survey_question_0", "SurveyQuestionBindingImpl"});
        BINDINGS.put(R.layout.widget_menu, new String[]{"layout/widget_menu_0", "RedyMenuBindingImpl"});
        BINDINGS.put(R.layout.widget_redy_tip_card, new String[]{"layout/widget_redy_tip_card_0", "WidgetRedyTipCardBinding"});
        // Last BINDINGS entry. A new bound layout needs a put here and a matching put in
        // LAYOUT_IDS below, with the same tag string in both, or getLayoutId and getDataBinder
        // disagree about it.
        BINDINGS.put(R.layout.widget_settings_card, new String[]{"layout/widget_settings_card_0", "SettingsCardBindingImpl"});
        // Reverse entries start here. For example,
        // getLayoutId("layout/activity_ac_device_detail_0") returns
        // R.layout.activity_ac_device_detail, the same key whose BINDINGS array holds that tag at
        // [0].
        LAYOUT_IDS.put("layout/activity_ac_device_detail_0", R.layout.activity_ac_device_detail);
        LAYOUT_IDS.put("layout/activity_account_new_0", R.layout.activity_account_new);
        LAYOUT_IDS.put("layout/activity_achievements_0", R.layout.activity_achievements);
        LAYOUT_IDS.put("layout/activity_address_0", R.layout.activity_address);
        LAYOUT_IDS.put("layout/activity_alerts_0", R.layout.activity_alerts);
        LAYOUT_IDS.put("layout/activity_alerts_menu_0", R.layout.activity_alerts_menu);
        LAYOUT_IDS.put("layout/activity_base_detail_programming_0", R.layout.activity_base_detail_programming);
        LAYOUT_IDS.put("layout/activity_base_edit_programing_0", R.layout.activity_base_edit_programing);
        LAYOUT_IDS.put("layout/activity_base_programming_0", R.layout.activity_base_programming);
        LAYOUT_IDS.put("layout/activity_change_password_0", R.layout.activity_change_password);
        LAYOUT_IDS.put("layout/activity_confirm_account_0", R.layout.activity_confirm_account);
        LAYOUT_IDS.put("layout/activity_device_list_menu_0", R.layout.activity_device_list_menu);
        LAYOUT_IDS.put("layout/activity_economic_programming_0", R.layout.activity_economic_programming);
        LAYOUT_IDS.put("layout/activity_edit_ac_programing_0", R.layout.activity_edit_ac_programing);
        LAYOUT_IDS.put("layout/activity_help_0", R.layout.activity_help);
        LAYOUT_IDS.put("layout/activity_home_0", R.layout.activity_home);
        LAYOUT_IDS.put("layout/activity_how_to_use_header_group_0", R.layout.activity_how_to_use_header_group);
        LAYOUT_IDS.put("layout/activity_how_to_use_redy_0", R.layout.activity_how_to_use_redy);
        LAYOUT_IDS.put("layout/activity_mailbox_0", R.layout.activity_mailbox);
        LAYOUT_IDS.put("layout/activity_manage_alert_0", R.layout.activity_manage_alert);
        LAYOUT_IDS.put("layout/activity_manage_user_0", R.layout.activity_manage_user);
        LAYOUT_IDS.put("layout/activity_message_detail_new_0", R.layout.activity_message_detail_new);
        LAYOUT_IDS.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
        LAYOUT_IDS.put("layout/activity_neighbours_0", R.layout.activity_neighbours);
        LAYOUT_IDS.put("layout/activity_new_programming_0", R.layout.activity_new_programming);
        LAYOUT_IDS.put("layout/activity_new_routine_0", R.layout.activity_new_routine);
        LAYOUT_IDS.put("layout/activity_power_control_0", R.layout.activity_power_control);
        LAYOUT_IDS.put("layout/activity_privacy_policies_0", R.layout.activity_privacy_policies);
        LAYOUT_IDS.put("layout/activity_programming_0", R.layout.activity_programming);
        LAYOUT_IDS.put("layout/activity_recover_password_0", R.layout.activity_recover_password);
        LAYOUT_IDS.put("layout/activity_redy_video_player_0", R.layout.activity_redy_video_player);
        LAYOUT_IDS.put("layout/activity_routines_0", R.layout.activity_routines);
        LAYOUT_IDS.put("layout/activity_savings_0", R.layout.activity_savings);
        LAYOUT_IDS.put("layout/activity_settings_0", R.layout.activity_settings);
        LAYOUT_IDS.put("layout/activity_start_0", R.layout.activity_start);
        LAYOUT_IDS.put("layout/activity_survey_equipment_0", R.layout.activity_survey_equipment);
        LAYOUT_IDS.put("layout/activity_survey_equipment_list_0", R.layout.activity_survey_equipment_list);
        LAYOUT_IDS.put("layout/activity_survey_house_0", R.layout.activity_survey_house);
        LAYOUT_IDS.put("layout/activity_tips_0", R.layout.activity_tips);
        LAYOUT_IDS.put("layout/activity_tips_menu_0", R.layout.activity_tips_menu);
        LAYOUT_IDS.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
        LAYOUT_IDS.put("layout/coachmark_achievements_0", R.layout.coachmark_achievements);
        LAYOUT_IDS.put("layout/coachmark_characterization_list_0", R.layout.coachmark_characterization_list);
        LAYOUT_IDS.put("layout/coachmark_efficiency_tips_0", R.layout.coachmark_efficiency_tips);
        LAYOUT_IDS.put("layout/coachmark_neighbours_0", R.layout.coachmark_neighbours);
        LAYOUT_IDS.put("layout/coachmark_savings_0", R.layout.coachmark_savings);
        LAYOUT_IDS.put("layout/coachmark_savings_by_month_0", R.layout.coachmark_savings_by_month);
        LAYOUT_IDS.put("layout/coachmark_survey_home_0", R.layout.coachmark_survey_home);
        LAYOUT_IDS.put("layout/fragment_base_recycler_view_0", R.layout.fragment_base_recycler_view);
        LAYOUT_IDS.put("layout/fragment_cell_controle_profile_0", R.layout.fragment_cell_controle_profile);
        LAYOUT_IDS.put("layout/fragment_configuration_0", R.layout.fragment_configuration);
        LAYOUT_IDS.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
        LAYOUT_IDS.put("layout/fragment_neighbours_by_item_0", R.layout.fragment_neighbours_by_item);
        LAYOUT_IDS.put("layout/fragment_neighbours_by_period_0", R.layout.fragment_neighbours_by_period);
        LAYOUT_IDS.put("layout/fragment_neighbours_by_period_year_0", R.layout.fragment_neighbours_by_period_year);
        LAYOUT_IDS.put("layout/fragment_new_routine_modules_list_0", R.layout.fragment_new_routine_modules_list);
        LAYOUT_IDS.put("layout/fragment_new_routine_modules_routine_0", R.layout.fragment_new_routine_modules_routine);
        LAYOUT_IDS.put("layout/fragment_redy_tips_0", R.layout.fragment_redy_tips);
        LAYOUT_IDS.put("layout/fragment_savings_monthly_0", R.layout.fragment_savings_monthly);
        LAYOUT_IDS.put("layout/fragment_victories_0", R.layout.fragment_victories);
        LAYOUT_IDS.put("layout/layout_coachmarks_my_profile_0", R.layout.layout_coachmarks_my_profile);
        LAYOUT_IDS.put("layout/layout_tip_details_0", R.layout.layout_tip_details);
        LAYOUT_IDS.put("layout/list_item_victory_0", R.layout.list_item_victory);
        LAYOUT_IDS.put("layout/toolbar_main_0", R.layout.toolbar_main);
        LAYOUT_IDS.put("layout/toolbar_secondary_0", R.layout.toolbar_secondary);
        LAYOUT_IDS.put("layout/view_filter_button_0", R.layout.view_filter_button);
        LAYOUT_IDS.put("layout/view_filter_widget_0", R.layout.view_filter_widget);
        LAYOUT_IDS.put("layout/view_survey_0", R.layout.view_survey);
        LAYOUT_IDS.put("layout/view_survey_equipment_input_0", R.layout.view_survey_equipment_input);
        LAYOUT_IDS.put("layout/view_survey_equipment_list_item_0", R.layout.view_survey_equipment_list_item);
        LAYOUT_IDS.put("layout/view_survey_equipment_subitem_0", R.layout.view_survey_equipment_subitem);
        LAYOUT_IDS.put("layout/view_survey_question_0", R.layout.view_survey_question);
        LAYOUT_IDS.put("layout/widget_menu_0", R.layout.widget_menu);
        LAYOUT_IDS.put("layout/widget_redy_tip_card_0", R.layout.widget_redy_tip_card);
        // Final reverse entry. LAYOUT_IDS is private and written only in this static block, so its
        // contents are fixed for the life of the class.
        LAYOUT_IDS.put("layout/widget_settings_card_0", R.layout.widget_settings_card);
    }

    /**
     * Called with the layout id and the root view of an inflated layout. It returns null for a
     * layout id absent from BINDINGS, and every failure after that lookup throws instead, so a
     * null result means only that the layout is not known here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String[] binding = BINDINGS.get(layoutId);
        if (binding == null) return null;
        String name = binding[1];
        Object tag = view.getTag();
        // A root view with no tag gets a generic RuntimeException. One with a different tag gets
        // IllegalArgumentException naming the binding class and the tag received.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // equals on the expected String returns false for a tag that is not a String, so such a
        // tag is reported as invalid rather than causing a ClassCastException.
        if (!binding[0].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            // Class.forName uses this class's loader and initializes the binding class.
            // getConstructor finds only a public constructor with exactly these two parameter
            // types. For example, the name "ToolbarBindingImpl" becomes
            // pt.edp.redy.databinding.ToolbarBindingImpl. ClassCastException is not a
            // ReflectiveOperationException, so a loaded class that is not a ViewDataBinding
            // escapes uncaught.
            return (ViewDataBinding) Class.forName("pt.edp.redy.databinding." + name)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing or inaccessible constructor, an abstract class, and an
            // exception thrown inside the constructor all end up here. The last of these is
            // wrapped in InvocationTargetException. Each is rethrown unchecked with the original
            // as its cause.
            throw new RuntimeException("Cannot create " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null. Otherwise only views[0] is checked and bound and any
        // further views are ignored, so the first root must carry the layout's tag.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag check: a tag string gives its layout id, and a null tag is answered
        // before the map lookup. For example, "layout/toolbar_main_0" gives R.layout.toolbar_main,
        // while "layout/toolbar_main" without the _0 suffix gives no id.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // 0 is never a valid Android resource id, so it marks a null or unknown tag. Callers must
        // test for it rather than use it as a layout.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are known here: every id, valid or not, maps to null, so this mapper gives no
        // readable name for any binding variable.
        return null;
    }
}

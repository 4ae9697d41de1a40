/*
 * Resolves inflated views to their generated binding classes. A static table turns each of 27
 * layout resource ids into a case number from 1 to 27. getDataBinder switches on that number,
 * checks that the view's tag names the same layout and constructs the matching binding. Lookups
 * for layouts not in the table return null. collectDependencies supplies the library's base
 * adapters mapper, and the multi-view overload only checks the first view's tag before returning
 * null.
 */
package com.caldeto.tc2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.northstar.connect.R;

import app.databinding.CalendarBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.CameraCardBindingImpl;
import app.databinding.ClipListBindingImpl;
import app.databinding.DetailRowBinding;
import app.databinding.EthernetSetupBinding;
import app.databinding.EventItemBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.FeedbackDialogBindingImpl;
import app.databinding.FrameBinding;
import app.databinding.FreemiumLearnMoreBinding;
import app.databinding.GenButtonsBindingImpl;
import app.databinding.HeaderItemBinding;
import app.databinding.ImageRowDetailBinding;
import app.databinding.ListBinding;
import app.databinding.LocationItemBinding;
import app.databinding.LocationListBindingImpl;
import app.databinding.LocationSearchBinding;
import app.databinding.LocationSyncItemBinding;
import app.databinding.OtpBindingImpl;
import app.databinding.RowItemBinding;
import app.databinding.SignalStrengthBindingImpl;
import app.databinding.SimpleRowDetailBinding;
import app.databinding.SupportItemBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ToolbarContentBinding;
import app.databinding.WifiNetworkListBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout is identified twice: by its resource id in layoutIds and by the string tag its
 * inflated root view carries. getDataBinder requires both to agree before it creates a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 27 matches the entries added below. SparseIntArray.get returns 0 for a missing key,
     * so case numbers start at 1 and 0 means this mapper does not handle the layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);
    
    static {
        // Entries are in alphabetical order of layout name and numbered one after another. Each
        // number must equal the switch case that handles that layout, so adding a layout needs
        // both a put here and a case below with the next number (28).
        layoutIds.put(R.layout.activity_unicorn_base_layout, 1);
        layoutIds.put(R.layout.calendar_day_layout, 2);
        layoutIds.put(R.layout.fragment_activity_feedback, 3);
        layoutIds.put(R.layout.fragment_clips_calendar_view_dialog, 4);
        layoutIds.put(R.layout.fragment_enable_mfa, 5);
        layoutIds.put(R.layout.fragment_home_card_camera, 6);
        layoutIds.put(R.layout.fragment_location_selection_setting, 7);
        layoutIds.put(R.layout.fragment_pelvovik_linking_flow_choice, 8);
        layoutIds.put(R.layout.fragment_unicorn_video_clips_base_tab, 9);
        layoutIds.put(R.layout.freemium_learnmore_layout, 10);
        layoutIds.put(R.layout.home_card_events_widget_date, 11);
        layoutIds.put(R.layout.home_events_row_item, 12);
        layoutIds.put(R.layout.layout_select_wifi_network, 13);
        layoutIds.put(R.layout.layout_unicorn_clip_policy_dialog, 14);
        layoutIds.put(R.layout.layout_unicorn_outdoor_wifi_info, 15);
        layoutIds.put(R.layout.row_item_outdoor_network_options, 16);
        layoutIds.put(R.layout.row_item_outdoor_wifi_info_type_1, 17);
        layoutIds.put(R.layout.row_item_outdoor_wifi_info_type_2, 18);
        layoutIds.put(R.layout.row_item_outdoor_wifi_info_type_3, 19);
        layoutIds.put(R.layout.select_location_fragment, 20);
        layoutIds.put(R.layout.select_location_row_item, 21);
        layoutIds.put(R.layout.select_location_setting_row_item, 22);
        layoutIds.put(R.layout.selected_location_row_item, 23);
        layoutIds.put(R.layout.unicorn_detection_feedback_layout, 24);
        layoutIds.put(R.layout.unicorn_outdoor_camera_master_layout, 25);
        layoutIds.put(R.layout.unicorn_outdoor_ethernet_config_setup_layout, 26);
        layoutIds.put(R.layout.unicorn_video_clips_fragment, 27);
    }

    /**
     * Returns a new one-element list holding the library's base adapters mapper, for the data
     * binding framework to use alongside this mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.calendar_day_layout maps to 2. If the view's tag is
     * "layout/calendar_day_layout_0" the result is a new CalendarDayBinding, any other non-null
     * tag throws IllegalArgumentException, and a null tag throws RuntimeException. An id missing
     * from the table maps to 0 and returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts in the table. It must be set on the root view
            // passed in, since every case compares it with an expected string.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 27 cover every value stored in layoutIds, and each case either returns or
            // throws. Control reaches the final return null only for ids outside the table.
            switch(localizedLayoutId) {
                case  1: {
                    // Every expected tag is "layout/" plus the layout name plus "_0". equals is
                    // called on the string literal, so a tag of any other type simply fails the
                    // check and leads to the exception.
                    if ("layout/activity_unicorn_base_layout_0".equals(tag)) {
                        return new ToolbarContentBinding(bindingComponent, view);
                    }
                    // The message names the layout this case expects and the tag actually
                    // received. That shows which layout the view was really inflated from, or that
                    // its tag was changed.
                    throw new IllegalArgumentException("The tag for activity_unicorn_base_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/calendar_day_layout_0".equals(tag)) {
                        return new CalendarDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_day_layout is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names: here
                // fragment_activity_feedback yields FeedbackDialogBinding, while case 14 yields
                // FeedbackDialogBindingImpl. The pairing must be read from the switch, not
                // inferred.
                case  3: {
                    if ("layout/fragment_activity_feedback_0".equals(tag)) {
                        return new FeedbackDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activity_feedback is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_clips_calendar_view_dialog_0".equals(tag)) {
                        return new CalendarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clips_calendar_view_dialog is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_enable_mfa_0".equals(tag)) {
                        return new OtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enable_mfa is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_home_card_camera_0".equals(tag)) {
                        return new CameraCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_card_camera is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_location_selection_setting_0".equals(tag)) {
                        return new LocationListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_selection_setting is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_pelvovik_linking_flow_choice_0".equals(tag)) {
                        return new GenButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pelvovik_linking_flow_choice is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_unicorn_video_clips_base_tab_0".equals(tag)) {
                        return new FrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unicorn_video_clips_base_tab is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/freemium_learnmore_layout_0".equals(tag)) {
                        return new FreemiumLearnMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for freemium_learnmore_layout is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/home_card_events_widget_date_0".equals(tag)) {
                        return new TitleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_card_events_widget_date is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/home_events_row_item_0".equals(tag)) {
                        return new EventItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_events_row_item is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/layout_select_wifi_network_0".equals(tag)) {
                        return new WifiNetworkListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_wifi_network is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/layout_unicorn_clip_policy_dialog_0".equals(tag)) {
                        return new FeedbackDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_unicorn_clip_policy_dialog is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/layout_unicorn_outdoor_wifi_info_0".equals(tag)) {
                        return new SignalStrengthBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_unicorn_outdoor_wifi_info is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/row_item_outdoor_network_options_0".equals(tag)) {
                        return new RowItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_outdoor_network_options is invalid. Received: " + tag);
                }
                // Cases 17 to 19 share a layout name prefix but build three different bindings,
                // one per type suffix 1, 2 and 3.
                case  17: {
                    if ("layout/row_item_outdoor_wifi_info_type_1_0".equals(tag)) {
                        return new DetailRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_outdoor_wifi_info_type_1 is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/row_item_outdoor_wifi_info_type_2_0".equals(tag)) {
                        return new ImageRowDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_outdoor_wifi_info_type_2 is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/row_item_outdoor_wifi_info_type_3_0".equals(tag)) {
                        return new SimpleRowDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_outdoor_wifi_info_type_3 is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/select_location_fragment_0".equals(tag)) {
                        return new LocationSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_location_fragment is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/select_location_row_item_0".equals(tag)) {
                        return new LocationSyncItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_location_row_item is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/select_location_setting_row_item_0".equals(tag)) {
                        return new LocationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_location_setting_row_item is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/selected_location_row_item_0".equals(tag)) {
                        return new HeaderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for selected_location_row_item is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/unicorn_detection_feedback_layout_0".equals(tag)) {
                        return new SupportItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unicorn_detection_feedback_layout is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/unicorn_outdoor_camera_master_layout_0".equals(tag)) {
                        return new ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unicorn_outdoor_camera_master_layout is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/unicorn_outdoor_ethernet_config_setup_layout_0".equals(tag)) {
                        return new EthernetSetupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unicorn_outdoor_ethernet_config_setup_layout is invalid. Received: " + tag);
                }
                // Case 27 holds the highest number in the table. A layout added as 28 without its
                // own case would fall through to null here, even with a correct tag.
                case  27: {
                    if ("layout/unicorn_video_clips_fragment_0".equals(tag)) {
                        return new ClipListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unicorn_video_clips_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that layoutIds does not contain.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views; only views[0] is examined.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The first view's tag is checked only for null. A known layout with a tagged first
            // view still gets null, and so does an unknown layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so callers of this overload never receive a
        // binding.
        return null;
    }
}

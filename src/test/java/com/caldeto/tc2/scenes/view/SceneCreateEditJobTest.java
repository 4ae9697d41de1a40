package com.caldeto.tc2.scenes.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.scenes;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import app.scene.command.ScenesManager;
import testsupport.SignedIn;

/** A new scene made step by step in SceneCreateEditActivity is saved on the server and listed, and edited. */
@RunWith(RobolectricTestRunner.class)
public class SceneCreateEditJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        ScenesManager.INSTANCE.clearValue();
        ScenesManager.INSTANCE.listeners.clear();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The editor's step fragment of that tag, once it shows (laid out). */
    static View step(SceneCreateEditActivity editor, String tag) {
        Fragment[] step = new Fragment[1];
        SignedIn.waitFor(() -> (step[0] = editor.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && step[0].getView() != null && step[0].getView().getHeight() > 0);
        if (step[0] == null) throw new AssertionError("no step " + tag);
        return step[0].getView();
    }

    /** The check box of the row showing that text. */
    static CheckBox box(View list, String text) {
        return box(row(list, text));
    }

    /** The row showing that text. */
    static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        View[] row = new View[1];
        SignedIn.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shows(rows.getChildAt(i), text)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        if (row[0] == null) throw new AssertionError("no row " + text);
        return row[0];
    }

    /** Ticks the check box of the row showing that text. */
    static void tick(View list, String text) {
        Tap.tap(box(list, text));
    }

    /** Taps the text in that list (a clickable text, else its row), once it shows. */
    static void tap(ViewGroup list, String text) {
        View[] hit = new View[1];
        SignedIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = find(list.getChildAt(i), text);
                if (found != null) hit[0] = found.isClickable() ? found : list.getChildAt(i);
            }
            return hit[0] != null;
        });
        if (hit[0] == null) throw new AssertionError("no " + text);
        if (list instanceof AbsListView && !hit[0].hasOnClickListeners()) Tap.tapRow((AbsListView) list, ((AbsListView) list).getPositionForView(hit[0]));
        else Tap.tap(hit[0]);
    }

    private static View find(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text) ? view : null;
    }

    private static CheckBox box(View row) {
        if (row instanceof CheckBox) return (CheckBox) row;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            CheckBox found = box(((ViewGroup) row).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the editor from the Scenes tab's create button and names the scene. */
    private static SceneCreateEditActivity named(Fragment tab, String sceneName) {
        Tap.tap(tab.getView().findViewById(R.id.create_scene_button));
        return named(editor(tab), sceneName);
    }

    /** The editor the tab has just started. */
    private static SceneCreateEditActivity editor(Fragment tab) {
        return Robolectric.buildActivity(SceneCreateEditActivity.class,
                Shadows.shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
    }

    /** Names the scene on the editor's first step and goes on. */
    private static SceneCreateEditActivity named(SceneCreateEditActivity editor, String sceneName) {
        View name = step(editor, "scene_name");
        ((EditText) name.findViewById(R.id.scene_name_edit_text)).setText(sceneName);
        Tap.tap(name.findViewById(R.id.scene_next_button));
        return editor;
    }

    /** The days the stand-in holds for the scene's schedule (Sunday 0). */
    private static java.util.Set<Integer> days(Object scene) throws Exception {
        java.util.Set<Integer> days = new java.util.TreeSet<>();
        for (Object day : (java.util.List<?>) ((Map<?, ?>) state(scene, "schedule")).get("DayOfWeek")) days.add(((Number) day).intValue());
        return days;
    }

    /** Ticks Porch Light, saves, and waits until the stand-in holds the scene and it passes check. */
    private boolean saved(SceneCreateEditActivity editor, String sceneName, SceneCheck check) {
        View devices = step(editor, "scene_device_selection");
        tick(devices.findViewById(R.id.scene_device_selection_list), "Porch Light");
        Tap.tap(devices.findViewById(R.id.scene_next_button));

        // The light is turned on for the scene; its row shows the state chosen.
        View settings = step(editor, "scene_device_settings");
        View light = row(settings.findViewById(R.id.scene_device_settings_list), "Porch Light");
        Tap.tap(light.findViewById(R.id.scene_settings_switch));
        String state = ((android.widget.TextView) light.findViewById(R.id.item_status)).getText().toString();
        // Its header says when the scene runs, as the steps take it after "Runs".
        String runs = ((android.widget.TextView) settings.findViewById(R.id.scene_device_settings_description_text)).getText().toString();
        assertTrue(runs, runs.endsWith(" on a schedule") || runs.endsWith(" when triggered"));
        assertTrue(runs, runs.startsWith("Devices selected to run "));
        Tap.tap(settings.findViewById(R.id.scene_next_button));

        // The summary lists the device chosen, with the state its settings row shows.
        View summary = step(editor, "scene_summary_fragment");
        String chosen = ((android.widget.TextView) summary.findViewById(R.id.device_settings_text)).getText().toString();
        assertTrue(chosen, !state.isEmpty() && chosen.contains("Porch Light: " + state) && !chosen.contains(editor.getString(R.string.security_system)));
        Tap.tap(summary.findViewById(R.id.btn_save_scene));

        return SignedIn.waitFor(() -> {
            try {
                for (Object scene : scenes(app).values()) {
                    if (sceneName.equals(state(scene, "name"))) return check.test(scene);
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private interface SceneCheck {
        boolean test(Object scene) throws Exception;
    }

    /** A scene on a schedule, made and then renamed: its device and days are kept at the server. */
    @Test
    public void scheduledSceneIsSavedAndEditedWithItsDeviceAndDays() throws Exception {
        Fragment tab = ScenesJobTest.scenesTab(app);
        ScenesJobTest.row(tab, "Good Night");
        // The user opens the editor once the devices a scene can use have come.
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.getSwitchDevices() != null);
        Tap.tap(tab.getView().findViewById(R.id.create_scene_button));
        SceneCreateEditActivity editor = editor(tab);
        // Without a name there is no going on; the step shows below the progress of the steps.
        assertFalse(step(editor, "scene_name").findViewById(R.id.scene_next_button).isEnabled());
        assertTrue(SignedIn.waitFor(() -> editor.findViewById(R.id.scene_create_edit_container).getHeight() > 0));
        named(editor, "Movie Time");
        View type = step(editor, "scene_trigger_type");
        tap(type.findViewById(R.id.scene_trigger_type_recycler_view), editor.getString(R.string.during_this_time));
        Tap.tap(type.findViewById(R.id.scene_next_button));

        // Tuesday, Thursday and Saturday.
        View time = step(editor, "scene_time_selection");
        int[] days = {R.id.day_sun, R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri, R.id.day_sat};
        for (int day = 0; day < 7; day++) {
            if (time.findViewById(days[day]).isSelected() != (day % 2 == 0 && day > 0)) Tap.tap(time.findViewById(days[day]));
        }
        Tap.tap(time.findViewById(R.id.scene_next_button));

        java.util.Set<Integer> picked = new java.util.TreeSet<>(java.util.List.of(2, 4, 6));
        assertTrue(saved(editor, "Movie Time", scene -> ((Map<?, ?>) state(scene, "actions")).containsKey(2102L) && days(scene).equals(picked)));
        // The Scenes tab lists it.
        ScenesJobTest.menu(ScenesJobTest.row(tab, "Movie Time"), editor.getString(R.string.edit));

        // Renamed: its schedule and device come ticked as saved.
        SceneCreateEditActivity edit = named(editor(tab), "Movie Night");
        Tap.tap(step(edit, "scene_trigger_type").findViewById(R.id.scene_next_button));
        View times = step(edit, "scene_time_selection");
        for (int day = 0; day < 7; day++) assertEquals(day % 2 == 0 && day > 0, times.findViewById(days[day]).isSelected());
        Tap.tap(times.findViewById(R.id.scene_next_button));
        View devices = step(edit, "scene_device_selection");
        assertTrue(box(devices.findViewById(R.id.scene_device_selection_list), "Porch Light").isChecked());
        Tap.tap(devices.findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_device_settings").findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_summary_fragment").findViewById(R.id.btn_save_scene));
        assertTrue(SignedIn.waitFor(() -> {
            try {
                for (Object scene : scenes(app).values()) {
                    if ("Movie Night".equals(state(scene, "name"))) return ((Map<?, ?>) state(scene, "actions")).containsKey(2102L) && days(scene).equals(picked);
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** A scene on a schedule at half past noon reopens at that time and, renamed, is saved again with it. */
    @Test
    public void scheduledSceneKeepsItsNoonTimeWhenEdited() throws Exception {
        Fragment tab = ScenesJobTest.scenesTab(app);
        ScenesJobTest.row(tab, "Good Night");
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.getSwitchDevices() != null);
        SceneCreateEditActivity editor = named(tab, "Lunch");
        View type = step(editor, "scene_trigger_type");
        tap(type.findViewById(R.id.scene_trigger_type_recycler_view), editor.getString(R.string.during_this_time));
        Tap.tap(type.findViewById(R.id.scene_next_button));
        View time = step(editor, "scene_time_selection");
        TimePicker picker = time.findViewById(R.id.scenes_time_picker);
        picker.setHour(12);
        picker.setMinute(30);
        if (!time.findViewById(R.id.day_mon).isSelected()) Tap.tap(time.findViewById(R.id.day_mon));
        Tap.tap(time.findViewById(R.id.scene_next_button));
        assertTrue(saved(editor, "Lunch", scene -> "12:30:00".equals(((Map<?, ?>) state(scene, "schedule")).get("StartTime"))));

        ScenesJobTest.menu(ScenesJobTest.row(tab, "Lunch"), editor.getString(R.string.edit));
        SceneCreateEditActivity edit = named(editor(tab), "Lunch Time");
        Tap.tap(step(edit, "scene_trigger_type").findViewById(R.id.scene_next_button));
        View times = step(edit, "scene_time_selection");
        assertEquals(12, ((TimePicker) times.findViewById(R.id.scenes_time_picker)).getHour());
        Tap.tap(times.findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_device_selection").findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_device_settings").findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_summary_fragment").findViewById(R.id.btn_save_scene));
        assertTrue(SignedIn.waitFor(() -> {
            try {
                for (Object scene : scenes(app).values()) {
                    if ("Lunch Time".equals(state(scene, "name"))) return "12:30:00".equals(((Map<?, ?>) state(scene, "schedule")).get("StartTime"));
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** A scene of one thermostat at Heat 72 is kept at the server and reopens ticked at Heat 72; a security action added is kept. */
    @Test
    public void thermostatSceneKeepsItsModeAndSetPoint() throws Exception {
        Fragment tab = ScenesJobTest.scenesTab(app);
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.getThermostatDevices() != null);
        SceneCreateEditActivity editor = named(tab, "Warm Up");
        View type = step(editor, "scene_trigger_type");
        tap(type.findViewById(R.id.scene_trigger_type_recycler_view), editor.getString(R.string.manually_activate));
        Tap.tap(type.findViewById(R.id.scene_next_button));
        View devices = step(editor, "scene_device_selection");
        tick(devices.findViewById(R.id.scene_device_selection_list), "Hallway");
        Tap.tap(devices.findViewById(R.id.scene_next_button));

        // Heat, from 68 up to 72.
        View settings = step(editor, "scene_device_settings");
        Tap.tap(row(settings.findViewById(R.id.scene_device_settings_list), "Hallway").findViewById(R.id.expand_arrow));
        Tap.tap(row(settings.findViewById(R.id.scene_device_settings_list), "Hallway").findViewById(R.id.mode_control_label));
        android.view.Menu modes = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < modes.size(); i++) {
            if (modes.getItem(i).getTitle().toString().equals(editor.getString(R.string.heat))) Tap.tap(modes, modes.getItem(i).getItemId());
        }
        for (int i = 0; i < 4; i++) {
            Tap.tap(row(settings.findViewById(R.id.scene_device_settings_list), "Hallway").findViewById(R.id.heat_layout).findViewById(R.id.btn_plus));
        }
        // The set point and the mode and fan choices show their words.
        View labelled = row(settings.findViewById(R.id.scene_device_settings_list), "Hallway");
        assertTrue(shows(labelled.findViewById(R.id.heat_layout), editor.getString(R.string.heat))
                && shows(labelled.findViewById(R.id.mode_layout), editor.getString(R.string.thermostat_mode))
                && shows(labelled.findViewById(R.id.mode_layout), editor.getString(R.string.carrier_fan_mode)));
        Tap.tap(settings.findViewById(R.id.scene_next_button));
        View summary = step(editor, "scene_summary_fragment");
        // Discard asks first; cancelled, the editor stays.
        Tap.tap(summary.findViewById(R.id.btn_discard_scene));
        android.app.AlertDialog[] ask = new android.app.AlertDialog[1];
        SignedIn.waitFor(() -> (ask[0] = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()) != null
                && ask[0].getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getHeight() > 0);
        assertFalse(editor.isFinishing());
        Tap.tap(ask[0].getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        Tap.tap(summary.findViewById(R.id.btn_save_scene));
        assertTrue(SignedIn.waitFor(() -> heat72("Warm Up")));

        // Reopened: the thermostat comes ticked, at Heat 72; a lock just ticked reads a state of its own.
        ScenesJobTest.menu(ScenesJobTest.row(tab, "Warm Up"), editor.getString(R.string.edit));
        SceneCreateEditActivity edit = named(editor(tab), "Warm Up");
        Tap.tap(step(edit, "scene_trigger_type").findViewById(R.id.scene_next_button));
        View again = step(edit, "scene_device_selection");
        assertTrue(box(again.findViewById(R.id.scene_device_selection_list), "Hallway").isChecked());
        tick(again.findViewById(R.id.scene_device_selection_list), "Front Door Lock");
        tick(again.findViewById(R.id.scene_device_selection_list), edit.getString(R.string.security_system));
        Tap.tap(again.findViewById(R.id.scene_next_button));
        View set = step(edit, "scene_device_settings");
        View hallway = row(set.findViewById(R.id.scene_device_settings_list), "Hallway");
        assertTrue(shows(hallway.findViewById(R.id.heat_layout), "72") && !shows(hallway.findViewById(R.id.cool_layout), ""));
        View lock = row(set.findViewById(R.id.scene_device_settings_list), "Front Door Lock");
        assertEquals(edit.getString(R.string.lock), ((android.widget.TextView) lock.findViewById(R.id.item_status)).getText().toString());
        Tap.tap(row(set.findViewById(R.id.scene_device_settings_list), edit.getString(R.string.security_system)).findViewById(R.id.scene_settings_icon_armstay));
        Tap.tap(set.findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_summary_fragment").findViewById(R.id.btn_save_scene));
        assertTrue(SignedIn.waitFor(() -> heat72("Warm Up") && ((Map<?, ?>) held("Warm Up", "security")).containsValue(2)));
    }

    /** Welcome Home's lamp (a level of 100), saved untouched with the scene renamed: the stand-in keeps its level and it reopens at it. */
    @Test
    public void sceneKeepsItsLampsLevel() throws Exception {
        Fragment tab = ScenesJobTest.scenesTab(app);
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.getSwitchDevices() != null);
        Object read = ScenesManager.INSTANCE.findSceneById(3002L);
        SceneCreateEditActivity edit = lamp(tab, "Welcome Home");
        Tap.tap(step(edit, "scene_device_settings").findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_summary_fragment").findViewById(R.id.btn_save_scene));
        assertTrue(SignedIn.waitFor(() -> held("Welcome Back", "levels") instanceof Map && Integer.valueOf(100).equals(((Map<?, ?>) held("Welcome Back", "levels")).get(2101L))));
        // Reopened once the app has read the list back (the editor changed the scene it was handed).
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.findSceneById(3002L) != read);
        lamp(tab, "Welcome Back");
    }

    /** Opens the named scene's editor on the device settings step, renaming it Welcome Back; its lamp reads Open (at 100, as a shade: icon 1). */
    private static SceneCreateEditActivity lamp(Fragment tab, String name) {
        ScenesJobTest.menu(ScenesJobTest.row(tab, name), tab.getString(R.string.edit));
        SceneCreateEditActivity edit = named(editor(tab), "Welcome Back");
        Tap.tap(step(edit, "scene_trigger_type").findViewById(R.id.scene_next_button));
        Tap.tap(step(edit, "scene_device_selection").findViewById(R.id.scene_next_button));
        View lamp = row(step(edit, "scene_device_settings").findViewById(R.id.scene_device_settings_list), "Living Room Lamp");
        assertEquals(tab.getString(R.string.open), ((android.widget.TextView) lamp.findViewById(R.id.item_status)).getText().toString());
        return edit;
    }

    /** That field of the named scene that the stand-in holds (null without the scene). */
    private Object held(String name, String field) {
        try {
            for (Object scene : scenes(app).values()) {
                if (name.equals(state(scene, "name"))) return state(scene, field);
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the stand-in holds the named scene with the Hallway thermostat (2201) at Heat (mode 2) 72. */
    private boolean heat72(String name) {
        Map<?, ?> thermostats = (Map<?, ?>) held(name, "thermostats");
        int[] set = thermostats == null ? null : (int[]) thermostats.get(2201L);
        return set != null && set[0] == 2 && set[1] == 72;
    }

    /** The event metadata (request 114) offers the security system as a trigger; a scene it triggers saves. */
    @Test
    public void securityTriggeredSceneIsSaved() throws Exception {
        Fragment tab = ScenesJobTest.scenesTab(app);
        SignedIn.waitFor(() -> ScenesManager.INSTANCE.getSwitchDevices() != null && ScenesManager.INSTANCE.getLocationStatus() != null);
        SceneCreateEditActivity editor = named(tab, "Disarm Lights");
        View type = step(editor, "scene_trigger_type");
        tap(type.findViewById(R.id.scene_trigger_type_recycler_view), editor.getString(R.string.msg_triggered_by_some));
        Tap.tap(type.findViewById(R.id.scene_next_button));

        View trigger = step(editor, "scene_trigger_device_selection");
        android.widget.ExpandableListView list = trigger.findViewById(R.id.trigger_device_selection_list);
        // No going on before a trigger is picked.
        assertFalse(trigger.findViewById(R.id.scene_next_button).isEnabled());
        tap(list, editor.getString(R.string.security_system));
        tap(list, editor.getString(R.string.disarm));
        Tap.tap(trigger.findViewById(R.id.scene_next_button));

        assertTrue(saved(editor, "Disarm Lights", scene -> Integer.valueOf(1).equals(state(scene, "triggerType"))));
    }
}

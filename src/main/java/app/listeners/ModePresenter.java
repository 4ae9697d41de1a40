package app.listeners;

import com.caldeto.tc2.core.data.model.response.automation.ModeInfo;

/** Picks which entry of a thermostat or fan mode list is highlighted. */
public interface ModePresenter {

    /** Index of the mode with this id in the list, or 0 when it is not there. */
    int findModeIndex(ModeInfo[] modes, int modeId);
}

/*
 * Edits the device LED colour with three SeekBars whose progress values are the red, green and
 * blue components, previewing the mix live as a colour filter on the LED image. The components are
 * kept in the shared settings object as strings. onCreateView parses them to set the starting
 * preview and bar positions, so each must be a valid integer. Moving any bar enables the save
 * button, and saving copies the three progress values into settings and calls sendUpdateRequest. A
 * successful update disables the button again and hands request code 1015 to settingsRequest.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import logging.Logger;

import com.northstar.connect.R;

public class LedColorFragment extends BaseSettingsFragment {

    private static final String TAG = "com.caldeto.tc2.ellefen.settings.view.g";

    public static final int INITIAL_VALUE = 0;
    /**
     * Reused and refilled with the display size on each createGradientDrawable call.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public Button startSetupButton;
    public SeekBar redSeekBar, greenSeekBar, blueSeekBar;

    public ImageView ledImage;

    /**
     * The colour accessors pass straight through to settings, which stores each component as a
     * string.
     */
    public void setRedValue(String redValue) {
        settings.setRgbRedValue(redValue);
    }

    public String getRedValue() {
        return settings.getRgbRedValue();
    }

    public void setGreenValue(String greenValue) {
        settings.setRgbGreenValue(greenValue);
    }

    public String getGreenValue() {
        return settings.getRgbGreenValue();
    }

    public void setBlueValue(String blueValue) {
        settings.setRgbBlueValue(blueValue);
    }

    public String getBlueValue() {
        return settings.getRgbBlueValue();
    }

    /**
     * Color mixing SeekBarListener.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Enabled on any progress change. The initial setProgress calls in onCreateView run
            // before this listener is attached, so restoring the positions does not enable it.
            startSetupButton.setEnabled(true);
            // All three bars are read, not just the one that moved, so the preview always shows
            // the full mix.
            int seekR = redSeekBar.getProgress();
            int seekG = greenSeekBar.getProgress();
            int seekB = blueSeekBar.getProgress();
            Logger.debug(TAG, ">>> Progress seekR = " + seekR + " : seekG = " + seekG + " : seekB = " + seekB);
            // Color.rgb gives an opaque colour; for example 255, 128, 0 gives #FFFF8000.
            int color = Color.rgb(seekR, seekG, seekB);
            Logger.debug(TAG, ">>> Progress color = " + color + " HEX : " + String.format("#%08X", color));
            // A SRC colour filter draws the filter colour in place of the drawable's own pixels,
            // so the image shows the mix as-is.
            ledImage.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Listener that saves the selected LED colour.
     */
    public final View.OnClickListener startSetupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            saveColorSettings();
        }
    };

    @Override
    public final void onUpdateSucceeded() {
        // Stays disabled until the user moves a bar again.
        startSetupButton.setEnabled(false);
        settingsRequest.onRequest(1015);
    }

    /**
     * Updates the sky-bell device LED colour settings
     */
    public void saveColorSettings() {

        // retrieve color from SeekBars
        if (settings != null) {
            // Progress is stored as its decimal string; for example a bar at 200 stores "200".
            setRedValue("" + redSeekBar.getProgress());
            setGreenValue("" + greenSeekBar.getProgress());
            setBlueValue("" + blueSeekBar.getProgress());
        }
        sendUpdateRequest();
    }

    public final ShapeDrawable createGradientDrawable(int centerColor) {
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached, as it does from onCreateView.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(this.displayMetrics);
        // Gives the screen width used to stretch the gradient across the bar.
        int widthPixels = this.displayMetrics.widthPixels;
        // Horizontal gradient from black to the given colour across the screen width
        LinearGradient gradient = new LinearGradient(10.0F, 5.0F, (float) (widthPixels - 10.0), 0.5F,
                new int[]{-16777216, centerColor}, null, Shader.TileMode.CLAMP);
        // A plain rectangle filled by the gradient shader, used as a bar's progress drawable.
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setShader(gradient);
        return drawable;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        int redProgress;
        view = inflater.inflate(R.layout.fragment_ledcolor, container, false);
        ledImage = (ImageView) view.findViewById(R.id.img_detailed_led);
        Logger.debug(TAG, ">>> Progress Red = " + getRedValue() + " : Green = " + getGreenValue() + " : Blue = " + getBlueValue());
        // Each stored component must parse as an int, or this throws before the view is built.
        int color = Color.rgb(Integer.parseInt(getRedValue()), Integer.parseInt(getGreenValue()), Integer.parseInt(getBlueValue()));
        ledImage.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC);

        this.redSeekBar = (SeekBar) view.findViewById(R.id.seek_bar_red);
        this.redSeekBar.setPadding(0, 0, 0, 0);
        // Each bar's track is a gradient from black to the colour passed here.
        this.redSeekBar.setProgressDrawable(createGradientDrawable(-65536));
        // The single local is reused for all three channels in turn.
        redProgress = Integer.parseInt(getRedValue());
        this.redSeekBar.setProgress(redProgress);
        this.greenSeekBar = (SeekBar) view.findViewById(R.id.seek_bar_green);
        this.greenSeekBar.setProgressDrawable(createGradientDrawable(-16711936));
        this.greenSeekBar.setPadding(0, 0, 0, 0);
        redProgress = Integer.parseInt(getGreenValue());
        this.greenSeekBar.setProgress(redProgress);
        this.blueSeekBar = (SeekBar) view.findViewById(R.id.seek_bar_blue);
        this.blueSeekBar.setProgressDrawable(createGradientDrawable(-16776961));
        this.blueSeekBar.setPadding(0, 0, 0, 0);
        redProgress = Integer.parseInt(getBlueValue());
        this.blueSeekBar.setProgress(redProgress);

        // Listeners are attached only after the starting positions are set, which keeps the save
        // button disabled on entry.
        this.redSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.greenSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.blueSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.startSetupButton = (Button) view.findViewById(R.id.start_pelvovik_setup);
        this.startSetupButton.setEnabled(false);
        this.startSetupButton.setOnClickListener(this.startSetupListener);
        return view;
    }
}

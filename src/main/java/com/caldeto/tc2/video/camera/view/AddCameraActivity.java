package com.caldeto.tc2.video.camera.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

public class AddCameraActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera);
        // The caller receives RESULT_OK, whatever happened on screen; it is set here so that it
        // is delivered when the activity finishes.
        setResult(RESULT_OK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.activity_add_camera);

    }
 }

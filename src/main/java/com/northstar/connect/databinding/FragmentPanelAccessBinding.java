/*
 * Binds the panel access layout's root and its Yes and No buttons, found once by ID in bind, so
 * callers set click listeners on the public fields without searching the view tree.
 */
package com.northstar.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.northstar.connect.R;

/**
 * View binding of fragment_panel_access.xml (panel setup: can you reach the panel? Yes / No).
 */
public final class FragmentPanelAccessBinding implements ViewBinding {
    private final View rootView;
    public final Button btnYes;
    public final Button btnNo;

    private FragmentPanelAccessBinding(View rootView, Button btnYes, Button btnNo) {
        this.rootView = rootView;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentPanelAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps the returned root the new layout;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_panel_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static FragmentPanelAccessBinding bind(View rootView) {
        // id always holds the ID being searched, so the message names btnYes when both buttons are
        // missing and btnNo when only it is.
        int id = R.id.btnYes;
        Button btnYes = ViewBindings.findChildViewById(rootView, id);
        if (btnYes != null) {
            id = R.id.btnNo;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo != null) {
                return new FragmentPanelAccessBinding(rootView, btnYes, btnNo);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

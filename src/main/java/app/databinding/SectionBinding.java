/*
 * Plain holder for a section: a header view model, a RecyclerView, a title view and a
 * ButtonRowHolder footer. The RelativeLayout passed to the constructor is not stored, so this
 * holder exposes no root view.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;

import app.section.SectionHeaderViewModel;

public final class SectionBinding {

    public final ButtonRowHolder footer;

    public final SectionHeaderViewModel headerViewModel;

    public final RecyclerView list;

    public final TCTextView titleView;

    public SectionBinding(RelativeLayout relativeLayout, SectionHeaderViewModel sectionHeaderViewModel, RecyclerView recyclerView, TCTextView tCTextView, ButtonRowHolder buttonRowHolder) {
        this.headerViewModel = sectionHeaderViewModel;
        this.list = recyclerView;
        this.titleView = tCTextView;
        this.footer = buttonRowHolder;
    }
}

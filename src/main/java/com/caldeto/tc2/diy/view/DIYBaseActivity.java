/*
 * Runs a multi-step setup flow inside one activity: each step is a fragment shown in a single
 * container, with a shared toolbar, Next button and bottom bar around it. A MenuGroup held in
 * flowManager decides which step comes next, previous or by name. Each move reassigns flowManager
 * to the group that owns the chosen node and swaps the fragment in. Clicks on Next and on the
 * toolbar's back arrow go to the current fragment, which is expected to call back into the
 * startFlow methods. When the flow runs out of steps, the activity finishes, returning
 * cancelDiyIntent as an OK result if one is set.
 */
package com.caldeto.tc2.diy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import logging.Logger2;
import app.menu.MenuGroup;
import app.menu.MenuNode;
import app.menu.MenuLeaf;
import base.BaseFragment2;

import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

@SuppressLint("Registered")
public class DIYBaseActivity extends BaseActivity implements ActivityResultCallback {
    /**
     * Bundle key under which onSaveInstanceState stores the host name of the flow's current node.
     */
    private static final String DIY_FLOW = "DiyActivity.CurrentFlow";

    public Toolbar toolbar;
    public Button nextButton;
    public LinearLayout mainLayout;
    /**
     * Receives Next and Back clicks. It is null until showFragment first runs, and while null the
     * back actions fall through to the activity's default handling.
     */
    public BaseFragment2 currentFragment;
    /**
     * When non-null, every finish path goes through finishWithCancelResult and hands this intent
     * back with RESULT_OK.
     */
    public Intent cancelDiyIntent;
    public LinearLayout pageProgressLayout;
    public ViewGroup bottomLayout;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Must be set through setMCurrentDiyFlowLogic before any startFlow method runs, because those
     * methods dereference it without a check. finishFlow resets it to null.
     */
    public MenuGroup flowManager = null;

    /** The flow the screen steps through (flowManager), as the DIY screen sets it up. */
    public MenuGroup getMCurrentDiyFlowLogic() {
        return flowManager;
    }

    public void setMCurrentDiyFlowLogic(MenuGroup flowLogic) {
        flowManager = flowLogic;
    }

    /**
     * Does nothing when no fragment is showing, so an early tap on Next is ignored.
     */
    public final class NextClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if (DIYBaseActivity.this.currentFragment != null) {
                DIYBaseActivity.this.currentFragment.onNextClicked();
            }
        }
    }

    /**
     * With a fragment showing, the fragment decides what back means (for example calling
     * startFlowPrevious). Without one, the press goes to the activity's back dispatcher.
     */
    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            DIYBaseActivity activity = DIYBaseActivity.this;
            if (activity.currentFragment != null) {
                DIYBaseActivity.this.currentFragment.onBackClicked();
            } else {
                DIYBaseActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    public final NextClickListener nextClickListener = new NextClickListener();
    public final BackClickListener backClickListener = new BackClickListener();

    /**
     * Has an effect only after onCreate found a toolbar and installed it as the support action
     * bar.
     */
    public void setToolbarEnabled(boolean z) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(z);
        }
    }

    /**
     * Style resource id chosen for the Next button. After a restore it is -1 if no theme was
     * saved. On a fresh start it stays 0 unless a subclass sets it.
     */
    public int buttonTheme;

    /**
     * Chooses the look from buttonTheme. Blue and black both get white text on the black rounded
     * background, and black also turns the bottom bar white. White gets the white pill background
     * and, again, a white bottom bar. Any other value, including 0 and -1, only sets the black
     * background and leaves the text colour alone.
     */
    public final void applyButtonStyle(boolean isEnabled) {
        int i = buttonTheme;
        if (i != R.style.TCButton_pillButton_blue) {
            if (i == R.style.TCButton_pillButton_black) {
                nextButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.black_button_rounded_border));
                setBottomBackgroundColor(R.color.white);
            } else if (i != R.style.TCButton_pillButton_white) {
                nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.black_button_rounded_border));
            } else {
                nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.white_button_pill_shape_background));
                nextButton.setTextColor(ContextCompat.getColor(this, R.color.security_button_background));
                setBottomBackgroundColor(R.color.white);
            }
        } else {
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.black_button_rounded_border));
        }
        nextButton.setEnabled(isEnabled);
    }

    /**
     * Enables or disables Next without changing its style.
     */
    public final void setNextButtonEnabled(boolean isEnabled) {
        nextButton.setEnabled(isEnabled);
    }

    /**
     * Delegates to setNextButtonEnabled, so, unlike applyButtonStyle, it never touches the
     * button's style.
     */
    public final void enableNextButton(boolean isEnabled) {
        setNextButtonEnabled(isEnabled);
    }

    // Hook for subclasses; does nothing by default.
    public void setBottomLayoutVisible(boolean z) {
    }

    /**
     * Returns true only when a cancel intent is set. It then finishes with RESULT_OK carrying
     * that intent. On false, callers must finish some other way.
     */
    public final boolean finishWithCancelResult() {
        Logger2.log("DIYBaseActivity", "finishActivityWithResultIfPresent cancelDiyIntent=" + this.cancelDiyIntent);
        Intent intent = this.cancelDiyIntent;
        if (intent == null) {
            return false;
        }
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    /**
     * flowManager is cleared before finishing, so a state save during teardown stores no flow
     * position. Without a cancel intent, the activity finishes without setting a result here.
     */
    public void finishFlow() {
        this.flowManager = null;
        if (!finishWithCancelResult()) {
            finish();
        }
    }

    /**
     * The fragment must not be null: even though the transaction is skipped for null,
     * bindFragmentControls dereferences it at the end.
     */
    public final void showFragment(BaseFragment2 fragment) {
        this.currentFragment = fragment;
        if (this.currentFragment != null) {
            Fragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
            // If the container already holds this exact instance, a replace would not rebuild it,
            // so the fragment is detached and re-attached to recreate its view. Any other fragment
            // is swapped in with a replace, tagged with its flowTag.
            if (baseFragment == null || baseFragment != fragment) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction replace = fragmentManager.beginTransaction();
                replace.replace(R.id.frame_layout_content, this.currentFragment, this.currentFragment.flowTag);
                // commitAllowingStateLoss lets the swap run even after the state has been saved,
                // at the risk that this change is lost if the activity is restored.
                replace.commitAllowingStateLoss();
            } else {
                FragmentManager fragmentManager = baseFragment.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.detach(baseFragment);
                transaction.attach(baseFragment);
                transaction.commitAllowingStateLoss();
            }
        }
        bindFragmentControls(fragment);
    }

    public final void startFlowNext(Bundle bundle) {
        MenuNode nextItem = this.flowManager.nextItem();
        if (nextItem != null) {
            // Later next and previous calls move relative to the group that owns the new node, so
            // stepping into a nested group continues inside it.
            this.flowManager = (MenuGroup) nextItem.host.owner;
            // Only a MenuLeaf shows a fragment. Reaching any other node only moves flowManager and
            // leaves the current screen in place.
            if (nextItem instanceof MenuLeaf) {
                BaseFragment2 fragment = ((MenuLeaf) nextItem).getAction();
                // A null bundle leaves any arguments the fragment already had.
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                showFragment(fragment);
            }
        } else {
            finishFlow();
        }
    }

    public final void startFlowPrevious(Bundle bundle) {
        MenuNode previousItem = this.flowManager.previousItem();
        if (previousItem != null) {
            this.flowManager = (MenuGroup) previousItem.host.owner;
            if (previousItem instanceof MenuLeaf) {
                BaseFragment2 fragment = ((MenuLeaf) previousItem).getAction();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                showFragment(fragment);
            }
        } else {
            // With no previous step, going back from the first step finishes the whole flow.
            finishFlow();
        }
    }

    public final void startFlowNamed(Bundle bundle, String str) {
        MenuNode findItem = this.flowManager.findItem(str);
        if (findItem != null) {
            this.flowManager = (MenuGroup) findItem.host.owner;
            if (findItem instanceof MenuLeaf) {
                BaseFragment2 fragment = ((MenuLeaf) findItem).getAction();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                showFragment(fragment);
            }
        } else {
            // An unknown name falls back to the next step, and the bundle is dropped.
            startFlowNext(null);
        }
    }

    /**
     * A null or empty string leaves the current label in place.
     */
    public final void setNextButtonText(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.nextButton.setText(str);
        }
    }

    /**
     * Only null is ignored; an empty string clears the title.
     */
    public final void setToolbarTitle(String str) {
        if (str != null) {
            this.toolbar.setTitle(str);
        }
    }

    /**
     * This method and the toolbar colour setters below take colour resource ids, not colour
     * values, and resolve them through ContextCompat.getColor.
     */
    public final void setBottomBackgroundColor(int color) {
        this.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public final void setToolbarBackgroundColor(int color) {
        this.toolbar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), color));
    }

    public final void setToolbarNavIconTint(int navigationIconColor) {
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.leftarrow);
        drawable.setTint(ContextCompat.getColor(getBaseContext(), navigationIconColor));
        this.toolbar.setNavigationIcon(drawable);
    }

    public final void setToolbarTitleColor(int color) {
        this.toolbar.setTitleTextColor(ContextCompat.getColor(getBaseContext(), color));
    }

    /**
     * Copies the fragment's Next text, enabled state and visibility onto the shared controls, so
     * each step sees the controls as it declares them.
     */
    public final void bindFragmentControls(BaseFragment2 fragment) {
        this.nextButton.setText(fragment.getNextButtonText());
        this.nextButton.setEnabled(fragment.isNextButtonEnabled());
        this.nextButton.setVisibility(fragment.getNextButtonVisibility());
        ViewGroup viewGroup = this.bottomLayout;
        // The bottom bar stays visible while either the Next button or the page progress is
        // visible. This must come after the button visibility above.
        int visibility = (this.nextButton.getVisibility() == View.VISIBLE || this.pageProgressLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE;
        viewGroup.setVisibility(visibility);
        setToolbarEnabled(fragment.isToolbarEnabled());
        setBottomLayoutVisible(fragment.isBottomLayoutVisible());
    }

    @Override
    public void onBackPressed() {
        BaseFragment2 fragment = this.currentFragment;
        // A fragment that is showing handles the back press itself. Otherwise a set cancel intent
        // finishes with an OK result, and only if neither applies does the default back behaviour
        // run.
        if (fragment != null) {
            fragment.onBackClicked();
        } else if (!finishWithCancelResult()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.diy_base_layout);
        this.nextButton = findViewById(R.id.horizontal_button_next);
        // nextButton and toolbar are null-checked here, but pageProgressLayout and bottomLayout
        // are used later without checks, so the layout must provide both.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.nextButton.setVisibility(View.VISIBLE);
        }
        this.pageProgressLayout = findViewById(R.id.horizontal_page_progress);
        this.bottomLayout = findViewById(R.id.diy_bottom_layout);
        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setTitle("");
            this.toolbar.setNavigationIcon(R.drawable.leftarrow);
            setSupportActionBar(this.toolbar);
            this.toolbar.setNavigationOnClickListener(this.backClickListener);
        }
        this.mainLayout = findViewById(R.id.activity_diy_main_layout);
        // The theme is read only on re-creation. A missing key yields -1, which applyButtonStyle
        // treats like any unknown theme.
        if (bundle != null) {
            this.buttonTheme = bundle.getInt("diy_button_theme_key", -1);
        }
        // registerForActivityResult has to run before the activity is started, which is why the
        // launcher is created in onCreate.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MenuGroup menuGroup = this.flowManager;
        if (menuGroup != null) {
            MenuNode menuItem2 = menuGroup.current;
            // The theme is saved only when the flow has a current node. Otherwise a restore reads
            // -1 instead of the theme in use.
            if (menuItem2 != null) {
                bundle.putString(DIY_FLOW, menuItem2.host.name);
                bundle.putInt("diy_button_theme_key", this.buttonTheme);
            }
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only RESULT_OK advances the flow. Other results leave it where it is.
        if (((ActivityResult) obj).getResultCode() == RESULT_OK) {
            // Advances with no bundle, so the next step keeps whatever arguments it already had.
            startFlowNext(null);
        }
    }
}

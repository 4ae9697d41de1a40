/*
 * Shows a dealer's phone, central station number, website, email and warranty portal link, turns
 * taps on them into dial, mail and browse intents, and can write the details into the device's
 * contacts. onCreate reads the strings from the fragment arguments, or from saved state after
 * recreation. onCreateView then shows or hides each row by whether its value is non-empty and
 * attaches the one shared clickListener to the views that act. The context kept in onAttach serves
 * the click handlers, dialPhoneNumber and the intent checks in onCreateView. Saving is started by
 * saveDealerContact or by a granted permission result with request code 114, and it sends one
 * batch to the contacts provider.
 */
package com.caldeto.tc2.settings.view;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.scenes.view.MultiActionMenuListener;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;
import features.FeatureFlags;

public class DealerInfoFragment extends BaseFragment {

    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate and written back in onSaveInstanceState, like the other strings below;
     * Bundle.getString gives null when its key is absent. The call handler calls trim on it, so
     * the call views must only be tappable while it is non-null.
     */
    public String dealerContactNumber;
    public String dealerWebsite;
    public String dealerEmail;
    public String centralStationNumber;
    public String dealerLogo;
    public String warrantyPortalUrl;
    /**
     * The view fields are looked up in onCreateView and are valid only while the view exists.
     */
    public TCTextView dealerContactView;
    public TCTextView dealerWebsiteView;
    public TCTextView dealerEmailView;
    public TCTextView centralStationView;
    public ImageView phoneImageView, mailImageView, webImageView, brandLogoView;
    public LinearLayout callLayout, emailLayout, websiteLayout, centralCallLayout, emailRowLayout, websiteRowLayout, callusDivider, emailDivider;
    public RelativeLayout callusRowLayout;
    public TCTextView warrantyPortalView;
    /**
     * This is null until onAttach runs. The click handlers and dialPhoneNumber dereference it, so they
     * must not run before onAttach.
     */
    public Context fragmentContext;
    /**
     * Becomes the contact's display name in saveContactToDevice; it is not shown on screen.
     */
    public String dealerName;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    /**
     * One listener serves every clickable view and picks the action from the tapped view's id. The
     * phone icon and the call row both dial the dealer number; the central row dials the central
     * station number.
     */
    public final View.OnClickListener clickListener = view -> {
        Intent intent;

        if (view.getId() == R.id.phone_img || view.getId() == R.id.call_layout) {
            Logger2.debug("b", "ACTION_DAIL Initiated");
            // The number is trimmed before the scheme is prefixed, so " 555 0100 " becomes
            // "tel:555 0100".
            dialPhoneNumber(this, "tel:" + dealerContactNumber.trim());
        } else if (view.getId() == R.id.central_call_layout) {
            Logger2.debug("b", "ACTION_DAIL Initiated");
            dialPhoneNumber(this, "tel:" + centralStationNumber.trim());
        } else if (view.getId() == R.id.mail_img || view.getId() == R.id.email_layout) {
            Logger2.debug("b", "ACTION_SENDTO Initiated");
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + dealerEmail));
            List<ResolveInfo> resolveInfoList;
            // On Android 13 or later the query passes the flags object from ParcelableExtras;
            // earlier versions pass the int 0.
            if (AppUtils.isAndroid13OrLater()) {
                resolveInfoList = fragmentContext.getPackageManager().queryIntentActivities(intent, ParcelableExtras.getResolveInfoFlags());
            } else {
                resolveInfoList = fragmentContext.getPackageManager().queryIntentActivities(intent, 0);
            }

            // When no installed app handles mailto, a toast is shown and the method returns before
            // startActivity, which would otherwise throw ActivityNotFoundException.
            if (resolveInfoList.isEmpty()) {
                Toast.makeText(fragmentContext, fragmentContext.getString(R.string.msg_no_apps_can), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(intent);
        } else if (view.getId() == R.id.web_img || view.getId() == R.id.website_layout) {
            // No resolve check is made here; onCreateView attaches this handler to the website
            // views only when canResolveIntent passes for ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(dealerWebsite));
            startActivity(intent);
        } else if (view.getId() == R.id.meritage_warranty_portal) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(warrantyPortalUrl));
            startActivity(intent);
        }
    };

    /**
     * Static, with the fragment passed in. It opens the dialer with the number filled in, which
     * needs no call permission, or shows an error with the two strings when no app can handle
     * ACTION_DIAL.
     */
    public static void dialPhoneNumber(DealerInfoFragment dealerInfoFragment, String phone) {
        if (AppUtils.canResolveIntent(dealerInfoFragment.fragmentContext, Intent.ACTION_DIAL)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            dealerInfoFragment.startActivity(intent);
        } else {
            dealerInfoFragment.showErrorMessage(dealerInfoFragment.fragmentContext.getResources().getString(R.string.msg_unable_to_make),
                    dealerInfoFragment.fragmentContext.getResources().getString(R.string.unable_to_connect));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the field o, so values restored after recreation replace the
        // initial ones. The keys must stay in step with those written in onSaveInstanceState.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        // With neither a saved state nor arguments, every field stays null and onCreateView hides
        // the matching rows.
        if (bundle != null) {
            dealerContactNumber = bundle.getString("dealer_contact_number");
            centralStationNumber = bundle.getString("dealer_central_station_number");
            dealerEmail = bundle.getString("dealer_email");
            dealerWebsite = bundle.getString("dealer_website");
            dealerLogo = bundle.getString("dealer_logo");
            dealerName = bundle.getString("dealer_name");
            warrantyPortalUrl = bundle.getString("meritage_warranty_portal_url");
        }
        // Without this call, onCreateOptionsMenu is never invoked and the save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.save_dealer_info_menu, menu);
        menu.findItem(R.id.save).setOnMenuItemClickListener(new MultiActionMenuListener(1, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_dealer_info, viewGroup, false);
        dealerContactView = inflate.findViewById(R.id.dealer_contact);
        dealerWebsiteView = inflate.findViewById(R.id.dealer_website);
        dealerEmailView = inflate.findViewById(R.id.dealer_email);
        centralStationView = inflate.findViewById(R.id.central_station_contact);
        phoneImageView = inflate.findViewById(R.id.phone_img);
        mailImageView = inflate.findViewById(R.id.mail_img);
        webImageView = inflate.findViewById(R.id.web_img);
        brandLogoView = inflate.findViewById(R.id.brand_logo);
        TCTextView subBrandName = inflate.findViewById(R.id.sub_brand_name);
        callLayout = inflate.findViewById(R.id.call_layout);
        emailLayout = inflate.findViewById(R.id.email_layout);
        websiteLayout = inflate.findViewById(R.id.website_layout);
        callusRowLayout = inflate.findViewById(R.id.callus_row_layout);
        emailRowLayout = inflate.findViewById(R.id.email_row_layout);
        websiteRowLayout = inflate.findViewById(R.id.website_row_layout);
        centralCallLayout = inflate.findViewById(R.id.central_call_layout);
        warrantyPortalView = inflate.findViewById(R.id.meritage_warranty_portal);
        callusDivider = inflate.findViewById(R.id.callus_divider);
        emailDivider = inflate.findViewById(R.id.email_divider);

        // Dealer Contact Info
        TCTextView dealerContactHeading = inflate.findViewById(R.id.dealer_contact_heading);
        // The call row has two entries. Each entry is made visible only when its number is
        // non-empty.
        if ((dealerContactNumber != null) && !dealerContactNumber.isEmpty()) {
            callLayout.setVisibility(View.VISIBLE);
            dealerContactView.setText(dealerContactNumber);
        }
        if ((centralStationNumber != null) && !centralStationNumber.isEmpty()) {
            centralCallLayout.setVisibility(View.VISIBLE);
            centralStationView.setText(centralStationNumber);
        }
        // The heading row and its divider are shown when at least one entry is visible. For
        // example, an empty dealer number with central number "1800" shows only the central entry,
        // and the row stays visible.
        if ((callLayout.getVisibility() == View.VISIBLE) || (centralCallLayout.getVisibility() == View.VISIBLE)) {
            setVisibilityAll(View.VISIBLE, callusRowLayout, callusDivider);
        } else {
            setVisibilityAll(View.GONE,  callusRowLayout, callusDivider);
        }
        //Dealer Website Info
        if ((dealerWebsite != null) && !dealerWebsite.isEmpty()) {
            dealerWebsiteView.setText(dealerWebsite);
        } else {
            // The website row is hidden as a whole, so its click listener below has no visible
            // target.
            websiteRowLayout.setVisibility(View.GONE);
        }

        //Dealer Email Address
        if ((dealerEmail != null) && !dealerEmail.isEmpty()) {
            dealerEmailView.setText(dealerEmail);
        } else {
            // The email row and its divider go together, leaving no stray divider line.
            setVisibilityAll(View.GONE, emailRowLayout, emailDivider);
        }

        // Dealer Warranty Portal Info
        if ((warrantyPortalUrl != null) && !warrantyPortalUrl.isEmpty()) {
            // The portal link is set both ways so that its visibility follows the URL whatever the
            // layout's default is.
            warrantyPortalView.setVisibility(View.VISIBLE);
        } else {
            warrantyPortalView.setVisibility(View.GONE);
        }

        //Dealer Logo Image
        FeatureFlags.isFeatureEnabled("Dealer_branding");
        // The logo view always gets the bundled branding_logo drawable; dealerLogo is not read
        // here.
        brandLogoView.setImageResource(R.drawable.branding_logo);

        // Both number branches attach the same three views. The shared handler tells the dealer
        // and central entries apart by view id.
        if ((dealerContactNumber != null) && !dealerContactNumber.isEmpty()) {
            setClickListeners(callLayout, phoneImageView, centralCallLayout);
        } else if ((centralStationNumber != null) && !centralStationNumber.isEmpty()) {
            setClickListeners(callLayout, phoneImageView, centralCallLayout);
        } else {
            callusRowLayout.setVisibility(View.GONE);
        }

        // Email listeners are attached even when the row has been hidden; a gone view receives no
        // taps.
        setClickListeners(emailLayout, mailImageView);

        // fragmentContext is already set here because onAttach runs before onCreateView.
        if (AppUtils.canResolveIntent(fragmentContext, Intent.ACTION_VIEW)) {
            setClickListeners(websiteLayout, webImageView);
        }
        setClickListeners(warrantyPortalView);
        return inflate;
    }

    /**
     * Null views are skipped, so an id missing from the layout does not throw.
     */
    public final void setClickListeners(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These seven keys are the ones read back in onCreate. Renaming one here without renaming it
        // there loses that value on recreation.
        outState.putString("dealer_contact_number", dealerContactNumber);
        outState.putString("dealer_central_station_number", centralStationNumber);
        outState.putString("dealer_email", dealerEmail);
        outState.putString("dealer_website", dealerWebsite);
        outState.putString("dealer_logo", dealerLogo);
        outState.putString("dealer_name", dealerName);
        outState.putString("meritage_warranty_portal_url", warrantyPortalUrl);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.debug("b", "Inside PermisisonResult ");
        // An empty grantResults array, as when the request is cancelled, skips the save. So does
        // any other request code.
        if (requestCode == 114 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveContactToDevice();
        }
    }

    /**
     * This method is used to save dealer contact details in device's contact
     * list.
     * */
    public final void saveDealerContact() {
        saveContactToDevice();
    }

    /**
     * Builds one insert batch. Operation 0 creates a raw contact with a null account type and
     * name, and every later operation takes that contact's id through
     * withValueBackReference(RAW_CONTACT_ID, 0), so the raw-contact insert must stay first in the
     * list.
     */
    public final void saveContactToDevice() {
        // Save contact details in contact list.
        ArrayList<ContentProviderOperation> contactObjects = new ArrayList<>();
        contactObjects.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // Dealer name
        contactObjects.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, dealerName)
                .build());
        // Dealer contact number
        contactObjects.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, dealerContactNumber)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, "2")
                .build());
        // Only null is tested, so an empty string is still inserted. With both the central number
        // and the email present the batch holds five operations; with neither it holds three.
        if (centralStationNumber != null) {
            // Central station number
            contactObjects.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, centralStationNumber)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE)
                    .build());
        }
        if (dealerEmail != null) {
            // Dealer email id
            contactObjects.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, dealerEmail)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, "2")
                    .build());
        }
        try {
            // applyBatch runs all the operations together. Any exception is only logged, no toast
            // is shown, and the user gets no message on failure.
            ContentProviderResult[] contentProviderResults = requireActivity().getContentResolver().applyBatch(ContactsContract.AUTHORITY, contactObjects);
            // A toast appears only when the provider returned at least one result.
            if (contentProviderResults.length > 0) {
                Toast.makeText(requireActivity(), getResources()
                        .getString(R.string.msg_contact_saved), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger2.error("b", "Error saving contact details");
        }
    }
}

/*
 * Shows one license's text and the packages that use it. onCreateView first parses the licenses
 * XML resource for the License element whose licensename matches the "licensename" argument. From
 * it the parser stores the licensetext and collects each later package element's name and text
 * into packages, until the next License element. A RecyclerView is then bound to PackagesAdapter.
 * The adapter lays out a title row at position 0, then one row per parsed package, then the
 * license text as the last row, for packages.size() + 2 rows.
 */
package com.caldeto.tc2.settings.view;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;

import logging.Logger2;
import app.camera.CameraPresenter;
import app.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The Fragment class that displays detailed information of the selected Licenses
 */
public class LicenseDetailFragment extends BaseFragment {

    public static final int ZERO_VIEW_TYPE = 0;
    /**
     * Stays null when no License matches or the match has no licensetext taken; the last row is
     * then left unbound.
     */
    public String licenseText;

    /**
     * Filled in document order; adapter row n + 1 shows entry n.
     */
    public final ArrayList<PackageInfo2> packages = new ArrayList<>();
    public CameraPresenter presenter;

    /**
     * @return - The presenter
     */
    @Override
    public final BaseView getPresenter() {
        return presenter;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_license_detailed, container, false);
        // Parsing finishes before the adapter is attached, since getItemCount and binding read
        // packages.
        parseLicenseXml();
        initParsedPackagesList(view);
        return view;
    }

    /**
     * This method parse the xml file and intialize the list with the parsed packages and license
     * details
     */
    private void parseLicenseXml() {
        Logger2.debug("g", "parseLicenseXml");
        boolean foundLicense = false;
        // requireNonNull throws if the fragment was created without arguments.
        String requiredLicenceName = Objects.requireNonNull(getArguments()).getString("licensename");
        XmlResourceParser parser = Objects.requireNonNull(getActivity()).getResources().getXml(R.xml.licenses);

        try {
            // Moves off the start-of-document event before the loop reads the event type.
            parser.next();
            int eventType = parser.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    // Element names, attribute names and the license name itself are all compared
                    // ignoring case.
                    if (parser.getName().equalsIgnoreCase("License")) {
                        if (foundLicense) {
                            // Stops at the first License after the match, so only packages between
                            // the matching License and the next one are collected.
                            break;
                        }
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i).equalsIgnoreCase("licensename")
                                    && parser.getAttributeValue(i)
                                    .equalsIgnoreCase(requiredLicenceName)) {
                                foundLicense = true;
                            } else if (parser.getAttributeName(i).equalsIgnoreCase("licensetext")) {
                                // Stored only when the matching licensename attribute came earlier
                                // in this same tag; a tag that lists licensetext first leaves
                                // licenseText null.
                                if (foundLicense) {
                                    licenseText = AppUtils.resolveString(Objects.requireNonNull(getContext()), parser.getAttributeValue(i));
                                }
                            }
                        }
                    } else if (parser.getName().equalsIgnoreCase("package")) {
                        // Package tags that come before the matching License are skipped.
                        if (foundLicense) {

                            String packageName = null;
                            String packageText = null;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).equalsIgnoreCase("packagename")) {
                                    Logger2.debug("g", "Package Name :: " + parser.getAttributeValue(i));
                                    packageName = parser.getAttributeValue(i);
                                } else if (parser.getAttributeName(i)
                                        .equalsIgnoreCase("packagetext")) {
                                    Logger2.debug("g", "Package Text :: " + parser.getAttributeValue(i));
                                    packageText = AppUtils.resolveString(getContext(), parser.getAttributeValue(i));
                                }
                            }

                            // A package missing either attribute adds no row; for example one with
                            // only packagename is dropped.
                            if (packageName != null && packageText != null) {
                                PackageInfo2 parsedPackage = new PackageInfo2(packageName, packageText);
                                packages.add(parsedPackage);
                            }
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Parse errors are only logged; anything collected before the error is still shown.
            Logger2.debug("g", "XmlPullParserException " + e.getMessage());
        } catch (IOException e) {
            Logger2.debug("g", "IOException " + e.getMessage());
        } finally {
            // Runs on success and on failure, so the resource parser is always closed.
            parser.close();
        }
    }

    /**
     * This method initializes the list with the parsed packages and license.
     *
     * @param view That owns the list
     */
    private void initParsedPackagesList(View view) {
        PackagesAdapter packagesAdapter = new PackagesAdapter();
        RecyclerView packagesList = view.findViewById(R.id.packages_list);
        packagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        packagesList.setAdapter(packagesAdapter);
    }

    /**
     * Holder of a license text item.
     */
    public final class LicenseViewHolder extends RecyclerView.ViewHolder {

        public final TCTextView licenseTextView;

        public LicenseViewHolder(View view) {
            super(view);
            licenseTextView = view.findViewById(R.id.license_text_description);
        }
    }

    /**
     * Holder of a title text item.
     */
    public final class PackageTitleViewHolder extends RecyclerView.ViewHolder {

        public final TCTextView titleView;

        public PackageTitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.package_license_title);
        }
    }

    /**
     * Holder of a packge info item.
     */
    public final class PackageDetailViewHolder extends RecyclerView.ViewHolder {

        public final TCTextView packageDescriptionView;
        public final TCTextView packageNameView;

        public PackageDetailViewHolder(View view) {
            super(view);
            packageNameView = view.findViewById(R.id.packageName);
            packageDescriptionView = view.findViewById(R.id.packageDescription);
        }
    }

    /**
     * Adapter for a section of recycler view list.
     */
    public final class PackagesAdapter extends TCItemTouchAdapter {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Types come from getItemViewType: 2 is the title, 1 a package and 0 the license text;
            // any other value falls back to a package row.
            switch (viewType) {
                case 1:
                default:
                    view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.packages_list_item, parent, false);
                    return new PackageDetailViewHolder(view);

                case 2:
                    view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.license_detailed_package_list_titles, parent, false);
                    return new PackageTitleViewHolder(view);

                case 0:
                    view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.licenses_texts_list_items, parent, false);
                    return new LicenseViewHolder(view);

            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            androidx.appcompat.widget.LogMessages.logNumber("onBindViewHolder position: ", position, "g");

            if (holder instanceof PackageDetailViewHolder) {
                Logger2.debug("g", "onBindViewHolder " + "PackageDetailViewHolder");

                final PackageDetailViewHolder packageDetailViewHolder = (PackageDetailViewHolder)
                        holder;
                // Shifted by one because row 0 is the title; position 1 binds packages[0].
                String name = packages.get(position - 1).name;
                packageDetailViewHolder.packageNameView.setValidText(name);
                String text = packages.get(position - 1).text;
                packageDetailViewHolder.packageDescriptionView.setValidText(text);

            } else if (holder instanceof LicenseViewHolder && licenseText != null && !licenseText.isEmpty()) {
                Logger2.debug("g", "onBindViewHolder " + "LicenseViewHolder");

                final LicenseViewHolder licenseViewHolder = (LicenseViewHolder) holder;
                licenseViewHolder.licenseTextView.setValidText(licenseText);

            } else if (holder instanceof PackageTitleViewHolder) {
                // The title text is a fixed string resource, not parsed from the XML.
                Logger2.debug("g", "onBindViewHolder " + "PackageTitleViewHolder");

                final PackageTitleViewHolder packageTitleViewHolder = (PackageTitleViewHolder) holder;
                packageTitleViewHolder.titleView.setValidText(getString(R.string.msg_packages_using_this));

            } else {
                // Also reached for a license row whose text is null or empty, which leaves its
                // text view untouched.
                Logger2.debug("g", "onBindViewHolder " + "none");
            }
        }


        @Override
        public final int getItemViewType(int position) {
            // With 3 packages, position 0 gives 2, positions 1 to 3 give 1, and position 4 gives
            // 0.
            if (position == 0) {
                return 2;
            }

            if (position <= packages.size()) {
                return 1;
            }

            return 0;
        }


        @Override
        public final int getItemCount() {
            Logger2.debug("g", "mPackageDetails.size(): " + packages.size());
            // One title row plus one license row; with no packages the list still shows the title
            // and the license text.
            return packages.size() + 2;
        }
    }


    /**
     * Object class that holds the package details
     */
    public final class PackageInfo2 {

        public final String name;
        public final String text;

        /**
         * An inner, non-static class, so each instance also holds a reference to the enclosing
         * fragment.
         */
        public PackageInfo2(String name, String text) {
            this.name = name;
            this.text = text;
        }
    }
}

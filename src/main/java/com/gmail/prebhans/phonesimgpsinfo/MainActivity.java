/*
 * Shows four pages in a ViewPager and routes taps on their labels to help-dialog helpers. onCreate
 * builds the helpers, then the pager adapter, then requests phone, location and Bluetooth
 * permissions. Each click handler forwards the tapped view to its page's helpers, and they pick
 * the dialog by view id.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher activity: a pager of the four pages, one at a time, and the help dialogs that
 * their labels open through the android:onClick handlers below.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Index i titles the fragment that getItem returns for i, and the length is the page count. A
     * new page needs a title here and a case below in the same slot.
     */
    private static final int[] PAGE_TITLES = {
            R.string.page_phone, R.string.page_signal, R.string.page_network, R.string.page_features};

    private InfoDialogHelper phoneHelp;
    private SignalDialogHelper signalHelp;
    private SimDialogHelper simHelp;
    private NetworkHelpDialog networkHelp;
    private FeatureDialogHelper featureHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Created before any tap can arrive, since the handlers below use them. This activity
        // serves as both the context and the dialog host.
        phoneHelp = new InfoDialogHelper(this, getResources(), this);
        signalHelp = new SignalDialogHelper(this, getResources(), this);
        simHelp = new SimDialogHelper(this, getResources(), this);
        networkHelp = new NetworkHelpDialog(this, getResources(), this);
        featureHelp = new FeatureDialogHelper(this, getResources(), this);

        ViewPager pager = findViewById(R.id.pager);
        // With this behaviour only the page on screen is resumed, and the other pages stop at
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new PhoneSectionFragment();
                    case 1:
                        return new GpsBtWifiFragment();
                    case 2:
                        return new NetworkInfoFragment();
                    // Position 3 lands here, and getCount keeps any higher position out.
                    default:
                        return new SystemFeaturesFragment();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGE_TITLES[position]);
            }
        });

        // The results come back later, so pages built during this onCreate may first run without
        // the grants.
        requestPermissions(new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT}, 1);
    }

    public void onPhoneLabelClick(View view) {
        phoneHelp.showDialogForView(view);
    }

    public void onSignalLabelClick(View view) {
        // The Signal page holds both signal and SIM labels. The two helpers check different ids,
        // so one tap opens at most one dialog.
        signalHelp.onClick(view);
        simHelp.onInfoClick(view);
    }

    public void onNetworkLabelClick(View view) {
        networkHelp.onInfoClick(view);
    }

    public void onFeatureLabelClick(View view) {
        featureHelp.onFeatureClicked(view);
    }
}

/*
 * Shows a snapshot of the device's active network, telephony data state, roaming flags and mobile
 * traffic counters in the net layout. onCreate fetches the TelephonyManager, and onCreateView
 * inflates the layout and keeps its root view and the container's context. Every onResume calls
 * updateNetworkViews, which re-reads the system services and writes each value into its TextView,
 * so values change only on the next resume and not while the fragment stays visible. Each value is
 * first cached in a String field, and the fields tied to the active NetworkInfo keep their
 * previous value whenever no usable new one is available.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * File: Network Info Fragment class
 * Description:
 * Uses for collect network information
 */
public class NetworkInfoFragment extends Fragment {
    /**
     * Set in onCreateView and searched by id on every refresh; updateNetworkViews needs it
     * non-null, which holds because onResume follows onCreateView.
     */
    private View rootView;
    private Bundle arguments;
    private Context context;

    /**
     * Refreshed on each update; getActiveNetworkInfo returns null when there is no active network,
     * and networkInfo is only replaced when a ConnectivityManager is obtained.
     */
    private ConnectivityManager connectivityManager = null;
    private NetworkInfo networkInfo = null;
    /**
     * Fetched once in onCreate and shared by the data state, data activity and roaming lookups,
     * each of which checks it for null.
     */
    private TelephonyManager telephonyManager;

    private TextView networkGenerationView;
    private TextView stateView;
    private TextView detailedStateView;
    private TextView extraInfoView;
    private TextView reasonView;

    private TextView connectionTypeView;
    private TextView typeNameView;
    private TextView subtypeView;
    private TextView subtypeNameView;
    private TextView connectedView;
    private TextView availableView;
    private TextView failoverView;

    private TextView dataStateView;
    private TextView dataActivityView;
    private TextView roamingServicesView;
    private TextView roamingView;

    private TextView recDataTrafficView;
    private TextView recDataPacketsView;
    private TextView txDataTrafficView;
    private TextView txDataPacketsView;

    /**
     * Cached display strings; each starts as null, so a value not read yet is passed to setText as
     * null.
     */
    private String networkGeneration;
    private String state;
    private String detailedState;
    private String extraInfo;
    private String reason;

    private String connectionType;
    private String typeName;
    private String subtype;
    private String subtypeName;
    private String connected;
    private String available;
    private String failover;

    private String dataState;
    private String dataActivity;
    private String roamingServices;
    private String roaming;

    private String recDataTraffic;
    private String recDataPackets;
    private String txDataTraffic;
    private String txDataPackets;

    private String getDataActivityText() {
        // Falls back to DATA_ACTIVITY_NONE when no TelephonyManager is present, so a missing
        // service reads as "No traffic"; only values outside the five listed constants give
        // "Unknown".
        int activityState = TelephonyManager.DATA_ACTIVITY_NONE;
        if (telephonyManager != null)
            activityState = telephonyManager.getDataActivity();

        switch (activityState) {
            case TelephonyManager.DATA_ACTIVITY_IN:
                return "Receiving data";
            case TelephonyManager.DATA_ACTIVITY_INOUT:
                return "Rx/Tx data";
            case TelephonyManager.DATA_ACTIVITY_NONE:
                return "No traffic";
            case TelephonyManager.DATA_ACTIVITY_OUT:
                return "Sending data";
            case TelephonyManager.DATA_ACTIVITY_DORMANT:
                return "Link is down";
            default:
                return "Unknown";
        }
    }

    private String getDataStateText() {
        // Same fallback pattern: without a TelephonyManager the state defaults to
        // DATA_DISCONNECTED and is shown as "Disconnected".
        int state = TelephonyManager.DATA_DISCONNECTED;
        if ( telephonyManager != null)
            state = telephonyManager.getDataState();
        switch (state) {
            case TelephonyManager.DATA_DISCONNECTED:
                return "Disconnected";
            case TelephonyManager.DATA_CONNECTING:
                return "Connecting";
            case TelephonyManager.DATA_CONNECTED:
                return "Connected";
            case TelephonyManager.DATA_SUSPENDED:
                return "Suspended";
            default:
                return "Unknown state";
        }
    }

    /**
     * Maps the raw type to its name; anything not listed gives "Unknown". Only called once
     * networkInfo is known to be non-null.
     */
    private String getConnectionTypeName() {
        int type = networkInfo.getType();
        // For example, TYPE_WIFI gives "WIFI", while a type such as TYPE_VPN falls to the default.
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "BLUETOOTH";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_WIMAX:
                return "WIMAX";
            default:
                return "Unknown";
        }
    }

    private void updateNetworkViews() {
        // Looked up again on every refresh through the context captured in onCreateView.
        connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // If the service is unavailable, networkInfo keeps whatever the previous refresh stored
        // instead of being cleared.
        if (connectivityManager != null)
            networkInfo = connectivityManager.getActiveNetworkInfo();

        // The generation comes from the telephony network type, not from networkInfo; it is only
        // read while some network is active, otherwise the previous text stays.
        if (networkInfo != null)
            networkGeneration = getNetworkGeneration();

        networkGenerationView = rootView.findViewById(R.id.var_network_type);
        networkGenerationView.setText(networkGeneration, (null));

        // State and detailed state are shown by enum name, for example CONNECTED or
        // OBTAINING_IPADDR.
        if (networkInfo != null && !isBlank(networkInfo.getState().toString()))
            state = networkInfo.getState().toString();

        stateView = rootView.findViewById(R.id.var_network_info_State);
        stateView.setText(state, (null));

        if (networkInfo != null && !isBlank(networkInfo.getDetailedState().toString()))
            detailedState = networkInfo.getDetailedState().toString();

        detailedStateView = rootView.findViewById(R.id.var_network_state_detail);
        detailedStateView.setText(detailedState, (null));

        // Extra info and reason are optional on NetworkInfo and may be null; isBlank skips null or
        // empty strings so the previous text is kept.
        if (networkInfo != null && !isBlank(networkInfo.getExtraInfo()))
            extraInfo = networkInfo.getExtraInfo();

        extraInfoView = rootView.findViewById(R.id.var_network_extra_infoNetwork);
        extraInfoView.setText(extraInfo, (null));

        if (networkInfo != null && !isBlank(networkInfo.getReason()))
            reason = networkInfo.getReason();

        reasonView = rootView.findViewById(R.id.var_connection_failed);
        reasonView.setText(reason, (null));

        if (networkInfo != null)
            connectionType = getConnectionTypeName();

        connectionTypeView = rootView.findViewById(R.id.var_network_info_type);
        connectionTypeView.setText(connectionType, (null));

        if (networkInfo != null && !isBlank(networkInfo.getTypeName()))
            typeName = networkInfo.getTypeName();

        typeNameView = rootView.findViewById(R.id.var_type_name);
        typeNameView.setText(typeName, (null));

        // The subtype is shown as its raw integer, for example 13 for an LTE connection, while
        // subtypeName below gives the readable form.
        if ( networkInfo != null)
            subtype = String.valueOf(networkInfo.getSubtype());

        subtypeView = rootView.findViewById(R.id.var_network_subtype);
        subtypeView.setText(subtype, (null));

        if (networkInfo != null && !isBlank(networkInfo.getSubtypeName()))
            subtypeName = networkInfo.getSubtypeName();

        subtypeNameView = rootView.findViewById(R.id.var_subtype_name);
        subtypeNameView.setText(subtypeName, (null));

        // This flag and the two below are shown as "true" or "false" through String.valueOf.
        if ( networkInfo != null)
            connected = String.valueOf(networkInfo.isConnected());

        connectedView = rootView.findViewById(R.id.var_network_connected);
        connectedView.setText(connected, (null));

        if (networkInfo != null)
            available = String.valueOf(networkInfo.isAvailable());

        availableView = rootView.findViewById(R.id.var_network_available);
        availableView.setText(available, (null));

        if (networkInfo != null)
            failover = String.valueOf(networkInfo.isFailover());

        failoverView = rootView.findViewById(R.id.var_network_fail_over);
        failoverView.setText(failover, (null));

        // Data state and activity are recomputed on every refresh regardless of networkInfo,
        // because they come from the TelephonyManager.
        dataState = getDataStateText();
        dataStateView = rootView.findViewById(R.id.var_data_state);
        dataStateView.setText(dataState, (null));

        dataActivity = getDataActivityText();
        dataActivityView = rootView.findViewById(R.id.var_data_activity);
        dataActivityView.setText(dataActivity, (null));

        // Unlike the networkInfo fields, roaming service status is rewritten on every refresh: it
        // defaults to false when no TelephonyManager is present.
        boolean status =false;
        if ( telephonyManager != null )
            status = telephonyManager.isNetworkRoaming();
        roamingServices = String.valueOf(status);
        roamingServicesView = rootView.findViewById(R.id.var_roaming_services);
        roamingServicesView.setText(roamingServices, (null));

        // This second roaming value comes from the active network and, like the other networkInfo
        // fields, is left unchanged when there is none.
        if ( networkInfo != null)
            roaming = String.valueOf(networkInfo.isRoaming());
        roamingView = rootView.findViewById(R.id.var_network_is_roaming);
        roamingView.setText(roaming, (null));

        // TrafficStats counts mobile-interface bytes and packets since boot and returns
        // TrafficStats.UNSUPPORTED, which is -1, on devices without support; that would appear as
        // "-1 Bytes".
        recDataTraffic = String.valueOf(TrafficStats.getMobileRxBytes()) + " Bytes";
        recDataTrafficView = rootView.findViewById(R.id.var_rec_data_traffic);
        recDataTrafficView.setText(recDataTraffic, (null));

        recDataPackets = String.valueOf(TrafficStats.getMobileRxPackets()) + " Packets";
        recDataPacketsView = rootView.findViewById(R.id.var_rec_data_packets);
        recDataPacketsView.setText(recDataPackets, (null));

        txDataTraffic = String.valueOf(TrafficStats.getMobileTxBytes()) + " Bytes";
        txDataTrafficView = rootView.findViewById(R.id.var_txt_data_traffic);
        txDataTrafficView.setText(txDataTraffic, (null));

        txDataPackets = String.valueOf(TrafficStats.getMobileTxPackets()) + " Packets";
        txDataPacketsView = rootView.findViewById(R.id.var_txt_data_packets);
        txDataPacketsView.setText(txDataPackets, (null));

    }

    /**
     * Only null and the empty string count as blank; a string of spaces such as "  " is treated as
     * a real value and displayed.
     */
    private boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Takes its own TelephonyManager from the hosting activity rather than the field, and maps the
     * radio type to a label. Types not listed, such as NETWORK_TYPE_UNKNOWN, leave the initial
     * "Unknown"; for example NETWORK_TYPE_HSPAP becomes "HSPA+" and NETWORK_TYPE_NR becomes "5G".
     */
    private String getNetworkGeneration() {
        String result = "Unknown";
        TelephonyManager telephony = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int network_type = telephony.getNetworkType();
        switch (network_type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                result = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                result = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                result = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                result = "eHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                result = "EVDO rev. 0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                result = "EVDO rev. A";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                result = "EVDO rev. B";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                result = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                result = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                result = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = "HSPA+";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                result = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                result = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_GSM:
                result = "GSM";
                break;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                result = "TD_SCDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                result = "IWLAN";
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                result = "5G";
                break;
            }
        return result;
    }

    /**
     * The start, pause, stop and destroy overrides only delegate to the superclass; the work
     * happens in onCreate, onCreateView and onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The breadcrumb is written before the refresh, so a crash inside updateNetworkViews is
        // preceded by this entry in Crashlytics reports.
        FirebaseCrashlytics.getInstance().log("NetSectionFragment 1.5.20");

        // Refreshing here rather than in onCreateView means values are re-read each time the
        // fragment returns to the foreground.
        updateNetworkViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because onCreate runs after the fragment is attached.
        telephonyManager = (TelephonyManager)
                getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container is still passed so its layout parameters apply.
        rootView = inflater.inflate(R.layout.net, container, false);
        arguments = getArguments();
        // The context comes from the container, so this needs a non-null container;
        // updateNetworkViews uses it to reach ConnectivityManager.
        context = container.getContext();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

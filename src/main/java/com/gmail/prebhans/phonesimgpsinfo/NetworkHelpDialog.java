/*
 * Turns a tap on one of the network info labels into a popup that explains that label. onInfoClick
 * matches the tapped view's id against a fixed set of label ids and passes the matching pair of
 * string resource ids to showHelpDialog. showHelpDialog resolves both strings through the stored
 * Resources and shows them in an AlertDialog owned by the stored Activity. Both resources and
 * activity must be non-null before the first tap, since neither is checked.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class NetworkHelpDialog {
    private final Context context;
    /**
     * Looked up on each dialog, not at construction, so the text follows the resources passed in.
     */
    private Resources resources=null;
    private Activity activity=null;

    // Constructor
    public NetworkHelpDialog(Context context, Resources resources, Activity activity) {
        this.context=context;
        this.resources=resources;
        this.activity=activity;
    }

    /**
     * Takes two string resource ids rather than strings; an id absent from the resources makes
     * getString throw Resources.NotFoundException before any dialog is built.
     */
    private void showHelpDialog(int titleId, int messageId){
        String title= resources.getString(titleId);
        String message= resources.getString(messageId);
        // The activity is the dialog's owner, so the popup appears over that screen.
        AlertDialog.Builder infoBuilder =new AlertDialog.Builder(activity);

        infoBuilder.setTitle(title);
        infoBuilder.setMessage(message);
        infoBuilder.create();
        infoBuilder.show();
    }



    /**
     * Each if compares the tapped view's id with one label and, on a match, shows that label's
     * name as title with its help text. For example, a tap on text_data_state opens the data_state
     * title with the ndi01 text. The ni01 to ni12 texts belong to the network info labels and
     * ndi01 to ndi08 to the data labels. A view whose id matches no branch shows nothing.
     */
    public void onInfoClick(View v) {
        if (v.getId() == R.id.text_network_type){
            showHelpDialog(R.string.network_type, R.string.ni01);
        }

        if (v.getId() == R.id.text_network_info_State){
            showHelpDialog(R.string.network_info_State, R.string.ni02);
        }
        if (v.getId() == R.id.text_network_state_detail){
            showHelpDialog(R.string.network_state_detail, R.string.ni03);
        }
        if (v.getId() == R.id.text_network_extra_infoNetwork){
            showHelpDialog(R.string.network_extra_infoNetwork, R.string.ni04);
        }
        if (v.getId() == R.id.text_connection_failed){
            showHelpDialog(R.string.connection_failed, R.string.ni05);
        }
        if (v.getId() == R.id.text_network_info_type){
            showHelpDialog(R.string.network_info_type, R.string.ni06);
        }
        if (v.getId() == R.id.text_type_name){
            showHelpDialog(R.string.type_name, R.string.ni07);
        }
        if (v.getId() == R.id.text_network_subtype){
            showHelpDialog(R.string.network_subtype, R.string.ni08);
        }
        if (v.getId() == R.id.text_subtype_name){
            showHelpDialog(R.string.subtype_name, R.string.ni09);
        }
        if (v.getId() == R.id.text_network_connected){
            showHelpDialog(R.string.network_connected, R.string.ni10);
        }
        if (v.getId() == R.id.text_network_available){
            showHelpDialog(R.string.network_available, R.string.ni11);
        }
        if (v.getId() == R.id.text_network_fail_over) {
            showHelpDialog(R.string.network_fail_over, R.string.ni12);
        }
        if (v.getId() == R.id.text_data_state){
            showHelpDialog(R.string.data_state, R.string.ndi01);
        }
        if (v.getId() == R.id.text_data_activity){
            showHelpDialog(R.string.data_activity, R.string.ndi02);
        }
        if (v.getId() == R.id.text_roaming_services){
            showHelpDialog(R.string.roaming_services, R.string.ndi03);
        }
        if (v.getId() == R.id.text_network_is_roaming){
            showHelpDialog(R.string.network_is_roaming, R.string.ndi04);
        }
        if (v.getId() == R.id.text_rec_data_traffic){
            showHelpDialog(R.string.rec_data_traffic, R.string.ndi05);
        }
        if (v.getId() == R.id.text_rec_data_packets){
            showHelpDialog(R.string.rec_data_packets, R.string.ndi06);
        }
        if (v.getId() == R.id.text_txt_data_traffic){
            showHelpDialog(R.string.txt_data_traffic, R.string.ndi07);
        }
        if (v.getId() == R.id.text_txt_data_packets) {
            showHelpDialog(R.string.txt_data_packets, R.string.ndi08);
        }

    }
}

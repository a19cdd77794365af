/*
 * Fills a layout with one true or false entry per Android system feature, asking the package
 * manager whether the device declares that feature. onCreateView inflates the layout and takes the
 * activity's PackageManager. onResume, which the framework calls after that, runs nine add*
 * groups, and each group hands setFeatureStatus a PackageManager feature name and the id of the
 * view that shows its answer. setFeatureStatus writes the string form of hasSystemFeature into
 * that view, so the entries are re-queried each time the fragment resumes. onPause, onStart,
 * onStop, onDestroy and onDestroyView only call the base class.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

// SystemFeaturesFragment shows list of available Android system features
public class SystemFeaturesFragment extends Fragment {

	/**
	 * Obtained from the hosting activity in onCreate, while the fragment is attached.
	 */
	private TelephonyManager mTelephonyManager;
	private Resources		mResources;
	/**
	 * Set from the container's context in onCreateView.
	 */
	private Context         context;
	/**
	 * The inflated R.layout.hw tree; setFeatureStatus finds every result view inside it, so it has
	 * to be set before any add* call runs.
	 */
	private View 			rootView;

   // package manager is used to get actual state of features
	private PackageManager
			pkgman;

	private String
			//Section 1. string labels
			touchscreenLabel, touchscreenMultitouchLabel, touchscreenMultitouchDistinctLabel,
			touchscreenMultitouchJazzhandLabel, faketouchLabel, faketouchMultitouchDistinctLabel,
			faketouchMultitouchJazzhandLabel, screenPortraitLabel, screenLandscapeLabel,
			liveWallpaperLabel, appWidgetsLabel, homeScreenLabel, inputMethodsLabel,
			openglesLabel, watchLabel, webviewLabel,secondaryDisplayLabel,


			//Section 2. sensors
			stepCounterLabel, stepDetectorLabel, compassLabel, barometerLabel, accelerometerLabel,
			gyroscopeLabel, lightLabel, proximityLabel, ambientTemperatureLabel, humidityLabel,
			heartRateLabel, heartEcgLabel, fingerprintLabel, hifiSensorsLabel,

			/* Section 3. connectivity and networking */
			wifiLabel, wifiDirectLabel, bluetoothLabel, bluetoothLeLabel,
			locationLabel, locationGpsLabel, locationNetworkLabel, telephonyLabel,
			telephonyGsmLabel, telephonyCdmaLabel, sipLabel, sipVoipLabel,

			/* Section 4. camera */
			cameraLabel, cameraAnyLabel, cameraFlashLabel, cameraAutofocusLabel,
			cameraFrontLabel, cameraProcessingLabel, cameraSensorLabel, cameraRawLabel,
			cameraExternalLabel, cameraFullLabel, cameraArLabel, cameraConcurrentLabel,

			/* Section 5. other hardware */
			usbHostLabel, usbAccessoryLabel, televisionLabel, nfcLabel, nfcHceLabel,
			consumerIrLabel, microphoneLabel,
			gamepadLabel,

			/* Section 6. software and other features */
			deviceAdminLabel, backupLabel, connectionServiceLabel, managedUsersLabel,
			removesUsersLabel, verifiedBootLabel, companionDeviceSetupLabel,
			autofillLabel, cantSaveStateLabel,

			/* Section 7. audio features */
			audioLowLatencyLabel, audioOutputLabel, audioProLabel, midiLabel,

			/* Section 8. others */
			automotiveLabel,
			printingLabel, leanbackLabel, liveTvLabel;


	private TextView
			// Section 1. feature value (false / true)
			touchscreenView, touchscreenMultitouchView, touchscreenMultitouchDistinctView,
			touchscreenMultitouchJazzhandView, faketouchView, faketouchMultitouchDistinctView,
			faketouchMultitouchJazzhandView, screenPortraitView, screenLandscapeView,
			liveWallpaperView, appWidgetsView, homeScreenView, inputMethodsView,
			openglesView, webviewView, secondaryDisplayView,


			//Section 2.
			stepCounterView, stepDetectorView, compassView, barometerView, accelerometerView,
			gyroscopeView, lightView, proximityView, ambientTemperatureView, humidityView,
			heartRateView, heartEcgView, fingerprintView, hifiSensorsView,

			/* Section 3*/
			wifiView, wifiDirectView, bluetoothView, bluetoothLeView,
			locationView, locationGpsView, locationNetworkView, telephonyView,
			telephonyGsmView, telephonyCdmaView, sipView, sipVoipView,

			/* Section 4. */
			cameraView, cameraAnyView, cameraFlashView, cameraAutofocusView, cameraFrontView,
			cameraProcessingView, cameraSensorView, cameraRawView,
			cameraExternalView, cameraFullView, cameraArView, cameraConcurrentView,

			/* Section 5 */
			usbHostView, usbAccessoryView, televisionView,
			nfcView, nfcHceView, consumerIrView, microphoneView, gamepadView,

			/* Section 6.  */
			deviceAdminView, backupView, connectionServiceView, managedUsersView,
			removesUsersView, verifiedBootView,
			companionDeviceSetupView, autofillView, cantSaveStateView,

			/* Section 7.  */
			audioLowLatencyView, audioOutputView, audioProView, midiView,

			/* Section 8. */
			automotiveView, printingView, leanbackView, liveTvView, watchView;


	/**
	 * The framework recreates fragments through a public no-argument constructor, so this one has
	 * to stay and must not need any arguments.
	 */
	public SystemFeaturesFragment() {
	}

	/*
	 * Software and other features
	 */
	  private void addSoftwareFeatures() {

		  // Each call queries one feature string and writes the answer into the view with the
		  // given id, so calls can be added, removed or reordered as long as the id exists in
		  // R.layout.hw. An id missing from that layout makes findViewById return null, and
		  // setText then throws.
		  setFeatureStatus(PackageManager.FEATURE_DEVICE_ADMIN,deviceAdminLabel,deviceAdminView,R.id.var_device_admin);

		  // Audio, microphone, television and consumer IR flags sit in this group too; the
		  // grouping decides only which method runs the query, not where the result appears.
		  setFeatureStatus(
				  PackageManager.FEATURE_AUDIO_LOW_LATENCY, audioLowLatencyLabel, audioLowLatencyView, R.id.var_audio_low_latency);

		  setFeatureStatus(PackageManager.FEATURE_MICROPHONE, microphoneLabel, microphoneView, R.id.var_microphone);
		  setFeatureStatus(PackageManager.FEATURE_TELEVISION,televisionLabel,televisionView, R.id.var_type_television);
		  setFeatureStatus(PackageManager.FEATURE_CONSUMER_IR,consumerIrLabel, consumerIrView, R.id.var_consumer_ir);
		  setFeatureStatus(PackageManager.FEATURE_AUDIO_OUTPUT,audioOutputLabel, audioOutputView, R.id.var_audio_output);
		  setFeatureStatus(PackageManager.FEATURE_AUDIO_PRO,audioProLabel, audioProView, R.id.var_audio_pro);
		  setFeatureStatus(PackageManager.FEATURE_AUTOMOTIVE, automotiveLabel, automotiveView, R.id.var_automotive);
		  setFeatureStatus(PackageManager.FEATURE_BACKUP,backupLabel, backupView, R.id.var_backup);
		  setFeatureStatus(PackageManager.FEATURE_CONNECTION_SERVICE,connectionServiceLabel, connectionServiceView, R.id.var_connection_service);
		  setFeatureStatus(PackageManager.FEATURE_LEANBACK, leanbackLabel, leanbackView, R.id.var_leanback);
		  setFeatureStatus(PackageManager.FEATURE_LIVE_TV, liveTvLabel, liveTvView, R.id.var_live_tv);
		  setFeatureStatus(PackageManager.FEATURE_MANAGED_USERS,managedUsersLabel, managedUsersView, R.id.var_managed_users);
		  // The view id var_media_midi does not follow the constant's name; constants and ids are
		  // paired only by these arguments.
		  setFeatureStatus(PackageManager.FEATURE_MIDI, midiLabel, midiView, R.id.var_media_midi);
		  setFeatureStatus(PackageManager.FEATURE_PRINTING,printingLabel, printingView, R.id.var_printing);
		  setFeatureStatus(PackageManager.FEATURE_SECURELY_REMOVES_USERS, removesUsersLabel, removesUsersView, R.id.var_removes_users);
		  setFeatureStatus(PackageManager.FEATURE_VERIFIED_BOOT, verifiedBootLabel, verifiedBootView, R.id.var_verified_boot);
		  setFeatureStatus(PackageManager.FEATURE_AUTOFILL,autofillLabel, autofillView, R.id.var_autofill);
		  setFeatureStatus(PackageManager.FEATURE_CANT_SAVE_STATE, cantSaveStateLabel, cantSaveStateView, R.id.var_cant_save_state);
		  setFeatureStatus(PackageManager.FEATURE_COMPANION_DEVICE_SETUP,companionDeviceSetupLabel, companionDeviceSetupView, R.id.var_companion_device_setup);


}

	/**
	 * Queries the sensor flags. A device without a given sensor shows false; for example, a phone
	 * without a barometer gets the text "false" in var_sensor_barometer.
	 */
	private void addSensorFeatures() {
		//Section 2.
		setFeatureStatus(PackageManager.FEATURE_SENSOR_ACCELEROMETER, accelerometerLabel, accelerometerView, R.id.var_sensor_accelerometer);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_BAROMETER, barometerLabel, barometerView, R.id.var_sensor_barometer);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_COMPASS, compassLabel, compassView, R.id.var_sensor_compass);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_GYROSCOPE, gyroscopeLabel, gyroscopeView, R.id.var_sensor_gyroscope);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_LIGHT, lightLabel, lightView, R.id.var_sensor_light);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_PROXIMITY, proximityLabel, proximityView, R.id.var_sensor_proximity);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_STEP_COUNTER,stepCounterLabel, stepCounterView, R.id.var_sensor_stepcounter);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_STEP_DETECTOR, stepDetectorLabel, stepDetectorView, R.id.var_sensor_stepdetector);
		// Fingerprint and the hi-fi sensor set are listed with the sensors, although their
		// constants do not start with FEATURE_SENSOR_.
		setFeatureStatus( PackageManager.FEATURE_FINGERPRINT , fingerprintLabel, fingerprintView, R.id.var_sensor_fingerprint);
		setFeatureStatus( PackageManager.FEATURE_HIFI_SENSORS, hifiSensorsLabel, hifiSensorsView ,R.id.var_sensor_hifi);
		// The ambient temperature result goes to the shorter id var_sensor_temp.
		setFeatureStatus( PackageManager.FEATURE_SENSOR_AMBIENT_TEMPERATURE, ambientTemperatureLabel, ambientTemperatureView, R.id.var_sensor_temp );
		setFeatureStatus( PackageManager.FEATURE_SENSOR_HEART_RATE, heartRateLabel, heartRateView ,R.id.var_sensor_heart_rate);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_HEART_RATE_ECG, heartEcgLabel, heartEcgView ,R.id.var_sensor_heart_ecg);
		setFeatureStatus( PackageManager.FEATURE_SENSOR_RELATIVE_HUMIDITY, humidityLabel, humidityView ,R.id.var_sensor_humidity);

	}

	/**
	 * The multitouch levels are separate flags queried one by one, so a device can show true for
	 * MULTITOUCH and false for JAZZHAND; each view reflects only its own flag.
	 */
	private void addTouchscreenFeatures(){
		//Section 1.
		//Touch screen
		setFeatureStatus(PackageManager.FEATURE_TOUCHSCREEN,touchscreenLabel,touchscreenView, R.id.var_touchscreen);
		setFeatureStatus(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH,touchscreenMultitouchLabel, touchscreenMultitouchView, R.id.var_touchscreen_multitouch);
		setFeatureStatus(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT,touchscreenMultitouchDistinctLabel, touchscreenMultitouchDistinctView, R.id.var_touchscreen_multitouch_distinct);
		setFeatureStatus(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_JAZZHAND,touchscreenMultitouchJazzhandLabel, touchscreenMultitouchJazzhandView, R.id.var_touchscreen_multitouch_jazzhand);
	}

	/**
	 * FEATURE_TELEPHONY is checked on its own as well as its GSM and CDMA variants, and SIP and
	 * SIP VoIP are checked separately in the same way.
	 */
	private void addTelephonyFeatures(){
		//Section 3.
		//Telephony:
		setFeatureStatus(PackageManager.FEATURE_TELEPHONY, telephonyLabel, telephonyView, R.id.var_telephony);
		setFeatureStatus(PackageManager.FEATURE_TELEPHONY_CDMA,telephonyCdmaLabel, telephonyCdmaView, R.id.var_telephony_cdma);
		setFeatureStatus(PackageManager.FEATURE_TELEPHONY_GSM, telephonyGsmLabel, telephonyGsmView, R.id.var_telephony_gsm);
		setFeatureStatus(PackageManager.FEATURE_SIP, sipLabel, sipView, R.id.var_sip);
		setFeatureStatus(PackageManager.FEATURE_SIP_VOIP, sipVoipLabel, sipVoipView, R.id.var_sip_voip);

	}

	/**
	 * FEATURE_CAMERA and FEATURE_CAMERA_ANY are distinct flags and both are shown. The three
	 * CAPABILITY constants write to the shorter ids var_camera_processing, var_camera_sensor and
	 * var_camera_raw.
	 */
	private void addCameraFeatures(){
		//Section 4.
		//Cameras
		setFeatureStatus(PackageManager.FEATURE_CAMERA, cameraLabel, cameraView, R.id.var_camera);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_ANY, cameraAnyLabel, cameraAnyView, R.id.var_camera_any);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_AUTOFOCUS, cameraAutofocusLabel, cameraAutofocusView, R.id.var_camera_autofocus);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_FLASH, cameraFlashLabel,  cameraFlashView, R.id.var_camera_flash);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_FRONT, cameraFrontLabel, cameraFrontView, R.id.var_camera_front);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_CAPABILITY_MANUAL_POST_PROCESSING,cameraProcessingLabel,  cameraProcessingView, R.id.var_camera_processing );
		setFeatureStatus(PackageManager.FEATURE_CAMERA_CAPABILITY_MANUAL_SENSOR,cameraSensorLabel, cameraSensorView, R.id.var_camera_sensor );
		setFeatureStatus(PackageManager.FEATURE_CAMERA_CAPABILITY_RAW, cameraRawLabel, cameraRawView, R.id.var_camera_raw );
		setFeatureStatus(PackageManager.FEATURE_CAMERA_EXTERNAL, cameraExternalLabel, cameraExternalView, R.id.var_camera_external);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_LEVEL_FULL, cameraFullLabel,cameraFullView, R.id.var_camera_full);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_AR, cameraArLabel,cameraArView, R.id.var_camera_ar);
		setFeatureStatus(PackageManager.FEATURE_CAMERA_CONCURRENT,cameraConcurrentLabel, cameraConcurrentView, R.id.var_camera_concurrent);

	}


	/**
	 * Location in general, GPS and network location are three independent flags, each with its own
	 * view.
	 */
	private void addLocationFeatures(){
		//Section 3.
		//Location:
		setFeatureStatus(PackageManager.FEATURE_LOCATION, locationLabel, locationView, R.id.var_location);
		setFeatureStatus(PackageManager.FEATURE_LOCATION_GPS,locationGpsLabel, locationGpsView, R.id.var_location_gps);
		setFeatureStatus(PackageManager.FEATURE_LOCATION_NETWORK, locationNetworkLabel, locationNetworkView, R.id.var_location_network);

	}

	/**
	 * Covers the Wi-Fi and Bluetooth rows of section 3 and the USB, NFC and gamepad rows of
	 * section 5.
	 */
	private void addHardwareFeatures(){
		//Hardware:
		setFeatureStatus(PackageManager.FEATURE_BLUETOOTH, bluetoothLabel, bluetoothView, R.id.var_bluetooth);
		setFeatureStatus(PackageManager.FEATURE_BLUETOOTH_LE, bluetoothLeLabel, bluetoothLeView, R.id.var_bluetooth_le);
		setFeatureStatus(PackageManager.FEATURE_WIFI, wifiLabel, wifiView, R.id.var_wifi);
		setFeatureStatus(PackageManager.FEATURE_WIFI_DIRECT, wifiDirectLabel, wifiDirectView, R.id.var_wifi_direct);
		setFeatureStatus(PackageManager.FEATURE_USB_HOST, usbHostLabel, usbHostView, R.id.var_usb_host);
		setFeatureStatus(PackageManager.FEATURE_USB_ACCESSORY, usbAccessoryLabel, usbAccessoryView, R.id.var_usb_accessory);
		setFeatureStatus(PackageManager.FEATURE_NFC, nfcLabel, nfcView, R.id.var_nfc);
		setFeatureStatus(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, nfcHceLabel, nfcHceView, R.id.var_nfc_hce);
		setFeatureStatus(PackageManager.FEATURE_GAMEPAD, gamepadLabel, gamepadView, R.id.var_gamepad);
	}

	/**
	 * Only three fake touch flags are queried here; there is no plain fake touch multitouch row.
	 */
	private void addFakeTouchFeatures(){
		//Section 1.
		//Fake touch:
		setFeatureStatus(PackageManager.FEATURE_FAKETOUCH, faketouchLabel, faketouchView, R.id.var_faketouch);
		setFeatureStatus(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT,faketouchMultitouchDistinctLabel, faketouchMultitouchDistinctView, R.id.var_faketouch_multitouch_distinct );
		setFeatureStatus(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_JAZZHAND,faketouchMultitouchJazzhandLabel, faketouchMultitouchJazzhandView, R.id.var_faketouch_multitouch_jazzhand );

	}

	/**
	 * Besides orientation, this group covers wallpaper, widgets, home screen, input methods, the
	 * OpenGL ES extension pack, watch UI, WebView and secondary displays. FEATURE_WATCH writes to
	 * var_ui_on_watch.
	 */
	private void addScreenFeatures(){
		//Section 1.
		//Screen:
		setFeatureStatus(PackageManager.FEATURE_SCREEN_PORTRAIT, screenPortraitLabel, screenPortraitView, R.id.var_screen_portrait);
		setFeatureStatus(PackageManager.FEATURE_SCREEN_LANDSCAPE, screenLandscapeLabel, screenLandscapeView, R.id.var_screen_landscape);
		setFeatureStatus(PackageManager.FEATURE_LIVE_WALLPAPER, liveWallpaperLabel, liveWallpaperView, R.id.var_live_wallpaper);
		setFeatureStatus(PackageManager.FEATURE_APP_WIDGETS, appWidgetsLabel, appWidgetsView, R.id.var_app_widgets);
		setFeatureStatus(PackageManager.FEATURE_HOME_SCREEN, homeScreenLabel, homeScreenView, R.id.var_home_screen);
		setFeatureStatus(PackageManager.FEATURE_INPUT_METHODS, inputMethodsLabel, inputMethodsView, R.id.var_input_methods);
		setFeatureStatus(PackageManager.FEATURE_OPENGLES_EXTENSION_PACK, openglesLabel, openglesView, R.id.var_opengles);
		setFeatureStatus(PackageManager.FEATURE_WATCH, watchLabel, watchView, R.id.var_ui_on_watch);
		setFeatureStatus(PackageManager.FEATURE_WEBVIEW,webviewLabel, webviewView, R.id.var_webview);
		setFeatureStatus(PackageManager.FEATURE_ACTIVITIES_ON_SECONDARY_DISPLAYS,secondaryDisplayLabel, secondaryDisplayView, R.id.var_sec_display);

	}

	/**
	 * The text comes from String.valueOf on a boolean, so the view shows exactly "true" or
	 * "false", or nothing when pkgman is null. featureName goes to hasSystemFeature unchanged, and
	 * a name the platform does not declare yields false.
	 */
	private void setFeatureStatus (String featureName, String labelText, TextView valueView, int viewid) {

		// empty when the package manager is not available yet
		String featurereport;
		if (pkgman != null) {
			featurereport = String.valueOf(pkgman.hasSystemFeature(featureName));
		} else {
			featurereport = "";
		}

		// result view setup, the view is looked up by its id in the inflated layout
		((TextView) rootView.findViewById(viewid)).setText(featurereport , null) ;

	}








	/**
	 * Runs each time the fragment returns to the foreground. By then onCreateView has set pkgman,
	 * so the empty-text branch in setFeatureStatus is not taken for these calls.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Adds a line to the Crashlytics log, which is sent with any later crash report from the
		// session.
		FirebaseCrashlytics.getInstance().log( "HwSectionFragment 1.5.20" );

		// Each add* call writes only its own view ids and does not depend on the others, so their
		// order does not matter. All of them need rootView to be inflated first.
		addSoftwareFeatures();

		addHardwareFeatures();

		addCameraFeatures();

		addLocationFeatures();

		addSensorFeatures();

		addTelephonyFeatures();

		addTouchscreenFeatures();

		addFakeTouchFeatures();

		addScreenFeatures();

		pkgman.getSystemAvailableFeatures();
	}

	/**
	 * Nothing is registered or held between resume and pause, so there is nothing to release here.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Runs before onCreateView while the fragment is attached, so getActivity() can be used for
	 * the telephony lookup.
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		// getSystemService returns Object, hence the cast to TelephonyManager.
		mTelephonyManager = (TelephonyManager) getActivity()
				.getSystemService( Context.TELEPHONY_SERVICE );

		// getResources reads from the attached host, which is why it is called here rather than in
		// the field declaration.
		mResources = getResources();


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

		super.onCreateView( inflater, container, savedInstanceState );

		// attachToRoot is false because the framework adds the returned view to the container
		// itself; attaching it here as well would give the view two parents.
		rootView = inflater.inflate( R.layout.hw, container, false );
		context = container.getContext();
		// The package manager is taken alongside the view, so both exist before onResume runs the
		// queries.
		pkgman = getActivity().getPackageManager();
		return rootView;
	}

	@Override
	public void onStop() {

		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * rootView is not cleared here; the next onCreateView replaces it with a fresh inflation
	 * before the next onResume.
	 */
	@Override
	public void onDestroyView(){
		super.onDestroyView();
	}


}

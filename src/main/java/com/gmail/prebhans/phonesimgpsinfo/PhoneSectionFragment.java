package com.gmail.prebhans.phonesimgpsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Device-information tab. Each visible run re-reads Build, DisplayMetrics and Runtime values and
 * writes them into the TextViews of R.layout.phone.
 */
public class PhoneSectionFragment extends Fragment {

    /**
     * Assigned in onCreateView. Every populate method looks up views through it, so those methods
     * must not run before onCreateView.
     */
    private View rootView;
    private Context context;
    private Bundle arguments;

    /**
     * Stays null if the system returns no telephony service. The IMEI code checks for null before
     * using it.
     */
    private TelephonyManager telephonyManager;

    private TextView manufacturerView;
    /**
     * Every String value field below keeps its last value when a new reading is blank or zero.
     * Before the first usable reading it is null.
     */
    private String manufacturer;

    private TextView deviceModelView;
    private String deviceModel;

    private TextView imeiNumberView;
    private String imeiNumber;

    private TextView productView;
    private String product;

    private TextView sdkVersionView;
    private String sdkVersion;

    private TextView versionReleaseView;
    private String versionRelease;

    private TextView buildSerialView;
    private String buildSerial;

    private TextView logicalDensityView;
    private String logicalDensity;

    private TextView densityDpiView;
    private String densityDpi;

    private TextView absoluteWidthView;
    private String absoluteWidth;

    private TextView absoluteHeightView;
    private String absoluteHeight;

    private TextView scalingFactorView;
    private String scalingFactor;

    private TextView xdpiView;
    private String xdpi;

    private TextView ydpiView;
    private String ydpi;

    private TextView processorCoresView;
    private String processorCores;

    private TextView totalMemoryView;
    private String totalMemory;

    private TextView freeMemoryView;
    private String freeMemory;

    private TextView maxMemoryView;
    private String maxMemory;

    private TextView displayView;
    private String display;


    private TextView buildBoardView;
    private String buildBoard;
    private TextView bootloaderView;
    private String bootloader;
    private TextView brandView;
    private String brand;
    private TextView cpuAbiView;
    private String cpuAbi;
    private TextView cpuAbi2View;
    private String cpuAbi2;
    private TextView deviceView;
    private String device;
    private TextView hardwareView;
    private String hardware;
    private TextView hostView;
    private String host;
    private TextView buildIdView;
    private String buildId;
    private TextView tagsView;
    private String tags;
    private TextView timeView;
    private String time;
    private TextView typeView;
    private String type;

    private TextView userView;
    private String user;

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every run overwrites all fields and re-looks-up all views, so values that changed since
        // the last run, such as free memory, show up fresh.
        FirebaseCrashlytics.getInstance().log("PhoneSectionFragment 1.5.20");

        // All four methods use rootView, so this order works only after onCreateView has run.
        populateDeviceInfo();
        populateDisplayMetrics();
        populateRuntimeInfo();

        populateBuildInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done once here and reused on every refresh.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // The last two arguments ensure LayoutParams are inflated
        // properly.

        rootView = inflater.inflate(R.layout.phone, container, false);
        arguments = getArguments();
        context = container.getContext();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("MissingPermission")
    private void populateDeviceInfo() {
        // The manufacturer of the product/hardware.
        // A blank reading leaves the field untouched. On a refresh the view therefore shows the
        // previous value rather than an empty one.
        if (!isBlank(Build.MANUFACTURER)) {
            manufacturer = Build.MANUFACTURER;
        }
        manufacturerView = rootView.findViewById(R.id.var_manufactures);
        manufacturerView.setText(manufacturer, null);
        // Only manufacturer and model are made clickable and focusable here.
        manufacturerView.setClickable(true);
        manufacturerView.setFocusable(true);

        // The end-user-visible name for the end product.
        if (!isBlank(Build.MODEL)) {
            deviceModel = Build.MODEL;
        }
        deviceModelView = rootView.findViewById(R.id.var_device_model);
        deviceModelView.setText(deviceModel, null);
        deviceModelView.setClickable(true);
        deviceModelView.setFocusable(true);

        // The device id (IMEI), not readable from API 26 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imeiNumber = "Not possible";
        }else {
            // getDeviceId() is called once for the check and again for the value. With a null
            // manager the field keeps its earlier value.
            if(telephonyManager!=null && !isBlank(telephonyManager.getDeviceId())){
                imeiNumber = telephonyManager.getDeviceId();
            }
        }

        imeiNumberView = rootView.findViewById(R.id.var_imei_number);
        imeiNumberView.setText(imeiNumber, null);

        // The name of the overall product.
        if (!isBlank(Build.PRODUCT)) {
            product = Build.PRODUCT;
        }
        productView = rootView.findViewById(R.id.var_product);
        productView.setText(product, null);


        // The SDK version of the software currently running on this hardware device
        int sdkVersionInt = Build.VERSION.SDK_INT;
        sdkVersion = String.valueOf(sdkVersionInt);
        sdkVersionView = rootView.findViewById(R.id.var_sdk_version);
        sdkVersionView.setText(sdkVersion, null);

        //The user-visible version string.
        if (!isBlank(Build.VERSION.RELEASE)) {
            versionRelease = Build.VERSION.RELEASE;
        }
        versionReleaseView = rootView.findViewById(R.id.var_version_release);
        versionReleaseView.setText(versionRelease, null);

        // The serial number of this device, only taken above SDK version 9.
        // A blank serial on a newer SDK leaves the earlier value in place.
        if (!isBlank(Build.SERIAL) && sdkVersionInt > Build.VERSION_CODES.GINGERBREAD) {
            buildSerial = Build.SERIAL;
        }
        buildSerialView = rootView.findViewById(R.id.var_build_serial);
        buildSerialView.setText(buildSerial, null);

    }

    private void populateDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics object is filled in place for the activity's default display.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // 1 Physical pixel = 1 pixel
        // 1 dp = (dpi / 160) * 1 px

        /* The logical density of the display. This is a scaling factor for the Density Independent Pixel unit, where one DIP is one pixel on an approximately 160 dpi screen
   (for example a 240x320, 1.5"x2" screen), providing the baseline of the system's display. Thus on a 160dpi screen this density value will be 1;
   on a 120 dpi screen it would be .75;
   */
        // Example: a 240 dpi screen gives density 1.5, so a 48 dp view spans 72 px. A density of 0
        // is skipped, and the view keeps the earlier text.
        if (metrics.density != 0f) {
            logicalDensity = String.valueOf(metrics.density);
        }
        logicalDensityView = rootView.findViewById(R.id.var_logical_density);
        logicalDensityView.setText(logicalDensity, null);

        // The screen density expressed as dots-per-inch.
        // Common values are 160, 240, 320 and 480. Zero is skipped.
        if (metrics.densityDpi != 0) {
            densityDpi = String.valueOf(metrics.densityDpi);
        }
        densityDpiView = rootView.findViewById(R.id.var_density_dpi);
        densityDpiView.setText(densityDpi, null);

        // The absolute width of the display in pixels.
        if (metrics.widthPixels != 0) {
            absoluteWidth = String.valueOf(metrics.widthPixels);
        }
        absoluteWidthView = rootView.findViewById(R.id.var_absolute_width);
        absoluteWidthView.setText(absoluteWidth, null);

        // The absolute height of the display in pixels.
        if (metrics.heightPixels != 0) {
            absoluteHeight = String.valueOf(metrics.heightPixels);
        }
        absoluteHeightView = rootView.findViewById(R.id.var_absolute_height);
        absoluteHeightView.setText(absoluteHeight, null);

        // A scaling factor for fonts displayed on the display.
        // This is density times the user's font scale. Example: density 2.0 with font scale 1.15
        // gives 2.3.
        if (metrics.scaledDensity != 0f) {
            scalingFactor = String.valueOf(metrics.scaledDensity);
        }
        scalingFactorView = rootView.findViewById(R.id.var_scaling_factor);
        scalingFactorView.setText(scalingFactor, null);

        // The exact physical pixels per inch of the screen in the X dimension.
        // xdpi and ydpi are measured values and can differ from densityDpi and from each other.
        if (metrics.xdpi != 0f) {
            xdpi = String.valueOf(metrics.xdpi);
        }
        xdpiView = rootView.findViewById(R.id.var_xdpi);
        xdpiView.setText(xdpi, null);

        // The exact physical pixels per inch of the screen in the Y dimension.
        if (metrics.ydpi != 0f) {
            ydpi = String.valueOf(metrics.ydpi);
        }
        ydpiView = rootView.findViewById(R.id.var_ydpi);
        ydpiView.setText(ydpi, null);
    }

    private void populateRuntimeInfo() {
        // Returns the number of processors available to the Java virtual machine.
        // A zero count leaves the earlier value, unlike the memory fields below.
        if (Runtime.getRuntime().availableProcessors() != 0) {
            processorCores = String.valueOf(Runtime.getRuntime().availableProcessors());
        }
        processorCoresView = rootView.findViewById(R.id.var_number_of_processor_cores);
        processorCoresView.setText(processorCores, null);

        //Returns the total amount of memory in the Java virtual machine.
        // Always overwritten. A zero reading prints "0 Bytes". Example: 268435456 becomes
        // "268435456 Bytes".
        totalMemory = String.valueOf(Runtime.getRuntime().totalMemory());
        totalMemory = totalMemory + " Bytes";
        totalMemoryView = rootView.findViewById(R.id.var_total_memory);
        totalMemoryView.setText(totalMemory, null);

        //Returns the amount of free memory in the Java Virtual Machine.
        // Free memory is the unused part of totalMemory, not of maxMemory, so it changes from one
        // run to the next.
        freeMemory = String.valueOf(Runtime.getRuntime().freeMemory());
        freeMemory = freeMemory + " Bytes";
        freeMemoryView = rootView.findViewById(R.id.var_free_memory);
        freeMemoryView.setText(freeMemory, null);

        //Returns the maximum amount of memory that the Java virtual machine will attempt to use.
        // maxMemory is the heap ceiling. totalMemory can grow up to this value.
        maxMemory = String.valueOf(Runtime.getRuntime().maxMemory());
        maxMemory = maxMemory + " Bytes";
        maxMemoryView = rootView.findViewById(R.id.var_max_memory);
        maxMemoryView.setText(maxMemory, null);

        // The build ID string meant for display.
        if (!isBlank(Build.DISPLAY)) {
            display = Build.DISPLAY;
        }
        // Build.DISPLAY is shown in var_build_id. Build.ID goes to var_build_id_label further
        // down.
        displayView = rootView.findViewById(R.id.var_build_id);
        displayView.setText(display, null);

    }

    private void populateBuildInfo() {
        if (!isBlank(Build.BOARD)) {
            buildBoard = Build.BOARD;
        }
        buildBoardView = rootView.findViewById(R.id.var_build_board);
        buildBoardView.setText(buildBoard, null);

        if (!isBlank(Build.BOOTLOADER)) {
            bootloader = Build.BOOTLOADER;
        }
        bootloaderView = rootView.findViewById(R.id.var_build_bootloader);
        bootloaderView.setText(bootloader, null);

        if (!isBlank(Build.BRAND)) {
            brand = Build.BRAND;
        }
        brandView = rootView.findViewById(R.id.var_build_brand);
        brandView.setText(brand, null);

        if (Build.CPU_ABI != null && !isBlank(Build.CPU_ABI)) {
            cpuAbi = Build.CPU_ABI;
        }
        cpuAbiView = rootView.findViewById(R.id.var_build_cpu_abi);
        cpuAbiView.setText(cpuAbi, null);

        if (Build.CPU_ABI2 != null && !isBlank(Build.CPU_ABI2)) {
            cpuAbi2 = Build.CPU_ABI2;
        }
        cpuAbi2View = rootView.findViewById(R.id.var_build_cpu_abi2);
        cpuAbi2View.setText(cpuAbi2, null);

        if (!isBlank(Build.DEVICE)) {
            device = Build.DEVICE;
        }
        deviceView = rootView.findViewById(R.id.var_build_device);
        deviceView.setText(device, null);

        if (!isBlank(Build.HARDWARE)) {
            hardware = Build.HARDWARE;
        }
        hardwareView = rootView.findViewById(R.id.var_build_hardware);
        hardwareView.setText(hardware, null);

        if (!isBlank(Build.HOST)) {
            host = Build.HOST;
        }
        hostView = rootView.findViewById(R.id.var_build_host);
        hostView.setText(host, null);

        if (!isBlank(Build.ID)) {
            buildId = Build.ID;
        }
        // Build.ID uses var_build_id_label because var_build_id already holds Build.DISPLAY.
        buildIdView = rootView.findViewById(R.id.var_build_id_label);
        buildIdView.setText(buildId, null);

        if (!isBlank(Build.TAGS)) {
            tags = Build.TAGS;
        }
        tagsView = rootView.findViewById(R.id.var_build_tags);
        tagsView.setText(tags, null);

        // Build.TIME is milliseconds since the epoch and is shown as the raw number. Zero is
        // skipped.
        if (Build.TIME != 0) {
            time = String.valueOf(Build.TIME);
        }
        timeView = rootView.findViewById(R.id.var_build_time);
        timeView.setText(time, null);

        if (!isBlank(Build.TYPE)) {
            type = Build.TYPE;
        }
        typeView = rootView.findViewById(R.id.var_build_type);
        typeView.setText(type, null);

        if (!isBlank(Build.USER)) {
            user = Build.USER;
        }
        userView = rootView.findViewById(R.id.var_build_user);
        userView.setText(user, null);
    }

    /**
     * True only for null or zero length. A string of spaces counts as not blank and is shown as
     * is.
     */
    private boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }
}

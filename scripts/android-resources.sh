#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin does: puts the AARs' classes on the class paths
# and makes R and the resource apk with Debian's aapt, for the app and the androidx packages
# whose classes read their own R. Run by the pom at generate-sources, from the project's root.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
x=$t/aars/unpacked
rm -rf "$x" "$t/generated-sources/r"
mkdir -p "$x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=()
packages=()
for aar in "$t"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$x/$name
    unzip -qo "$aar" -d "$dir"
    # Test-only AARs (androidx.test) go on the test class path alone.
    classes=$t/test-classes
    [ -e "$t/aars/main/$name.aar" ] && classes=$t/classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ]; then
        # aapt v1 wants ids as items, and its framework-res (API 29) has no android:lStar.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
            -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

# androidx.core reads the lStar item under its android: name too.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
    's/^([[:space:]]*)public static final int ColorStateListItem_lStar *=.*$/&\n\1public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.gmail.prebhans.phonesimgpsinfo
EOF

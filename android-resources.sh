#!/bin/sh
# Called by pom.xml in generate-sources, after the AARs are copied to target/aars/{main,test}:
# unpacks their classes onto the class paths, then makes R (for the app and each library) and
# the resource file that Robolectric reads, with Debian's aapt.
set -e
top=$(pwd)
t=$top/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=""
packages=""
for kind in main test; do
    out=$t/classes
    [ $kind = test ] && out=$t/test-classes
    for aar in "$t"/aars/$kind/*.aar; do
        [ -f "$aar" ] || continue
        d=$t/aar/$(basename "$aar" .aar)
        mkdir -p "$d"
        (cd "$d" && unzip -qo "$aar")
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar")
        done
        if [ $kind = main ] && [ -s "$d/R.txt" ]; then
            [ -d "$d/res" ] && res="$res -S $d/res"
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "${packages#:}" -S src/main/res $res
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.beldatra.jsonplayer
EOF

#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class path, then has Debian's aapt
# make the R classes and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/aar-classes" "$t/test-classes" "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=(-S src/main/res -S stubs/res)
for kind in main test; do
  dest=$t/aar-classes; [ "$kind" = test ] && dest=$t/test-classes
  for aar in "$t"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    tmp=$t/aar-res/$name
    mkdir -p "$tmp"
    unzip -qo "$aar" 'classes.jar' 'res/*' -d "$tmp" 2>/dev/null || true
    [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$dest"
    [ "$kind" = main ] && [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$t/classes"
    if [ "$kind" = main ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then res_args+=(-S "$tmp/res"); fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" \
  --custom-package com.weltetia.global.bundles.personal.feature \
  --extra-packages com.weltetia.common:androidx.core:androidx.fragment:androidx.recyclerview:com.facebook.drawee:com.google.android.flexbox \
  -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.weltetia.global.bundles.personal.feature
PROPS

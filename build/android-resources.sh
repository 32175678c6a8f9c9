#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put in
# AAR_DIR/files, puts their classes beside the app's, and has Debian's aapt make R for the app,
# for com.idvert.adadapter, com.applib.ratedialog and each AAR package, plus the compiled resource
# apk that Robolectric reads (named in test_config.properties).
# Usage: android-resources.sh AAR_DIR CLASSES_DIR R_DIR RESOURCE_APK TEST_CLASSES_DIR
set -euo pipefail
aar_dir=$1 classes=$2 r_dir=$3 apk=$4 test_classes=$5
framework=/usr/share/android-framework-res/framework-res.apk

res=() packages=com.idvert.adadapter:com.applib.ratedialog
mkdir -p "$classes" "$r_dir" "$test_classes/com/android/tools"
for aar in "$aar_dir"/files/*.aar; do
  dir=$aar_dir/unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
  rm -rf "$classes/META-INF"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  packages+=":$package"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" --extra-packages "$packages" -J "$r_dir" -F "$apk"

# R$drawable.java keeps the app's drawable ids; the nested copy that aapt writes would clash.
perl -0pi -e 's/\n    public static final class drawable \{.*?\n    \}//s' \
  "$r_dir/com/prinovik/ioscontrolcenter/R.java"

echo "android_resource_apk=$apk" > "$test_classes/com/android/tools/test_config.properties"

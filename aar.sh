#!/bin/bash
# Build step run by the pom before compiling: unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path (main AARs in target/classes, test ones in
# target/test-classes), then makes R and the compiled resources with Debian's aapt and writes the
# config through which Robolectric finds them.
set -e
cd "$(dirname "$0")/target"
res=()
pkgs=()
for scope in main test; do
  out=classes
  [ "$scope" = test ] && out=test-classes
  mkdir -p "$out"
  for aar in aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = main ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done
mkdir -p generated-sources/r test-classes/com/android/tools
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$extra" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.melmebex.shanchaexpress
PROPS

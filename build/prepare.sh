#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes
# on the class path (target/classes, or target/test-classes for test-only AARs), and runs Debian's aapt
# over src/main/res plus the AARs' res/ to make R for every package the code reads and the resource APK
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao
CODE_PKGS=oms.mmc:oms.mmc.lingji.plug:oms.mmc.fortunetelling.corelibrary:oms.mmc.fortunetelling.baselibrary:com.velviria.mmconline:com.velviria.core.action:com.velviria.core.uit:com.velviria.core.launch:com.velviria.core.share:oms.mmc.permissionshelper
mkdir -p src/main/assets $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
lib_pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    *monitor-*|*espresso-*) dest=$T/test-classes ;;
    *) dest=$T/classes ;;
  esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -q -o "$dir/classes.jar" -d "$dest"
    touch "$dir/.unpacked"
  fi
  if [ -s "$dir/R.txt" ] && [ "$dest" = "$T/classes" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$CODE_PKGS
for p in "${lib_pkgs[@]}"; do extra="$extra:$p"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" -I $FRAMEWORK -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS

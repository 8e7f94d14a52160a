#!/usr/bin/env bash
# Unpacks the support library AARs (classes into target/classes, resources linked), generates R with
# Debian's aapt, writes the compiled resources Robolectric loads and its test_config.properties.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=${TARGET_DIR:-$PWD/target}
unzip_to() { python3 -m zipfile -e "$1" "$2"; }

res_args=()
packages=()
mkdir -p "$target/classes"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip_to "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && unzip_to "$dir/classes.jar" "$target/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip_to "$lib" "$target/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf "$target/classes/META-INF"
monitor=$target/test-aar/monitor
[ -d "$monitor" ] || { mkdir -p "$monitor"; unzip_to "$target/test-aar/monitor.aar" "$monitor"; }

gen=$target/generated-sources/r
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=com.ixtalor.qingkcloud"
} > "$config/test_config.properties"

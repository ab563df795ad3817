#!/usr/bin/env bash
# Build step (Maven's generate-sources): puts each AAR's classes on the class path and makes R and the
# compiled resources with Debian's aapt, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
app_package=com.valteno.creatuaplicacion
application_id=com.valteno.creatuaplicacion.ajegranada
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-res/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [[ -f $dir/classes.jar ]]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# Robolectric's own AAR (androidx.test:monitor) belongs on the test class path only.
for aar in "$target"/aar-test/*.aar; do
  [[ -f $aar ]] || continue
  unzip -p "$aar" classes.jar > "$target/aar-test/classes.jar"
  unzip -q -o "$target/aar-test/classes.jar" -d "$target/test-classes"
done

assets_args=()
if [[ -d src/main/assets ]]; then assets_args=(-A src/main/assets); fi

# The manifest that the app runs under carries the application id, as a merged manifest would.
sed "s/package=\"$app_package\"/package=\"$application_id\"/" src/main/AndroidManifest.xml > "$target/AndroidManifest.xml"

# The committed ProgressButtonView classes use an R of their own package.
packages+=(es.voghdev.progressbuttonview)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml --rename-manifest-package "$application_id" \
  -S src/main/res "${res_args[@]}" "${assets_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
# The app keeps its own generated Manifest.java in src/main/java.
rm -f "$target/generated-sources/r/com/valteno/creatuaplicacion/Manifest.java"

{
  echo "android_merged_manifest=$PWD/$target/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$target/resources.ap_"
  echo "android_custom_package=$app_package"
  if [[ -d src/main/assets ]]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"

#!/usr/bin/env bash
# Build step (called by the pom): puts every AAR's classes into target/classes, then Debian's aapt makes R for
# the app and the AAR packages and the resource apk that Robolectric loads.
set -euo pipefail
base=$1; target=$2
classes=$target/classes; work=$target/aar-x; gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen"; rm -rf "$work"; mkdir -p "$work"
resdirs=(); pkgs=()
for aar in "$target"/aars/*.aar; do
  d=$work/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1: aapt2's <id name=../> form, and android:lStar (API 31) that framework-res 29 lacks
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/android:lStar/d'
    resdirs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  "${assets[@]}" --extra-packages "$extra" -I "$fw" -J "$gen" -F "$target/resources.ap_"
corer=$gen/androidx/core/R.java
if [ -f "$corer" ] && ! grep -q ColorStateListItem_android_lStar "$corer"; then
  idx=$(sed -n 's/.*int ColorStateListItem_lStar=\([0-9]*\);.*/\1/p' "$corer")
  sed -i "0,/int ColorStateListItem_lStar=/s//int ColorStateListItem_android_lStar=$idx;\n        public static final int ColorStateListItem_lStar=/" "$corer"
fi
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.pelrirex.checkin
EOT

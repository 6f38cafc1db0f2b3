#!/usr/bin/env bash
# Build step, run by Maven before compiling: explodes the library AARs copied into target/aars
# (classes.jar onto the class path), makes R with Debian's aapt for the app and each library
# package, and writes the file through which Robolectric finds the app's manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for aar in $(find "$t/aars" -name '*.aar' | sort); do
  d="$t/aar-x/$(echo "${aar#$t/aars/}" | tr / _)"
  unzip -qo "$aar" -d "$d"
  case "$aar" in */androidx/test/*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_resource_apk=$PWD/$t/resources.ap_" \
  "android_custom_package=com.example.xgx.alaparking" \
  > "$t/test-classes/com/android/tools/test_config.properties"

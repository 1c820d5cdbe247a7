#!/usr/bin/env bash
# The Android steps Maven has no plugin for; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the .aar files into target/aar/main and target/aar/test.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-only)
#  2. aapt: src/main/res + every AAR res/ -> target/resources.ap_ + R.java in target/generated-sources/r
#  3. com/android/tools/test_config.properties telling Robolectric where the manifest and the apk are
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."

APP_PACKAGE=com.fenvabex.game        # package of the main R class (and Robolectric's app package)
EXTRA_R_PACKAGES=(com.fenvabex.huaweigamead com.fenvabex.privacypolicy) # other app packages whose code imports an R class
ANDROID_JAR=/usr/share/android-framework-res/framework-res.apk
OUT=$PWD/target

# 1. class path: unzip the AARs' jars like an APK would bundle them
for pair in main:classes test:test-classes; do
  mkdir -p "$OUT/${pair#*:}"
  for aar in "$OUT/aar/${pair%%:*}"/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
  done
  for jar in "$OUT/aar/${pair%%:*}"/*/classes.jar "$OUT/aar/${pair%%:*}"/*/libs/*.jar; do
    unzip -qo "$jar" -d "$OUT/${pair#*:}"
  done
done

# 2. resources
res=(-S src/main/res)            # first -S / -A wins over later ones (app overrides libraries)
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
pkgs=("${EXTRA_R_PACKAGES[@]}")
for aar in "$OUT"/aar/main/*/; do
  if [ -d "$aar/res" ]; then
    # Debian's aapt (v1) rejects <id name="x"/> (AAPT2 syntax); rewrite in the unpacked copy
    find "$aar/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar/res")
  fi
  if [ -d "$aar/assets" ]; then assets+=(-A "$aar/assets"); fi
  # an AAR with a non-empty R.txt has classes that reference <its package>.R
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$ANDROID_JAR" "${res[@]}" "${assets[@]}" \
  -J "$OUT/generated-sources/r" --custom-package "$APP_PACKAGE" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$OUT/resources.ap_"

# 3. Robolectric "build system API" config (read by Robolectric 4.18.1's DefaultManifestFactory)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS

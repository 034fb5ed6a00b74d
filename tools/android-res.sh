#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied every AAR
# (transitive, all scopes) to target/aar-files/. Does what the Android Gradle plugin does for unit tests:
#  1. unzips each AAR to target/aar/<artifactId-version>/ and extracts its classes.jar (+ libs/*.jar) into
#     target/classes -- that is how AAR classes get onto Maven's compile and test class path;
#  2. runs Debian's aapt over src/main/res + every AAR's res/ (+ assets) -> R.java for the app and for every
#     AAR package (--extra-packages), and a binary resource apk target/android/resources.ap_;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads (manifest + resource apk).
# Args: basedir, build directory, framework-res.apk, android-all jar (for the stub of newer framework attrs).
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK_RES=$3; ANDROID_ALL=$4
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_ALL" ] || { echo "android-all jar not found: $ANDROID_ALL" >&2; exit 1; }
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)

# AAR set changed (or first run): start over, or old classes left in target/classes would shadow new ones
list=$(cd "$TARGET/aar-files" && ls *.aar 2>/dev/null | sort || true)
if [ "$list" != "$(cat "$TARGET/aar/.list" 2>/dev/null || true)" ]; then
  rm -rf "$TARGET/aar" "$TARGET/classes" "$TARGET/android"
fi
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/android"

# 1. unzip AARs, extract their classes
for f in "$TARGET"/aar-files/*.aar; do
  d="$TARGET/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$TARGET/classes" && jar xf "$j")
  done
  # AAR res/ is written for aapt2; rewrite the two aapt2-only idioms that aapt1 rejects:
  #   <id name="x"/>                              -> <item type="id" name="x"/>
  #   <attr format="..." name="android:foo"/>     -> <attr name="android:foo"/>  (format of a framework attr)
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  # aapt1 does not take a forward reference "@id/x" in a layout before x is declared: declare it there
  [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF"
echo "$list" > "$TARGET/aar/.list"
rm -rf "$TARGET/aar-files"   # copy-dependencies never prunes: next build copies the exact current set

# 2. collect res/ and assets/ dirs and package names (library R classes) of all AARs
res_args=(); asset_args=(); pkgs=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
for d in "$TARGET"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && asset_args+=(-A "$d/assets")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
# the project's own packages whose code reads R of its own package
pkgs+=(com.tordabex.pubg com.tordabex.pubg.radar com.tordabex.scene pubg.assistant.bizpermission pubg.assistant.common
  pubg.assistant.crosshair pubg.assistant.data pubg.assistant.game.libs.floatview pubg.assistant.game.libs.screencapture
  pubg.assistant.keepalive pubg.assistant.libpermission pubg.assistant.libreport pubg.assistant.pubg.resource
  pubg.assistant.screenlocation)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Debian's framework-res.apk is API 29; newer AARs use newer framework attrs (androidx.core 1.7+: android:lStar).
# Stub "android" package with every android:attr newer than framework-res.apk, real ids taken from
# android.R$attr in Robolectric's android-all jar (so they match SDK 35 at run time); given to aapt as a 2nd -I.
stub="$TARGET/android/framework-stub"
if [ ! -f "$stub/stub.apk" ]; then
  mkdir -p "$stub/res/values" "$stub/cls"
  (cd "$stub/cls" && jar xf "$ANDROID_ALL" 'android/R$attr.class')
  max=$("$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/' \
        | sort | tail -1 | cut -d' ' -f3)
  { echo '<resources>'
    javap -constants -p "$stub/cls/android/R\$attr.class" | awk -v max=$((max)) '/public static final int/ {
      n=$5; v=$7; sub(/;/,"",v); if (v+0 > max) printf "<attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", n, n, v }'
    echo '</resources>'; } > "$stub/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/stub.apk"
fi

# aapt: app res first (wins), AAR res as overlays; public.xml in app res fixes ids
rm -rf "$TARGET/generated-sources/aapt"; mkdir -p "$TARGET/generated-sources/aapt"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -I "$stub/stub.apk" \
  -J "$TARGET/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} \
  -F "$TARGET/android/resources.ap_"

# 3. Robolectric's build-system config (read from the test class path; 4.18.1 reads only these three keys)
mkdir -p "$TARGET/generated-test-resources/android/com/android/tools"
cat > "$TARGET/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/android/resources.ap_
android_custom_package=$APP_PKG
PROPS

#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  android-resources.sh <basedir> <target-dir> <app-package>
#  - unpacks the AARs copied by maven-dependency-plugin (target/aars = compile/runtime, target/aars-test = test)
#  - puts their classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes
#  - makes their res/ digestible for aapt v1, links app + library res with Debian's aapt against
#    framework-res.apk (API 29): R.java for the app and every library package, resource apk for Robolectric
#  - writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
base=$1; out=$2; pkg=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/r
apk=$out/resources.ap_
stamp=$out/android-resources.stamp

# up to date? (nothing changed since the last run: skip, keeps incremental builds fast)
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$manifest" "$base/src/main/res" "$base/pom.xml" "$base/scripts" \
     "$out/aars" "$out/aars-test" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

command -v aapt >/dev/null 2>&1 && [ -f "$FW" ] && command -v unzip >/dev/null 2>&1 || bash "$base/scripts/install-android-tools.sh"

unpacked=$out/aars-unpacked
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
res=(); pkgs=(com.priroria.commons)  # the app's shared widgets read their resources through com.priroria.commons.R
for kind in aars aars-test; do
  dest=$out/classes; [ $kind = aars-test ] && dest=$out/test-classes
  for aar in "$out/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    d=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    # a library needs its R class iff its R.txt is non-empty
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
  done
done
rm -f "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"

# AAR res are written for aapt2; aapt v1 needs these rewrites:
#  <id name="x"/>                          -> <item type="id" name="x"/>            (v1: "Found tag id where item is expected")
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>              (v1: "Attribute android:x has already been defined")
#  <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction"> (v1: "Fraction types not allowed"; material >= 1.6)
#  "@id/x" in layouts/xml (forward refs)   -> "@+id/x"                              (v1: "No resource found that matches @id/x")
if [ -d "$unpacked" ] && [ -n "$(ls -A "$unpacked")" ]; then
  find "$unpacked"/*/res -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$unpacked"/*/res -name '*.xml' -not -path '*/values*' -print0 2>/dev/null | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
fi

extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
# the app's res/ comes first: earlier -S wins
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res[@]}" \
  -I "$FW" "${extra[@]}" \
  -J "$gen" -F "$apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
touch "$stamp"

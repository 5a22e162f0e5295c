#!/usr/bin/env bash
# Prepares an Android build for plain Maven:
#  * unpacks the AARs that maven-dependency-plugin copied to $T/aar-files/{main,test}
#  * puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#    so javac/kotlinc/surefire see them (Maven itself never puts an AAR on a class path)
#  * rewrites the AARs' res/ for aapt v1 (Debian's aapt, API 29 framework-res)
#  * runs aapt: R.java for the app and for every AAR package with a non-empty R.txt,
#    plus a binary resource apk (resources.ap_) that Robolectric loads.
# usage: android-prep.sh <basedir> <target-dir>
set -euo pipefail
B=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; GEN=$T/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes"
res_args=(); pkgs=()
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$T/framework-attrs.txt"
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$AARS/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    if [ -d "$d/res" ]; then
      perl "$(dirname "$0")/aapt1-compat.pl" "$d/res" "$T/framework-attrs.txt"
      res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
[ -d "$B/src/main/assets" ] && extra+=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" "${extra[@]}" \
  -F "$T/resources.ap_"
# android:lStar (API 31) was cut from styleables for aapt v1; androidx.core >= 1.6 still reads
# R.styleable.ColorStateListItem_android_lStar: alias it to the library's own lStar attr index
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e '
  my %have = map { $_ => 1 } /public static final int (\w+) =/g;
  s{(public static final int (\w+)_lStar = (\d+);)}{
    $have{"$2_android_lStar"} ? $1 : "$1\n        public static final int $2_android_lStar = $3;" }ge;'
echo "android-prep: ${#res_args[@]} res args, ${#pkgs[@]} library R packages"

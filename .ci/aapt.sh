#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar, puts their classes on the class path ($1/classes),
# links the app's and the AARs' resources with Debian's aapt into $1/resources.ap_ and writes an
# R class for the app, for each AAR package and for the extra packages named in $2 (colon list).
set -euo pipefail
T=$1
EXTRA=$2
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "$T/aar-x/$n"
  unzip -qo "$a" -d "$T/aar-x/$n"
done
for j in "$T"/aar-x/*/classes.jar "$T"/aar-x/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
done
# aapt v1 reads neither <id name=".."/> in values nor a format on android: attrs in declare-styleable
for v in "$T"/aar-x/*/res/values/values.xml; do
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
             s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
             s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$v"
done
pkgs=$EXTRA
res=()
for d in "$T"/aar-x/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$pkgs"

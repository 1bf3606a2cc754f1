#!/usr/bin/env bash
# Runs Debian's aapt over the manifest, src/main/res and the resources of every AAR that android-libs/ unpacked:
#   target/generated-sources/r/  the R class of the app package and of each package the code or an AAR names
#   target/resources.ap_         the resource package that Robolectric loads
#   target/test-classes/com/android/tools/test_config.properties, which points Robolectric at both
# $1: the framework-res.apk to link against (Debian's android-framework-res).
set -euo pipefail
framework=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
libs=$top/android-libs/target/aar
# Packages of the project's own code that read the app's resources through an R class of their own.
own_packages="com.lorrafen.consent2 com.unity3d.player com.moloco.sdk"

[ -d "$libs" ] || { echo "aapt.sh: $libs is missing: run 'mvn -f android-libs/pom.xml install' first" >&2; exit 1; }
res_args=()
[ -d "$top/src/main/res" ] && res_args+=(-S "$top/src/main/res")
packages=$own_packages
# The AARs' resources are written for aapt2; two forms that Debian's aapt (v1) refuses are rewritten in a copy:
# <id name="x"/> as <item name="x" type="id"/>, a format given to a framework attr (android:...) is dropped,
# a layout's reference to an id declared further on (@id/x) declares it (@+id/x), and a framework attr newer
# than that framework-res (android:lStar, API 31) becomes a local attr with the same R name (android_lStar).
rm -rf "$target/aar-res"
for dir in "$libs"/*/; do
  if [ -d "$dir/res" ]; then
    copy=$target/aar-res/$(basename "$dir")
    mkdir -p "$copy" && cp -r "$dir/res" "$copy/"
    find "$copy/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$copy/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$copy/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages $pkg"
done
asset_args=()
[ -d "$top/src/main/assets" ] && asset_args+=(-A "$top/src/main/assets")

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# An R class that src/main/java holds itself (androidx.compose.ui.graphics.R) keeps its ids: aapt's copy is dropped.
for r in $(cd "$target/generated-sources/r" && find . -name R.java); do
  if [ -f "$top/src/main/java/$r" ]; then rm "$target/generated-sources/r/$r"; fi
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS

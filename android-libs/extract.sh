#!/usr/bin/env bash
# Unpacks each copied AAR into target/aar/NAME (res/, AndroidManifest.xml, classes.jar, libs/), then the
# classes of the main AARs into target/classes and those of the test AARs into target/test-aar-classes.
set -euo pipefail
target=$1
rm -rf "$target/aar" "$target/test-aar-classes"
mkdir -p "$target/aar" "$target/classes" "$target/test-aar-classes"
unpack() {  # $1: folder of .aar files, $2: where their classes go
  for f in "$1"/*.aar; do
    name=$(basename "$f" .aar)
    mkdir -p "$target/aar/$name"
    (cd "$target/aar/$name" && jar xf "$f")
    for j in "$target/aar/$name/classes.jar" "$target/aar/$name"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-aar-classes"

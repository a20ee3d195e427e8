#!/usr/bin/env bash
# Android steps Maven has no plugin for: unpack the AARs that maven-dependency-plugin copied, put their
# classes on the class path (target/classes, tests' AARs in target/test-aar-classes), make the
# kotlin-android-extensions compiler plugin usable by the plain compiler, and run Debian's aapt for R.
set -euo pipefail
target="$1"
framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"

unpack() { # unpack each AAR in its folder, then its jars into $2
    local aars="$1" classes="$2"
    mkdir -p "$classes"
    for aar in "$aars"/*/*.aar; do
        [ -e "$aar" ] || continue
        local dir
        dir="$(dirname "$aar")"
        if [ ! -e "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
            unzip -qo "$aar" -d "$dir"
            touch "$dir/.unpacked"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
            # Kotlin finds an AAR's top-level functions (core-ktx's View.isVisible) through its
            # META-INF/*.kotlin_module.
            [ -e "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
        done
    done
    return 0
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-aar-classes"

# kotlin-android-extensions is published for the embeddable compiler (com.intellij relocated);
# kotlin-maven-plugin runs the plain one, so map the names back.
tools="$target/tools"
if [ ! -e "$tools/kotlin-android-extensions-remapped.jar" ]; then
    java -cp "$tools/asm.jar:$tools/asm-commons.jar" "$base/build/RemapJar.java" \
        "$tools/kotlin-android-extensions.jar" "$tools/kotlin-android-extensions-remapped.jar"
fi

# R: the app's resources first, then each AAR's; one R per library package (androidx.cardview's R is
# kept by hand in src/main/java).
args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aars/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
        [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ] && [ -d "$dir/res" ] && packages+=("$pkg")
    fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/europafm.ap_"

#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs that Maven copied to target/aars, rewrites the
# two libraries built on the old support library to AndroidX, and runs Debian's aapt to write R for
# the app and every library package and the resource .apk that Robolectric loads.
# Arguments: the build directory, the class path holding jarjar, the SDK level.
set -euo pipefail
target=$1; jarjar_cp=$2; sdk=$3
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/aar-test-classes" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"

rules="$target/aar/jarjar-rules.txt"
cat > "$rules" <<'RULES'
rule android.support.v4.view.PagerAdapter androidx.viewpager.widget.PagerAdapter
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.MotionEventCompat androidx.core.view.MotionEventCompat
rule android.support.v4.view.VelocityTrackerCompat androidx.core.view.VelocityTrackerCompat
rule android.support.v4.view.ViewCompat androidx.core.view.ViewCompat
rule android.support.v4.widget.ScrollerCompat androidx.core.widget.ScrollerCompat
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
RULES

res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    jar="$dir/classes.jar"
    case "$name" in
        pagerslidingtabstrip-*|library-*)
            java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$rules" "$jar" "$dir/classes-androidx.jar"
            jar="$dir/classes-androidx.jar";;
    esac
    out="$target/classes"
    case "$name" in monitor-*|espresso-*) out="$target/aar-test-classes";; esac
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$out" -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    --min-sdk-version 21 --target-sdk-version "$sdk" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

#!/usr/bin/env bash
# Builds the app: fetches the AARs (Maven puts none on a class path), takes out their classes
# and res/, links src/main/res with them by Debian's aapt into R classes and the resource package
# that Robolectric loads, gathers the sources that are in the build (src/main/java less the files
# that tools/out-of-build.txt names, stubs/java and the R classes), then runs Maven with the
# arguments given, e.g. `tools/build.sh test`.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk
mvn_q=(mvn -q -B)

if [ ! -f "$out/aars.jar" ] || [ pom.xml -nt "$out/aars.jar" ]; then
    rm -rf "$out/aar" "$out/classes" "$out/aar-res" "$out/aars.jar"
    mkdir -p "$out/aar" "$out/classes" "$out/aar-res"
    "${mvn_q[@]}" dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$out/aar"
    for aar in "$out"/aar/*.aar; do
        name=$(basename "$aar" .aar)
        tmp="$out/aar-x/$name"
        mkdir -p "$tmp"
        unzip -q -o "$aar" -d "$tmp"
        [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$out/classes"
        if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
            cp -r "$tmp/res" "$out/aar-res/$name"
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/aar-res/$name.package"
        fi
    done
    rm -rf "$out/aar-x"
    python3 tools/fix-aar-res.py "$out/aar-res"
    (cd "$out/classes" && jar cf ../aars.jar .)
fi

# Resources: R classes for the app and for each AAR package, and the resource package.
rm -rf "$out/gen" && mkdir -p "$out/gen" "$out/assets" src/main/res
res_args=(-S src/main/res)
packages=()
for dir in "$out"/aar-res/*/; do
    name=$(basename "$dir")
    res_args+=(-S "$dir")
    packages+=("$(cat "$out/aar-res/$name.package")")
done
[ -d src/main/assets ] && assets=src/main/assets || assets="$out/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$assets" \
    -I "$framework" -J "$out/gen" -F "$out/resources.ap_"

# The sources in the build.
rm -rf "$out/src" && mkdir -p "$out/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$out/all-sources.txt"
grep -v "^\s*#" "${OUT_LIST:-tools/out-of-build.txt}" | sed '/^\s*$/d' | sort > "$out/out-sources.txt" || true
comm -23 "$out/all-sources.txt" "$out/out-sources.txt" > "$out/in-sources.txt"
tar -C src/main/java -cf - -T "$out/in-sources.txt" | tar -C "$out/src" -xf -
[ -d stubs/java ] && cp -r stubs/java/. "$out/src/"
cp -r "$out/gen/." "$out/src/"

# The video engines' stand-ins (stubs/native: GStreamer, the older doorbell's streamer, the partner camera
# SDK's LifeAPI), built for this machine into target/native, where the tests load them (java.library.path in
# pom.xml); the GStreamer runtimes they stand on are empty libraries.
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -pthread -I "$jdk/include" -I "$jdk/include/linux" -o target/native/libgstreamer_streaming_manager.so \
    stubs/native/gstreamer_streaming_manager.c
gcc -shared -fPIC -x c /dev/null -o target/native/libgstreamer_android_1_20_0.so
gcc -shared -fPIC -I "$jdk/include" -I "$jdk/include/linux" -o target/native/libstreamer_native_manager.so \
    stubs/native/streamer_native_manager.c
gcc -shared -fPIC -x c /dev/null -o target/native/libgstreamer_android.so
gcc -shared -fPIC -I "$jdk/include" -I "$jdk/include/linux" -o target/native/libLifeAPI.so stubs/native/life_api.c

# Where Robolectric finds the manifest and the resource package.
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$assets
android_resource_apk=$top/$out/resources.ap_
android_custom_package=com.northstar.connect
PROPS

[ $# -eq 0 ] && exit 0
exec mvn -B "$@"

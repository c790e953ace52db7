#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), converts the old
# support-library AARs with the jetifier, and runs Debian's aapt to make R and the resources apk
# that Robolectric loads. Argument: the Maven build directory.
set -euo pipefail
T=$(realpath "$1")
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
res_args=() assets=() packages="vn.talvelor.base"
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        case "$name" in
            commons-0.9.4.5|core-0.9.4.5|materialdatetimepicker-*|library-1.4.2)
                java -cp "$T/jetifier/*" "$ROOT/scripts/Jetify.java" "$aar" "$dir.jetified.aar" >/dev/null 2>&1
                unzip -q -o "$dir.jetified.aar" -d "$dir" ;;
            *) unzip -q -o "$aar" -d "$dir" ;;
        esac
        if [ -d "$dir/res" ]; then
            # Debian's aapt reads none of these aapt2 forms: rewrite them
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ ! -f "$T/classes/.aar-$name" ]; then
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 'module-info.class' >/dev/null
        done
        touch "$T/classes/.aar-$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    # Library assets (e.g. the date picker's font) go into the apk as well
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then assets+=(-A "$dir/assets"); fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
[ -d "$ROOT/src/main/assets" ] && assets+=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    --extra-packages "$packages" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.soltetix.sms.chat.messenger
PROPS

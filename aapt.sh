#!/usr/bin/env bash
# Puts the classes of each AAR on the class paths and links the app's resources with those of the
# AARs through Debian's aapt: R.java, the resource apk and Robolectric's test_config.properties.
# Arguments: the compile-scope AARs, then the test-scope AARs (class paths from maven-dependency-plugin).
set -euo pipefail
main=$1 test=$2 out=$PWD/target
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() packages=()
unpack() { # aar, classes dir
  local dir=$out/aars/$(basename "$1" .aar)
  [ -d "$dir" ] || unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
IFS=: read -ra aars <<< "$main"
for aar in "${aars[@]}"; do unpack "$aar" "$out/classes"; done
IFS=: read -ra aars <<< "$test"
for aar in "${aars[@]}"; do case ":$main:" in *":$aar:"*) ;; *) unpack "$aar" "$out/test-classes";; esac; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.rennenex.coolcaptions
PROPS

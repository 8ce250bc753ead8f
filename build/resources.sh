#!/usr/bin/env bash
# Unpacks the AARs into the class folders, makes essay.db from its SQL, and links every resource
# with Debian's aapt2 into R.java and the .ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/flat" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
overlays=() packages=()
for aar in "$T"/aars/*.aar "$T"/aars-test/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  classes="$T/classes"
  case "$aar" in */aars-test/*) classes="$T/test-classes";; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
cp src/main/assets/* "$T/assets/"
sqlite3 "$T/assets/essay.db" < src/main/sql/essay.sql
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/app.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A "$T/assets" --java "$T/generated-sources/r" \
  --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${overlays[@]}" -R "$T/flat/app.zip"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.priririo.englishessay
PROPS

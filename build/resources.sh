#!/usr/bin/env bash
# Resource step of the build (called by pom.xml in generate-sources):
# the AARs (copied by maven-dependency-plugin), unpacked -> their classes on the class path, their res/ made readable for Debian's aapt 1,
# then aapt generates com.cyratro.R plus each library package's R and the compiled resources
# (resources.ap_) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
BD=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
top=$(pwd)
mkdir -p "$BD/classes" "$BD/test-classes/com/android/tools" "$BD/generated-sources/r"
res_args=(-S "$top/src/main/res")
pkgs=()
for f in "$BD"/aar-files/*.aar; do
  d="$BD/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
  if [ ! -f "$d/.prepared" ]; then
    # AAR classes (and their bundled jars) go where javac and surefire find them
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$BD/classes"
    done
    # SmartRefreshLayout's AARs on Central still name the support library: point them at AndroidX
    case "$d" in */refresh-*)
      java -cp "$BD/tools/*" build/Jetify.java "$BD/classes" com/scwang ;;
    esac
    if [ -d "$d/res" ]; then
      # aapt 1 wants <item type="id"/> for bare ids in values files
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # aapt 1 refuses a format on framework attributes
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt 1 needs @+id/ where a layout refers forward
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.prepared"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$FW" \
  -J "$BD/generated-sources/r" --extra-packages "$extra" -F "$BD/resources.ap_"
cat > "$BD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$BD/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.cyratro
PROPS

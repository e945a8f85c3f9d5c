#!/usr/bin/env bash
# Build step (generate-sources): stages the compiled sources, unpacks the AARs and makes R with Debian's aapt.
#   $1  project base dir
#   $2  build directory
#   $3  first-commit files under src/main/java left out of the build (whitespace separated; pom property excluded.sources)
#   $4  optional folder of extra sources staged beside them (pom property dev.extra.sources, empty in the build)
set -euo pipefail
base="$1"; t="$2"; excluded="${3:-}"; extra_src="${4:-}"
cd "$base"

# 1. sources: src/main/java minus the excluded list
rm -rf "$t/staged-src" && mkdir -p "$t/staged-src"
cp -r src/main/java/. "$t/staged-src/"
for f in $excluded; do rm -f "$t/staged-src/$f"; done
[ -n "$extra_src" ] && cp -r "$extra_src"/. "$t/staged-src/"

# 2. AARs: classes into target/classes, resources into target/aar/<name>
rm -rf "$t/classes" "$t/aar" "$t/assets" && mkdir -p "$t/classes" "$t/aar" "$t/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"
pkgs=()
resdirs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$t/aar/$name"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$t/classes/META-INF"

# 3. R classes and the resources apk
rm -rf "$t/generated-sources/aapt" && mkdir -p "$t/generated-sources/aapt"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

# 4. Robolectric finds the resources apk here
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=pt.edp.edpc.redy
PROPS

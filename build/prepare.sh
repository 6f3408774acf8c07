#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, exec-maven-plugin):
#  1. the classes of every AAR that the dependency list names join target/classes;
#  2. aapt2 compiles the AARs' resources and src/main/res, links them against the framework resources into
#     target/resources.apk and writes R for the app and for each library package;
#  3. src/main/java less build/excluded-sources.txt is copied to target/app-sources, which Maven compiles;
#  4. Robolectric's test_config.properties points at the manifest and the resource apk.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/aar-x" "$T/classes/META-INF"

# 1. AAR classes
stamp=$T/classes/.aar-classes
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  for aar in "$T"/aars/*.aar; do
    n=$(basename "$aar" .aar)
    d=$T/aar-x/$n
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class' -d "$T/classes" 2>/dev/null || true
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -p "$jar" "$m" > "$T/classes/META-INF/$n-$(basename "$jar" .jar)-$(basename "$m")"
      done
    done
  done
  touch "$stamp"
fi

# 2. Resources
python3 "$ROOT/build/resources.py" "$ROOT" "$FRAMEWORK"

# 3. Sources in the build
SRC=$T/app-sources
rm -rf "$SRC"; mkdir -p "$SRC"
( cd "$ROOT/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort ) > "$T/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$ROOT/build/excluded-sources.txt" | sort > "$T/excluded-sorted.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded-sorted.txt" > "$T/included-sources.txt"
( cd "$ROOT/src/main/java" && [ ! -s "$T/included-sources.txt" ] || xargs -a "$T/included-sources.txt" cp --parents -t "$SRC" )
echo "sources in the build: $(wc -l < "$T/included-sources.txt") of $(wc -l < "$T/all-sources.txt")"

# 4. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.elvino.math
CFG

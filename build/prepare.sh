#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs on the class path, compiles and links
# the resources with aapt2 (R classes, target/resources.ap_), copies the listed sources and points
# Robolectric at the linked resources.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/flat" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. Each AAR: unpacked once; its jars go into target/classes with META-INF (Kotlin modules).
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  [ -f "$x/.done" ] && continue
  rm -rf "$x"; mkdir -p "$x"
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    aapt2 compile --dir "$x/res" -o "$T/flat/$name.zip"
  fi
  touch "$x/.done"
done

# 2. The project's resources.
rm -f "$T/flat/app.zip"
[ -d "$ROOT/src/main/res" ] && aapt2 compile --dir "$ROOT/src/main/res" -o "$T/flat/app.zip"

# 3. The R classes the project holds keep their numbers: a stable-ids file made from them.
held=$(grep -rl --include=R.java '^public final class R' "$ROOT/src/main/java" || true)
: > "$T/stable-ids.txt"
held_pkgs=""
for r in $held; do
  pkg=$(sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' "$r")
  held_pkgs="$held_pkgs $pkg"
  awk '/static final class styleable/{skip=1} /static final class [a-z]+ *\{/{ if ($0 !~ /styleable/) skip=0; match($0,/class [a-z]+/); type=substr($0,RSTART+6,RLENGTH-6) }
       !skip && /public static int [A-Za-z0-9_]+ = [0-9]+;/ { gsub(/;/,""); printf "com.garritia.gartelin:%s/%s = 0x%x\n", type, $4, $6 }' "$r" >> "$T/stable-ids.txt"
  # An attribute that only a styleable array names (one of an AAR that a declare-styleable reuses)
  # keeps the number the array gives it.
  python3 - "$r" >> "$T/stable-ids.txt" <<'EOP'
import re, sys
text = open(sys.argv[1]).read()
arrays = {m.group(1): m.group(2).split(",") for m in re.finditer(r"int\[\] (\w+) = \{([^}]*)\}", text)}
for entry, index in re.findall(r"public static int (\w+) = (\d+);", text.partition("class styleable")[2]):
    array = max((a for a in arrays if entry.startswith(a + "_")), key=len, default=None)
    attr = entry[len(array) + 1:] if array else "android_"
    if not attr.startswith("android_"):
        print("com.garritia.gartelin:attr/%s = 0x%x" % (attr, int(arrays[array][int(index)])))
EOP
done
sort -u -o "$T/stable-ids.txt" "$T/stable-ids.txt"

# 4. Link: R for the app and for each AAR package whose R the project does not hold.
extra=""
for m in "$T"/aar-x/*/AndroidManifest.xml; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -z "$pkg" ] && continue
  case " $held_pkgs " in *" $pkg "*) continue;; esac
  extra="$extra:$pkg"
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
link=(aapt2 link -I "$FRAMEWORK" --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay
      --stable-ids "$T/stable-ids.txt" --java "$T/generated-sources/r" -o "$T/resources.ap_")
[ -n "$extra" ] && link+=(--extra-packages "${extra#:}")
for z in "$T"/flat/*.zip; do [ "$(basename "$z")" != app.zip ] && link+=(-R "$z"); done
[ -f "$T/flat/app.zip" ] && link+=(-R "$T/flat/app.zip")
"${link[@]}"

# 5. The listed part of src/main/java (build/sources.txt; "!path" leaves a path out again).
rm -rf "$T/listed-src"; mkdir -p "$T/listed-src"
cd "$ROOT/src/main/java"
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "!" ]; then rm -rf "$T/listed-src/${line:1}"; else cp -r --parents "$line" "$T/listed-src/"; fi
done < "$ROOT/build/sources.txt"

# 6. Robolectric reads the linked resources and the manifest.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.garritia.gartelin
EOT

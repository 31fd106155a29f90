#!/bin/sh
# Compiles the app's + libraries' resources with Debian's aapt (v1) for Robolectric.
# Run by exec-maven-plugin in generate-sources:  sh build/aapt.sh <basedir> <target dir>
# Needs: apt packages aapt, android-framework-res, unzip.
# Inputs:  target/aar-list.txt  (dependency:build-classpath, includeTypes=aar: the .aar paths in
#          pom order, dependents first), src/main/AndroidManifest.xml, src/main/res,
#          src/main/java/nozero/apps1/R.java (source of the fixed ids -> public.xml)
# Outputs: target/classes/**            (classes.jar of every AAR, so javac/kotlinc/surefire see them)
#          target/generated-sources/aapt (R.java of every library package, non-final ids)
#          target/resources.ap_          (binary resources + manifest; test_config.properties names it)
set -eu
BASE=$1
T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=$BASE/src/main/java/nozero/apps1/R.java
AAR_DIR=$T/aar
GEN=$T/generated-sources/aapt
PUB=$T/public-res

rm -rf "$AAR_DIR" "$GEN" "$PUB"
mkdir -p "$AAR_DIR" "$GEN" "$PUB/values" "$T/classes"

# 1. public.xml from the hand-written R.java: every "static int name = value;" inside
#    "class <type>" pins <type>/<name> to value, for each resource that src/main/res defines
#    (R.java lists more than the code uses). R.java spells "AppTheme.Crop" as AppTheme_Crop:
#    the dotted names come from the app's values.
RES=$BASE/src/main/res
find "$RES" -path '*/values*' -name '*.xml' -exec grep -oh ' name="[^"]*\.[^"]*"' {} + \
  | sed 's/.*name="\(.*\)"/\1/' | sort -u > "$PUB/dotted-names.txt"
{
  for f in "$RES"/*/*; do
    case "$f" in */values*) continue ;; esac
    d=$(basename "$(dirname "$f")"); n=$(basename "$f"); echo "${d%%-*}/${n%%.*}"
  done
  find "$RES" -path '*/values*' -name '*.xml' -exec grep -oh '<[a-z-]*\( type="[a-z]*"\)\? name="[^"]*"' {} + \
    | sed -e 's/<item type="\([a-z]*\)" name="/\1 /' -e 's/<\([a-z-]*\) name="/\1 /' -e 's/"$//' \
    | sed -e 's/^string-array /array /' -e 's/^integer-array /array /' -e 's/^declare-styleable /styleable /' \
    | tr '.' '_' | tr ' ' '/'
} | sort -u > "$PUB/defined.txt"
awk '
  FILENAME ~ /dotted-names/ { u = $0; gsub(/\./, "_", u); dotted[u] = $0; next }
  FILENAME ~ /defined/ { defined[$0] = 1; next }
  /static final class/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i + 1); sub(/[^A-Za-z_].*/, "", t); next }
  /static int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    s = $0; sub(/.*static int /, "", s); n = s; sub(/ *=.*/, "", n); v = s; sub(/^[^=]*= */, "", v); sub(/;.*/, "", v)
    if (t != "id" && !((t "/" n) in defined)) next
    if (n in dotted) n = dotted[n]
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
    if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", n }  # @+id/ in layouts comes too late for <public>
  END { print "</resources>" }' "$PUB/dotted-names.txt" "$PUB/defined.txt" "$APP_R" > "$PUB/body.xml"
{ echo "<resources>"; cat "$PUB/body.xml"; } > "$PUB/values/public.xml"
rm -f "$PUB/body.xml" "$PUB/dotted-names.txt" "$PUB/defined.txt"

# 2. unpack the AARs in pom order; collect -S dirs (first wins) and library packages
SFLAGS="-S $PUB -S $RES"
PKGS=""
for aar in $(tr ':' '\n' < "$T/aar-list.txt" | grep '\.aar$'); do
  d=$AAR_DIR/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-isms that aapt v1 rejects: <id name=".."/>, a format on an android: attr in a
    # styleable, and @id/x used before the @+id/x that defines it (layouts)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/<attr [^>]*name="android:/s| format="[^"]*"||' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    SFLAGS="$SFLAGS -S $d/res"
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS="$PKGS${PKGS:+:}$p" ;; esac
  fi
done

# 3. one aapt run: resource apk + R.java for every package (the app's R.java is hand-written: drop aapt's)
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" $SFLAGS \
  --extra-packages "$PKGS" -J "$GEN" -F "$T/resources.ap_"
rm -f "$GEN/nozero/apps1/R.java"

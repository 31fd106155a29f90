#!/bin/sh
# Copies the app's sources into the folder Maven compiles, leaving out the paths that match the
# pom's app.excludes globs (parts that don't compile yet).
#   sh build/sources.sh <src/main/java> <target/app-src> "<glob> <glob> ..."
set -eu
SRC=$1
OUT=$2
EXCLUDES=$3
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$SRC"
set -f
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | while read -r f; do
  for g in $EXCLUDES; do
    case "$f" in $g) continue 2 ;; esac
  done
  mkdir -p "$OUT/$(dirname "$f")"
  cp -p "$f" "$OUT/$f"
done

#!/usr/bin/env bash
# Lays out the sources the build compiles: every file of src/main/java but those named in kept-out.txt,
# as links in a tree of the same shape, so that kotlinc and javac see one source root.
set -euo pipefail
root=$1 out=$2
rm -rf "$out"; mkdir -p "$out"
cd "$root"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' kept-out.txt 2>/dev/null | grep -v '^$' | sort -u > "$out.kept" || true
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - "$out.kept" |
while read -r f; do
  d="$out/${f#src/main/java/}"; mkdir -p "$(dirname "$d")"; ln -s "$root/$f" "$d"
done
